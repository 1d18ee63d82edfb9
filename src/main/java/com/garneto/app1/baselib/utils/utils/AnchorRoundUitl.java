/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.baselib.utils.utils;

public class AnchorRoundUitl {
}
