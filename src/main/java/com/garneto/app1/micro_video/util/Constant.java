/*
 * Declares a public class with no fields, methods or constructors beyond the default.
 */
package com.garneto.app1.micro_video.util;

public class Constant {
}
