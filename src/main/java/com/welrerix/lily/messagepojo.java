package com.welrerix.lily;

public class messagepojo {
    public messagepojo(String sender, String receiver, String messagetype, String messagedate, String messagetime,
            String messagevalue, String messagestatus, String messagenumber) { }
}
