/*
 * Builds OkHttp request bodies for uploads: a multipart file part for an image field and a
 * plain-text body for a string field. Both helpers return null instead of throwing, so callers
 * must check for null before adding the result to a request.
 */
package com.valravel.common.data;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WebUtils {
    public static String TAG = "WebUtils";

    /**
     * The part is sent under the given form field name and keeps the file's own name as the upload
     * file name.
     */
    public static MultipartBody.Part getImagePart(String name, File file) {
        try {
            Global.setLogger(TAG, "getImagePart:file " + file);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            Global.setLogger("File", " " + file);
            return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
        } catch (Exception e) {
            Global.setLogger(TAG, "getImagePart:Exception " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static RequestBody createRequest(String s) {
        if (s != null) {
            Global.setLogger("Not null", "success " + s);
            try {
                return RequestBody.create(
                        MediaType.parse("text/plain"), s);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

}
