/*
 * Declares an empty singleton object with no state or behaviour.
 */
package com.garneto.app1.utils

object AppGlobals
