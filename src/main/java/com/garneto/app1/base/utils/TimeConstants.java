/*
 * Holds Unit, an empty annotation retained only in source, not in class files.
 */
package com.garneto.app1.base.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
