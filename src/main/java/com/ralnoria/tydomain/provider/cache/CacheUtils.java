/*
 * Stores the domain list as one JSON string under a single key in private SharedPreferences,
 * written by Gson and read back as DomainEntity objects. init must run first; until then save and
 * clear do nothing and load returns null.
 */
package com.ralnoria.tydomain.provider.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnoria.tydomain.provider.entity.DomainEntity;

import java.util.List;

/**
 * Keeps the domain list as JSON in the service's own preferences.
 */
public class CacheUtils {

    private static final String KEY_DOMAINS = "domains";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ty_domain_provider", Context.MODE_PRIVATE);
    }

    public static void save(List<DomainEntity> domains) {
        if (preferences != null && domains != null) {
            // apply writes to disk in the background, but a later load in this process already
            // sees the new value.
            preferences.edit().putString(KEY_DOMAINS, new Gson().toJson(domains)).apply();
        }
    }

    /**
     * Null when nothing is saved or the saved text can't be read.
     */
    public static List<DomainEntity> load() {
        String json = preferences == null ? null : preferences.getString(KEY_DOMAINS, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<List<DomainEntity>>() {
            }.getType());
        } catch (Exception e) {
            // Text that can't be read is logged and treated as if nothing were saved.
            e.printStackTrace();
            return null;
        }
    }

    public static void clear() {
        if (preferences != null) {
            // Removes every key in this preferences file, not only the domain list.
            preferences.edit().clear().apply();
        }
    }
}
