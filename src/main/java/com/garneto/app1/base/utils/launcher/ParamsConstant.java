/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.base.utils.launcher;

public class ParamsConstant {
}
