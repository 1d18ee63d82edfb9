/*
 * An empty class with no fields, constructors or methods.
 */
package com.garneto.app1.xweb;

public class XWebCacheUtils {
}
