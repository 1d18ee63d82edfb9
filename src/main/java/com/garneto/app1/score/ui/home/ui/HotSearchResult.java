/*
 * Declares an empty public class with no fields or methods.
 */
package com.garneto.app1.score.ui.home.ui;

public class HotSearchResult {
}
