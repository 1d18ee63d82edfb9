/*
 * Concrete Checker subclass that declares no members beyond the inherited ones.
 */
package com.jallenix.rom.checker.cc;

public class EmuiChecker extends Checker
{
}
