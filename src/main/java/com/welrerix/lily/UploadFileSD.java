package com.welrerix.lily;

public class UploadFileSD {
    public int uploadFile(String fileName) { return 0; }
}
