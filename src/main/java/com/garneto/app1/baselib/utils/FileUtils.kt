/*
 * Deletes, clears and sizes directory trees and formats byte counts as text. Path variants turn a
 * string into a File through getFileByPath, which gives null for blank input, then delegate;
 * deleteDir and getDirSize recurse through sub-directories. getDirSize returns -1 for anything
 * that is not an existing directory, which formatFileSize shows as "0.00K" and getFolderSize
 * replaces with 0.
 */
package com.garneto.app1.baselib.utils

import android.annotation.SuppressLint
import java.io.File

object FileUtils {
    @SuppressLint("DefaultLocale")
    private fun formatSize(size: Long): String {
        // Each band divides by the next power of 1024: 1536 is under 1048576, so it prints
        // 1536/1024 as "1.50KB". The default locale chooses the decimal mark.
        return when {
            size < 0 -> "0.00K"
            size < 1024 -> "%.2fB".format(size.toDouble())
            size < 1048576 -> "%.2fKB".format(size.toDouble() / 1024)
            size < 1073741824 -> "%.2fMB".format(size.toDouble() / 1048576)
            else -> "%.2fGB".format(size.toDouble() / 1073741824)
        }
    }


    private fun isBlank(s: String?): Boolean {
        if (s == null) return true
        for (i in 0 until s.length) {
            if (!Character.isWhitespace(s[i])) return false
        }
        return true
    }

    private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )

    interface OnReplaceListener {
    }

    /**
     * Deletes children depth first, then dir itself, and returns false at the first failed delete,
     * leaving the rest in place. A missing dir counts as success, a plain file as failure.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) return false
        // 目录不存在返回true
        if (!dir.exists()) return true
        // 不是目录返回false
        if (!dir.isDirectory) return false
        // 现在文件存在且是文件夹
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) return false
                }
            }
        }
        return dir.delete()
    }

    /**
     * 删除目录
     */
    fun deleteDirByPath(dirPath: String): Boolean {
        return deleteDir(getFileByPath(dirPath))
    }

    /**
     * 获取目录大小
     */
    fun getDirSize(dir: File?): Long {
        if (!isDir(dir)) return -1
        var dirSize: Long = 0
        // isDir already rejected null, so the !! cannot throw here.
        val files = dir!!.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                // Sub-directories add their recursive total; files add their length.
                dirSize += if (file.isDirectory) {
                    getDirSize(file)
                } else {
                    file.length()
                }
            }
        }
        return dirSize
    }

    /**
     * 获取目录大小
     */
    fun getDirSizeByPath(dirPath: String): Long {
        return getDirSize(getFileByPath(dirPath))
    }

    /**
     * 根据文件路径获取文件
     */

    fun getFileByPath(filePath: String): File? {
        return if (isBlank(filePath)) null else File(filePath)
    }

    /**
     * 格式化文件大小
     */

    fun formatFileSize(size: Long): String {
        return if (size == -1L) "0.00K" else formatSize(size)
    }

    fun isDir(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    /**
     * The bytes of every file under dir; 0 for a null or missing one.
     */
    fun getFolderSize(dir: File?): Long {
        return if (isDir(dir)) getDirSize(dir) else 0
    }

    /**
     * Deletes what dir holds and keeps dir itself.
     */
    fun clearDir(dir: File?): Boolean {
        if (!isDir(dir)) return false
        // A null listing counts as success; all stops at the first child that fails to delete.
        return dir!!.listFiles()?.all { if (it.isDirectory) deleteDir(it) else it.delete() } ?: true
    }
}
