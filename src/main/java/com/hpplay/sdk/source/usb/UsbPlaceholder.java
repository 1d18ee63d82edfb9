/*
 * Declares an empty final class with no fields or methods.
 */
package com.hpplay.sdk.source.usb;

public final class UsbPlaceholder {
}
