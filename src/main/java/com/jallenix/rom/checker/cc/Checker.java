/*
 * Abstract base class extended by each of the ROM-named checker classes.
 */
package com.jallenix.rom.checker.cc;

public abstract class Checker
{
}
