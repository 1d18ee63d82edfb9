/*
 * Builds a signed parameter string. buildQueryString sorts the map entries by key and joins each
 * pair whose key and value are both non-empty as key=value with "&". signParams appends "&key="
 * plus BaseAppConfig.appKey, passes the result to MD5Utils.encode and hex-encodes it with
 * Hex.toHex.
 */
package com.garneto.app1.common.utils

import com.garneto.app1.baselib.constant.BaseAppConfig

class VidLiveUtil {
    companion object {
        private fun compareByKey(entry1: Map.Entry<String, String>, entry2: Map.Entry<String, String>): Int {
            return entry1.key.compareTo(entry2.key)
        }
    }

    inner class LiveBean {
        val liveUrl: String? = null
    }

    fun signParams(paramsStr: String): String {
        return Hex.toHex(MD5Utils.encode("${paramsStr}&key=${BaseAppConfig.appKey}"))!!
    }

    fun buildQueryString(map: Map<String, String>): String {
        val entryList = map.entries.toMutableList()
        // Sorting by key makes the output independent of the map's order, e.g. {b=2, a=1} gives
        // "a=1&b=2".
        entryList.sortWith { entry1, entry2 -> compareByKey(entry1, entry2) }
        val sb = StringBuilder()
        entryList.forEach {
            val key = it.key
            val value = it.value
            // A pair with an empty key or value is dropped entirely, so no "k=" fragment appears.
            if (key != null && key.isNotEmpty() && value != null && value.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append("&")
                }
                sb.append("${key}=${map[key]}")
            }
        }
        return sb.toString()
    }
}
