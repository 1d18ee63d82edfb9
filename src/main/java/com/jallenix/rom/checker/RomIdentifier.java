/*
 * Final class whose private constructor blocks instantiation from outside it.
 */
package com.jallenix.rom.checker;

public final class RomIdentifier
{
   private RomIdentifier()
   {
   }
}
