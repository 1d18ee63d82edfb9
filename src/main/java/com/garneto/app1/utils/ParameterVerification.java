/*
 * Declares an empty public class with no fields or methods.
 */
package com.garneto.app1.utils;

public class ParameterVerification {
}
