/*
 * Marker annotation for types, kept in compiled class files but not visible through reflection at
 * run time.
 */
package com.calnodor.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IStringIgnore
{
}
