/*
 * Declares an empty final class with no fields or methods, so it holds no state and has no
 * behavior.
 */
package com.garneto.app1.information.ui.detail;

public final class DetailPlaceholder {
}
