package com.welrerix.lily;

public class UploadFile {
    public int uploadFile(String path) { return 0; }
}
