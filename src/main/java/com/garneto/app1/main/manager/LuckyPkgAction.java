/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garneto.app1.main.manager;

public class LuckyPkgAction {
}
