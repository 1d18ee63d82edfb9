/*
 * Concrete subclass of Checker that declares no own members.
 */
package com.jallenix.rom.checker.cc;

public class SmartisanChecker extends Checker
{
}
