/*
 * Captures Map<String, Object> as a reified generic type for Gson through TypeToken.
 */
package com.alveren.updata.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DataJsonMapTypeToken extends TypeToken<Map<String, Object>> {
}
