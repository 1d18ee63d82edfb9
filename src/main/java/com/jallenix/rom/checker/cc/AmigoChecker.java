/*
 * Concrete subclass of Checker that adds no members of its own.
 */
package com.jallenix.rom.checker.cc;

public class AmigoChecker extends Checker
{
}
