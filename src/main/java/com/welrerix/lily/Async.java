package com.welrerix.lily;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;

public class Async {
    public volatile String ServerResponse = "";

    public Async(Context context, List<NameValuePair> pairs, String tag, String url) { }
}
