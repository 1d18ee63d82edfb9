/*
 * Checker subclass with an empty class body and defaults.
 */
package com.jallenix.rom.checker.cc;

public class SenseChecker extends Checker
{
}
