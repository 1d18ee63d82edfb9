/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.user.ui.areano;

public class Type{
}
