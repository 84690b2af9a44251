/*
 * Converts objects to and from JSON with Gson instances that keep field names as declared and use
 * a custom Date adapter. Each getGson2 call builds a new Gson. With nonNull true, toJson2 builds a
 * Gson that writes nulls; with nonNull false, it reuses the cached gsonNoNulls. Dates go through a
 * single pattern format set to the Zulu zone. Every parse and format happens inside a synchronized
 * block on that format object, because SimpleDateFormat keeps internal state.
 */
package com.fennevo.mobile.baselib.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.app.mobile1.AppConstants
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object JsonUtils {
    @JvmStatic
    fun <V> fromJson2(json: String, type: Class<V>): V = getGson2().fromJson(json, type)

    @JvmOverloads
    @JvmStatic
    fun toJson2(obj: Any, nonNull: Boolean = true): String =
            if (nonNull) getGson2().toJson(obj) else gsonNoNulls.toJson(obj)

    @JvmOverloads
    @JvmStatic
    fun getGson2(nulls: Boolean = true): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Date::class.java, DateFormatter())
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // This second naming policy call replaces the first, so JSON keys match the field names
        // exactly.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        if (nulls) {
            gsonBuilder.serializeNulls()
        }
        return gsonBuilder.create()
    }

    /**
     * Built once when the object is initialized, without serializeNulls, so null fields are left
     * out of its output.
     */
    private val gsonNoNulls = getGson2(false)

    private class DateFormatter @SuppressLint("SimpleDateFormat") constructor() : JsonDeserializer<Date>, JsonSerializer<Date> {
        private val formats = arrayOfNulls<DateFormat>(1)

        init {
            formats[0] = SimpleDateFormat(AppConstants.DATE_TIME_PATTERN)
            val timeZone = TimeZone.getTimeZone("Zulu")
            for (format in formats) {
                format?.timeZone = timeZone
            }
        }

        override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
            val asString = jsonElement.asString
            // Empty strings and one-character strings return null without any parse attempt.
            if (TextUtils.isEmpty(asString) || asString.length == 1) {
                return null
            }
            for (format in formats) {
                if (format == null) {
                    continue
                }
                try {
                    // SimpleDateFormat is not thread-safe, so each format is locked while it
                    // parses.
                    synchronized(format) {
                        return format.parse(asString)
                    }
                } catch (e: ParseException) {
                    // try the next format
                }
            }
            // Reached only when every format fails to parse. It returns the epoch instead of null.
            return Date(0)
        }

        override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
            // Stays empty when the format slot is null, which produces an empty JSON string.
            var dateString: String = ""
            val format = formats[0]
            if (format != null) {
                synchronized(format) {
                    dateString = format.format(date)
                }
            }
            return JsonPrimitive(dateString)
        }
    }
}
