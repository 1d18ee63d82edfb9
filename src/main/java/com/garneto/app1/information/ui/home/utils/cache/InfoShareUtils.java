/*
 * An empty public class with no fields or methods of its own.
 */
package com.garneto.app1.information.ui.home.utils.cache;

public class InfoShareUtils {
}
