/*
 * Empty interface that declares no methods, constants or supertypes.
 */
package com.calnodor.processor;

public interface IKeyGenerator
{
}
