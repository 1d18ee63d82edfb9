/*
 * Class with only a public no-argument constructor that does nothing.
 */
package com.jallenix.rom.checker.utils;

public class RLog
{
   public RLog ()
   {
   }
}
