/*
 * Empty interface with no methods; XorDecryptor and IStringWrapper implement it.
 */
package com.calnodor.processor;

public interface IString
{
}
