/*
 * Captures List<Map<String, Object>> as a reified generic type for Gson through TypeToken.
 */
package com.alveren.updata.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class DataJsonListTypeToken extends TypeToken<List<Map<String, Object>>> {
}
