package com.jallenix.rom.checker.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the system build properties the ROM checkers look at.
 */
public class SystemPropertyUtil
{
   private static final String BUILD_PROP = "/system/build.prop";

   /**
    * The properties of the build file; empty when it can't be read.
    */
   public static Properties getProperties()
   {
      Properties properties = new Properties();
      File file = new File(BUILD_PROP);
      if (file.canRead())
      {
         try (InputStream in = new FileInputStream(file))
         {
            properties.load(in);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      return properties;
   }
}
