/*
 * Declares an empty public class with no fields or methods.
 */
package com.garneto.app1.config;

public class SpConstant {
}
