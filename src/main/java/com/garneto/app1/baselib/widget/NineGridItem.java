/*
 * Empty generic type, used as the element type of NineGridLayout's item list.
 */
package com.garneto.app1.baselib.widget;

public class NineGridItem<T> {
}
