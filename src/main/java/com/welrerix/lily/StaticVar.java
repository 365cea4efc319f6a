package com.welrerix.lily;

import android.content.Context;

import org.json.JSONArray;

public class StaticVar {
    public static JSONArray JA;
    public static JSONArray JG = new JSONArray();
    public static Async con;

    public static String getStr(Context context, String key) { return ""; }

    public static void saveStr(Context context, String key, String value) { }

    public static String getFromJson(String json, String key) { return ""; }
}
