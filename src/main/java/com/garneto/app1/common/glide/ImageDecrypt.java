/*
 * Reads a stream to its end one byte at a time, XORs each byte with cipher and returns the
 * collected bytes. Any exception is printed and yields null.
 */
package com.garneto.app1.common.glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 图片解密
 */
public class ImageDecrypt {

    /* 逐字节异或解密，失败返回null */
    public static byte[] decrypt(InputStream inputStream, int cipher) {
        try {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            int b;
            while ((b = inputStream.read()) != -1) {
                // write keeps only the low 8 bits, so cipher 0x0F turns byte 0x41 into 0x4E.
                // Applying the same cipher again restores the original.
                bytearrayoutputstream.write(b ^ cipher);
            }
            return bytearrayoutputstream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
