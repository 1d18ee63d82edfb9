/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.common.aop;

public class setContentViewAspect {
}
