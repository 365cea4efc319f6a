/*
 * Writes a file into the external-storage FileCache folder, uploads it by name with UploadFileSD,
 * then checks through the stub server that the file is listed and was stored byte for byte.
 */
package com.welrerix.lily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class UploadFileSDTest {
    // needs the stub server (stubs/Server.java) running
    @Test
    public void fileOfFileCacheIsStoredByTheServer() throws Exception {
        // A fresh name on each run keeps files left by earlier runs from satisfying the listing
        // check.
        String name = "pic" + System.nanoTime() + ".jpg";
        // The content starts with a CRLF and a line that looks like a multipart delimiter, so the
        // byte comparison below also catches a part body cut at the wrong place.
        byte[] bytes = ("\r\n--x\r\n" + name).getBytes("UTF-8");
        File folder = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, name));
        out.write(bytes);
        out.close();

        assertEquals(200, new UploadFileSD().uploadFile(name));

        InputStream in = new URL("https://messaging.example/").openStream();
        String listing = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(listing, new JSONObject(listing).getJSONArray("files").toString().contains("\"" + name + "\""));
        File stored = new File("stubs/run/files", name);
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
        stored.delete();
    }
}
