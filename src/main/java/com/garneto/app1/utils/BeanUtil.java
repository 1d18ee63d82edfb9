package com.garneto.app1.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies field values between two objects of the same class.
 */
public class BeanUtil {

    /**
     * Copies every non-static field of source (including inherited ones) into target.
     */
    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        Class<?> cls = source.getClass();
        while (cls != null && cls != Object.class) {
            if (cls.isInstance(target)) {
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    } catch (Exception ignored) {
                    }
                }
            }
            cls = cls.getSuperclass();
        }
    }
}
