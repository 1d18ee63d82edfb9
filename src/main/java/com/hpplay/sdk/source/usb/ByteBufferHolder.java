/*
 * Holds static 16-byte read and write arrays plus two 16-byte big-endian ByteBuffers, one for
 * reading and one for writing.
 */
package com.hpplay.sdk.source.usb;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferHolder {
    private static byte [] readBytes = new byte[16];
    private static byte [] writeBytes = new byte[16];
    private static ByteBuffer readBuffer = ByteBuffer.allocate(16).order(ByteOrder.BIG_ENDIAN);
    private static ByteBuffer writeBuffer = ByteBuffer.allocate(16).order(ByteOrder.BIG_ENDIAN);
}
