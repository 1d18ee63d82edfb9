package com.calnodor.processor;

/**
 * Base64 codec of the string processor, taking android.util.Base64 flags.
 */
public final class Base64
{
   private Base64()
   {
   }

   /**
    * Decodes the text with the given flags; an empty text gives an empty array.
    */
   public static byte[] decode(String str, int flags)
   {
      return android.util.Base64.decode(str, flags);
   }
}
