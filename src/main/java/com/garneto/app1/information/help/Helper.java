/*
 * Declares Helper as an empty public class with no fields or methods.
 */
package com.garneto.app1.information.help;

public class Helper {

}
