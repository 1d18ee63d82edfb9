/*
 * Final implementation of IString that declares no fields or methods.
 */
package com.calnodor.processor;

public final class IStringWrapper implements IString
{
}
