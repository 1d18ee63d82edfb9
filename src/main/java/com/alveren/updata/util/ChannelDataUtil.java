/*
 * Declares an empty public class that has no fields or methods.
 */
package com.alveren.updata.util;

public class ChannelDataUtil {
}
