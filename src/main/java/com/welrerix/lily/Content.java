/*
 * Holds registration ids and message fields and posts them as JSON through Async.post. addRegId
 * may be called any number of times before createData, which writes nine string fields into data,
 * serialises the whole object with Gson and logs either the reply or the IOException.
 */
package com.welrerix.lily;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A push: Gson writes it as {"registration_ids":[...],"data":{...}} for the push service.
public class Content {
    private final List<String> registration_ids = new ArrayList<String>();
    /**
     * The LinkedHashMap keeps keys in the order they are put below; a second createData overwrites
     * the same keys, while registration ids keep accumulating.
     */
    private final Map<String, String> data = new LinkedHashMap<String, String>();

    public void addRegId(String regid) {
        registration_ids.add(regid);
    }

    // Fills the data and sends the push, on the caller's thread.
    public void createData(String sender, String receiver, String messagevalue, String messagetype, String messagedate,
            String senderregid, String messagetime, String messagestatus, String messagenumber) {
        data.put("sender", sender);
        data.put("receiver", receiver);
        data.put("messagevalue", messagevalue);
        data.put("messagetype", messagetype);
        data.put("messagedate", messagedate);
        data.put("senderregid", senderregid);
        data.put("messagetime", messagetime);
        data.put("messagestatus", messagestatus);
        data.put("messagenumber", messagenumber);
        try {
            Log.d("push", Async.post("https://push.example/send", "application/json", new Gson().toJson(this)));
        } catch (IOException e) {
            Log.e("push", Log.getStackTraceString(e));
        }
    }
}
