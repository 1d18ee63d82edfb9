/*
 * Checker subclass whose body declares no members of its own.
 */
package com.jallenix.rom.checker.cc;

public class FuntouchOsChecker extends Checker
{
}
