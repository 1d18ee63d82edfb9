/*
 * Passes both strings through Base64.decode with flag 0, then XORs them using one shared
 * decryptor.
 */
package com.garneto.app;

import com.calnodor.processor.Base64;
import com.calnodor.processor.impl.XorDecryptor;

public final class IStringProcessorImpl
{
   private static final XorDecryptor DECRYPTOR = new XorDecryptor();

   public static String decrypt(String data, String key)
   {
      return DECRYPTOR.decrypt(Base64.decode(data, 0), Base64.decode(key, 0));
   }
}
