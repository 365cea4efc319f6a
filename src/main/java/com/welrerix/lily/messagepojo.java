package com.welrerix.lily;

// The local copy of a message, written by Gson; the field names are the keys its readers use.
public class messagepojo {
    private final String sender;
    private final String receiver;
    private final String messagetype;
    private final String messagedate;
    private final String messagetime;
    private final String messagevalue;
    private final String messagestatus;
    private final String messagenumber;

    public messagepojo(String sender, String receiver, String messagetype, String messagedate, String messagetime,
            String messagevalue, String messagestatus, String messagenumber) {
        this.sender = sender;
        this.receiver = receiver;
        this.messagetype = messagetype;
        this.messagedate = messagedate;
        this.messagetime = messagetime;
        this.messagevalue = messagevalue;
        this.messagestatus = messagestatus;
        this.messagenumber = messagenumber;
    }
}
