/*
 * Serializes and parses JSON with Gson, writing and reading Date values in UTC through
 * DateFormatter. createGson builds each Gson with the date adapter registered and field names kept
 * as declared, serializing nulls only when asked. The cached gson omits nulls and is used only by
 * toJsonSerializeNulls when serializeNulls is false; getGson builds a fresh null-serializing
 * instance on every call, which every parse method and the null-including write path use.
 */
package com.garneto.app1.baselib.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.constant.BaseCommonConstant
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object JsonUtils {
    private val gson: Gson = createGson(false)

    private fun createGson(serializeNulls: Boolean): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Date::class.java, DateFormatter())
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // IDENTITY replaces the underscore policy set just before, so JSON names match Kotlin
        // field names.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        if (serializeNulls) {
            builder.serializeNulls()
        }
        return builder.create()
    }

    /**
     * Convert json to Object.
     */
    @JvmStatic
    fun <V : Any> fromJson2(json: String, type: Class<V>): V {
        return getGson().fromJson(json, type)
    }

    /**
     * Convert Object to json.
     *
     * @param serializeNulls Set whether object's null properties are serialized.
     */
    @JvmStatic
    @JvmOverloads
    fun toJsonSerializeNulls(obj: Any, serializeNulls: Boolean = true): String {
        // true uses a fresh Gson that writes null fields as JSON null; false reuses the cached one
        // that drops them.
        return if (serializeNulls) getGson().toJson(obj) else gson.toJson(obj)
    }

    @JvmStatic
    @JvmOverloads
    fun toJson2(obj: Any): String {
        return toJsonSerializeNulls(obj, false)
    }

    /**
     * Date的序列化与反序列化，使用Zulu(UTC)时区。
     */
    class DateFormatter : JsonDeserializer<Date>, JsonSerializer<Date> {

        /**
         * Parsing tries each format in order, so the array order decides which pattern wins.
         */
        private val formats: Array<DateFormat?>

        @SuppressLint("SimpleDateFormat")
        constructor() {
            formats = arrayOfNulls(1)
            formats[0] = SimpleDateFormat(BaseCommonConstant.DATE_TIME_PATTERN)
            val zuluTimeZone = TimeZone.getTimeZone("Zulu")
            for (dateFormat in formats) {
                dateFormat ?: continue
                dateFormat.timeZone = zuluTimeZone
            }
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date? {
            // 空串或单个字符不解析
            val item = json.asString
            // A single character, such as "0", yields null rather than a date.
            if (TextUtils.isEmpty(item) || item.length == 1) {
                return null
            }
            for (dateFormat in formats) {
                try {
                    dateFormat ?: continue
                    // SimpleDateFormat keeps mutable state, so each shared instance is locked
                    // while parsing or formatting.
                    synchronized(dateFormat) {
                        return dateFormat.parse(item)
                    }
                } catch (e: ParseException) {
                }
            }
            // Text that no format accepts becomes the epoch, Date(0), not null or an error.
            return Date(0)
        }

        override fun serialize(
            date: Date,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement {
            // Writing always uses the first format, so output follows that pattern in UTC.
            val dateFormat = formats[0]
            var dateString = ""
            if (dateFormat != null) {
                synchronized(dateFormat) {
                    dateString = dateFormat.format(date)
                }
            }
            return JsonPrimitive(dateString)
        }
    }

    /**
     * Convert from json to object.
     */
    fun <V : Any?> fromJsonWithType(json: String, type: Type): V? {
        return getGson().fromJson<V>(json, type)
    }

    fun getGson(): Gson {
        return createGson(true)
    }


}
