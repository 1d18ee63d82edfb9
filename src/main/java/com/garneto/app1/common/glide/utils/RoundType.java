/*
 * Lists which corners get rounded: a single corner, the two corners of one side, or all four.
 */
package com.garneto.app1.common.glide.utils;

/**
 * Which corners RoundedCornersTransformation rounds.
 */
public enum RoundType {
    ALL,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
