/*
 * An empty class with no members, state or behavior.
 */
package com.garneto.app1.common.activity;

public class ImageViewPagerActivity {}
