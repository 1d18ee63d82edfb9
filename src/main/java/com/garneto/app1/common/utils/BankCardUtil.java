/*
 * Accepts a card number only when, after spaces are removed, it is 15 to 19 digits long and passes
 * the Luhn checksum. Null, letters or any other separator fail the length test.
 */
package com.garneto.app1.common.utils;

/**
 * Bank card number check (Luhn checksum over 15 to 19 digits; spaces ignored).
 */
public class BankCardUtil {

    public static boolean checkBankCard(CharSequence cardNo) {
        if (cardNo == null) {
            return false;
        }
        String digits = cardNo.toString().replace(" ", "");
        if (!digits.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // Walks from the rightmost digit and doubles every second one, subtracting 9 from results
        // above 9; for example, 8 becomes 16 and then 7.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
