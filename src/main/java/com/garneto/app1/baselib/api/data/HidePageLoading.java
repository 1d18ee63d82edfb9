/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.garneto.app1.baselib.api.data;

public class HidePageLoading {
}
