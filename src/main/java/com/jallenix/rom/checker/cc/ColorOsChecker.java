/*
 * Checker subclass with no fields, constructors or overridden methods declared.
 */
package com.jallenix.rom.checker.cc;

public class ColorOsChecker extends Checker
{
}
