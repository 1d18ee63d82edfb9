/*
 * Converts between JSON and Java objects with Gson. parseObject, fromJson and toJson share one
 * static Gson, while parseList builds a fresh Gson per call. On failure, parseObject returns null
 * for a syntax error, toJson returns null for any exception, parseList returns an empty or partial
 * list, and parseMap lets the error reach the caller.
 */
package com.garneto.app1.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {
    private static Gson gson = new Gson();

    private JsonUtil() {
    }

    /**
     * 转成list 泛型在方法中
     *
     * @param gsonString json 字符串
     * @param cls        泛型 tClass
     */
    public static <T> List<T> parseList(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        List<T> mList = new ArrayList<>();
        try {
            // 使用 JsonParser 解析 JSON 字符串，增强容错性
            JsonElement jsonElement = JsonParser.parseString(gsonString);
            if (null == jsonElement) return mList;
            // A JSON value that is not an array yields an empty list. Inside an array each element
            // is converted on its own, so if one fails, the error is logged and the elements
            // converted before it are returned.
            if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                for (JsonElement element : jsonArray) {
                    mList.add(gson.fromJson(element, cls));
                }
            }
        } catch (Exception e) {
            Log.e("JsonUtil", "jsonToList: ", e);
        }
        return mList;
    }

    /**
     * 转成map 泛型在方法中
     *
     * @param jsonString json 字符串
     */
    public static <T> Map<String, T> parseMap(String jsonString) {
        // 类型必须与 TypeToken 的类型一致
        Type type = new TypeToken<Map<String, T>>() {
        }.getType();
        if (null == gson) {
            return null;
        }
        // No exception is caught here, so malformed JSON throws to the caller.
        return gson.fromJson(jsonString, type);
    }


    /**
     * 转成bean 泛型在方法中
     */
    public static <T> T parseObject(String gsonString, Class<T> cls) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(gsonString, cls);
            }
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught, and t stays null in that case.
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object obj){
        String json = null;
        try {
            if(gson != null){
                json = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> T fromJson(String gsonString, Class<T> cls) {
        return parseObject(gsonString, cls);
    }

    static class MapListType extends TypeToken<List<Map<String, Object>>> {
    }
}
