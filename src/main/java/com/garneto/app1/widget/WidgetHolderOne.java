/*
 * An empty final class with no fields, constructors or methods.
 */
package com.garneto.app1.widget;

public final class WidgetHolderOne{
}
