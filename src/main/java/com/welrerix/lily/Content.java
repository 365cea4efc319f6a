package com.welrerix.lily;

public class Content {
    public void addRegId(String regid) { }

    public void createData(String sender, String receiver, String messagevalue, String messagetype, String messagedate,
            String senderregid, String messagetime, String messagestatus, String messagenumber) { }
}
