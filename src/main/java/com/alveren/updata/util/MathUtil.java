/*
 * Gives random ints below a bound; isLucky succeeds when randomInt(10) is 0-5.
 */
package com.alveren.updata.util;

import java.util.Random;

public class MathUtil {
    public static int randomInt(int i) {
        return new Random().nextInt(i);
    }

    public static boolean isLucky() {
        return randomInt(10) < 6;
    }
}
