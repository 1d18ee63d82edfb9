/*
 * Checker subclass adding no fields or methods to its base.
 */
package com.jallenix.rom.checker.cc;

public class EuiChecker extends Checker
{
}
