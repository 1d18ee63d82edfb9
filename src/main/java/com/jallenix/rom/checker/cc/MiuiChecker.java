/*
 * Concrete Checker subclass that inherits everything and declares nothing.
 */
package com.jallenix.rom.checker.cc;

public class MiuiChecker extends Checker
{
}
