/*
 * Declares an empty final class that has no fields or methods.
 */
package com.alveren.updata.util;

public final class UtilHolder {
}
