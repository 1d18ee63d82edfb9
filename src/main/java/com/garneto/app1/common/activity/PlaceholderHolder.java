/*
 * Declares an empty final class with no members or behavior.
 */
package com.garneto.app1.common.activity;

public final class PlaceholderHolder {
	
}
