/*
 * Reverses a repeating-key XOR. Each data byte is XORed with the key byte at its index modulo the
 * key length, and the result is read as UTF-8 text. Null data gives null, and empty data gives an
 * empty string.
 */
package com.calnodor.processor.impl;

import com.calnodor.processor.IString;

import java.nio.charset.StandardCharsets;

public final class XorDecryptor implements IString
{
   private byte[] xorBytes(byte[] pattern, byte[] input)
   {
      if (input == null || input.length == 0)
      {
         return new byte[0];
      }

      byte[] output = new byte[input.length];
      for (int i = 0; i < input.length; i++)
      {
         // The key wraps around; with a 3-byte key, input index 4 uses pattern[1].
         output[i] = (byte) (input[i] ^ pattern[i % pattern.length]);
      }
      return output;
   }

   public String decrypt(byte[] data, byte[] key)
   {
      if (data == null)
      {
         return null;
      }
      byte[] bytes = xorBytes(key, data);
      return new String(bytes, StandardCharsets.UTF_8);
   }
}
