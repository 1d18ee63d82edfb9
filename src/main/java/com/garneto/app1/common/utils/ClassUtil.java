package com.garneto.app1.common.utils;

/**
 * Names of the calling class, for fragment tags.
 */
public class ClassUtil {

    /**
     * Simple name of the class that called the method which called this one.
     */
    public static String getClassName() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String name = stack.length > 3 ? stack[3].getClassName() : ClassUtil.class.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static String getTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String name = stack.length > 3 ? stack[3].getClassName() : ClassUtil.class.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
