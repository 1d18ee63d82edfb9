/*
 * Declares an empty class with no fields or methods.
 */
package com.github.zalsabex.flycotablayout;

public class SkinFlycoTabLayoutManager {
}
