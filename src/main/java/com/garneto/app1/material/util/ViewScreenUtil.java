/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.material.util;

public class ViewScreenUtil {
}
