package com.garneto.app1.information.ui.auth.utils;

/**
 * The auth package's name for the phone-number helpers of {@link com.garneto.app1.common.utils.DigitUtil}.
 */
public class DigitUtil extends com.garneto.app1.common.utils.DigitUtil {
}
