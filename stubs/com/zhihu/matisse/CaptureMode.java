/*
 * Stand-in for the product's Matisse CaptureMode (com.zhihu.matisse): what a capture records.
 */
package com.zhihu.matisse;

public enum CaptureMode {
    Image, Video
}
