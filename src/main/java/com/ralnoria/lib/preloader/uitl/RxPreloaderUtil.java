/*
 * Empty utility class with no members.
 */
package com.ralnoria.lib.preloader.uitl;

public class RxPreloaderUtil {
}
