/*
 * Captures HashMap<String, String> as a runtime Type so Gson can deserialize into it.
 */
package com.garneto.app1.baselib.dao;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapStringTypeToken extends TypeToken<HashMap<String, String>> {
}
