/*
 * Keeps static state shared between screens, with helpers over one private preferences file and
 * over JSON strings.
 */
package com.welrerix.lily;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticVar {
    // one preferences file, whatever Context reads or writes it
    static final String PREFS = "lily";

    public static JSONArray JA;
    /**
     * Starts as an empty array, while JA stays null until something assigns it.
     */
    public static JSONArray JG = new JSONArray();
    public static Async con;

    public static String getStr(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveStr(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFromJson(String json, String key) {
        try {
            // A malformed string or a missing key throws JSONException, so in both cases the
            // caller gets an empty string.
            return new JSONObject(json).getString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
