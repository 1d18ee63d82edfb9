/*
 * Loads a Properties object from SystemPropertyUtil once, during construction, and keeps it
 * privately.
 */
package com.jallenix.rom.checker.utils;

import java.util.Properties;

public class RomProperties
{
   private Properties systemProperties;

   public RomProperties()
   {
      systemProperties = SystemPropertyUtil.getProperties();
   }

}
