/*
 * Reads the stored "messages" JSON array and lists each distinct other party once, in the order
 * first met; a tap stores that number and opens ShowMessagesEmoticon.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// The launcher: one row a conversation stored under "messages", named by the other number.
public class CustomizedListView extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Static handle to the most recently created instance, set in onCreate.
     */
    public static Context ctx;

    private final List<String> numbers = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.customized_list_view);
        String my = StaticVar.getStr(this, "myphonenumber");
        try {
            String ms = StaticVar.getStr(this, "messages");
            // An empty stored string means there are no messages yet, which gives an empty array
            // instead of a parse error.
            JSONArray messages = ms.length() > 0 ? new JSONArray(ms) : new JSONArray();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                // The other party is the receiver when the user sent the message and the sender
                // otherwise: with my number A, messages A to B, B to A and C to A list B, then C.
                String other = m.getString("sender").equals(my) ? m.getString("receiver") : m.getString("sender");
                if (!numbers.contains(other)) {
                    numbers.add(other);
                }
            }
        } catch (Exception e) {
            // A parse error or a missing key stops the scan; rows found before it are still shown.
            Log.e("Lily", Log.getStackTraceString(e));
        }
        ListView list = findViewById(R.id.conversations);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, numbers));
        list.setOnItemClickListener(this);
    }

    // no name is stored for a contact, so the number stands for the name
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StaticVar.saveStr(this, "contactphonenumber", numbers.get(position));
        StaticVar.saveStr(this, "contactname", numbers.get(position));
        startActivity(new Intent(this, ShowMessagesEmoticon.class));
    }
}
