/*
 * Maps a file name's extension to a MIME type through a fixed table filled once when the class
 * loads.
 */
package com.android.volley.toolbox;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class ContentTypeUtils {
    private static Map<String, String> sContentTypeMap;
    
    static {
        sContentTypeMap = new HashMap<String, String>();
        sContentTypeMap.put(".mp3", "audio/mp3");
        sContentTypeMap.put(".mp4", "video/mp4");
        sContentTypeMap.put(".jpeg", "image/jpeg");
        sContentTypeMap.put(".jpg", "image/jpeg");
        sContentTypeMap.put(".wav", "audio/wav");
        sContentTypeMap.put(".amr", "audio/amr");
        sContentTypeMap.put(".ogg", "application/ogg");
    }

    public static String getContentType(String fileName) {
        String content = "";
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            // No dot, or a dot only at position 0 as in ".mp3", leaves the empty result.
            if (index > 0) {
                String subName = fileName.substring(index);
                // The last dot decides, so "photo.JPG" gives ".jpg" and then "image/jpeg".
                subName = subName.toLowerCase();
                // An extension missing from the table yields null rather than the empty string.
                content = sContentTypeMap.get(subName);
            }
        }
        return content;
    }
}
