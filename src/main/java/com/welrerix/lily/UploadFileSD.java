package com.welrerix.lily;

import android.os.Environment;

import java.io.File;

import unnamed.UploadSDHostnameVerifier;
import unnamed.UploadSDTrustManager;

// Uploads a file of the external storage's FileCache folder, by name.
public class UploadFileSD extends UploadFile {
    @Override
    public int uploadFile(String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        return upload(new File(folder, fileName), new UploadSDTrustManager(this), new UploadSDHostnameVerifier(this));
    }
}
