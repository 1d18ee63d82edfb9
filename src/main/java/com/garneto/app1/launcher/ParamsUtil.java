package com.garneto.app1.launcher;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads launch parameters, which travel as a Serializable under "params" in an Intent or a
 * fragment's arguments. A missing value or one of another type reads as null.
 */
public class ParamsUtil {

    public static final String KEY_PARAMS = "params";

    public static <T> T getParams(Intent intent, Class<T> cls) {
        if (intent == null) {
            return null;
        }
        return cast(intent.getSerializableExtra(KEY_PARAMS), cls);
    }

    public static <T> T getParams(Bundle bundle, Class<T> cls) {
        if (bundle == null) {
            return null;
        }
        return cast(bundle.getSerializable(KEY_PARAMS), cls);
    }

    public static <T> T fromBundle(Bundle bundle, Class<T> cls) {
        return getParams(bundle, cls);
    }

    public static <T> T parseArguments(Bundle bundle, Class<T> cls) {
        return getParams(bundle, cls);
    }

    public static <T> T parseParams(Bundle bundle, Class<T> cls) {
        return getParams(bundle, cls);
    }

    public static Bundle toBundle(Serializable params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PARAMS, params);
        return bundle;
    }

    private static <T> T cast(Serializable value, Class<T> cls) {
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
