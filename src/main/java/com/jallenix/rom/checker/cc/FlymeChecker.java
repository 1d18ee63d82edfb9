/*
 * Concrete subclass of Checker with an empty body.
 */
package com.jallenix.rom.checker.cc;

public class FlymeChecker extends Checker
{
}
