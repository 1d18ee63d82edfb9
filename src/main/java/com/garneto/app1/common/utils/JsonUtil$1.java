package com.garneto.app1.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The subclass keeps List<Map<String, Object>> as a generic type that Gson can read despite
 * erasure.
 */
class JsonUtil$1 extends TypeToken<List<Map<String, Object>>> {
}
