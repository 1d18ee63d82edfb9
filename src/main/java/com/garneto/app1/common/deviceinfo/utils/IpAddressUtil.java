/*
 * Declares a public class that has no fields or methods, so it offers nothing to call.
 */
package com.garneto.app1.common.deviceinfo.utils;

public class IpAddressUtil {
}
