/*
 * Holds a nested ViewType class that declares no constants yet.
 */
package com.garneto.app1.material.util;

public class Constants {

    public static final class ViewType {

    }
}
