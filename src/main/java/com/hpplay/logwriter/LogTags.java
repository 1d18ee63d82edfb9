/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.hpplay.logwriter;

public final class LogTags {
}
