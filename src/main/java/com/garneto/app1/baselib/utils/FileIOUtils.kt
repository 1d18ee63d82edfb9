/*
 * Holds two private values: a buffer size of 8192 and the system line separator.
 */
package com.garneto.app1.baselib.utils

/**
 * 文件读写的常用方法
 */

object FileIOUtils {
    private var bufferSize = 8192
    private val LINE_SEPARATOR = System.getProperty("line.separator")
}
