/*
 * Final class with no fields or methods; it cannot be subclassed.
 */
package com.calnodor.processor;

public final class ProcessorHolder
{
}
