/*
 * Empty class with no fields or methods, so it holds no keys itself.
 */
package com.garneto.app1.base;

public class LiveEventBusKey {
}
