/*
 * Tick listener for PollingTimeHelper; getRateValue sets its tick stride.
 */
package com.garneto.app1.utils

interface PollingCall {
    fun callBack(time: Long)

    fun getRateValue(): Int {
        return 1
    }
}
