/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.garneto.app1.common.thirdparty.thirdAuth;

public class AuthConstant {
}
