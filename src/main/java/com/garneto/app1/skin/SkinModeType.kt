/*
 * Maps an integer code to a skin mode, returning DAY when no entry has that code.
 */
package com.garneto.app1.skin

enum class SkinModeType(val code: Int) {
    DAY(0),
    NIGHT(1),
    SYSTEM(2);

    companion object {
        fun fromCode(code: Int): SkinModeType? {
            for (type in entries) {
                if (type.code == code) {
                    return type
                }
            }
            return DAY
        }
    }
}
