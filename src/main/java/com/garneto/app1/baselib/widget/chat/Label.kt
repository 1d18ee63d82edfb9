/*
 * Declares an empty class named Label with no members.
 */
package com.garneto.app1.baselib.widget.chat

class Label
