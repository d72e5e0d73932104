/*
 * Wraps files as multipart form-data parts for upload requests. Each part's field name is reqField
 * and its filename is the file's own name.
 */
package com.selrovik.cymvvm.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {


    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String reqField) {
        // Each file becomes its own part under the same field name, in list order; an empty list
        // yields an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(reqField, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    public static MultipartBody.Part filesToBodyPart(File file, String reqField) {

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), file);

        return MultipartBody.Part.createFormData(reqField, file.getName(), requestBody);
    }

    public static MultipartBody.Part filesToFromBodyPart(File file, String reqField) {

        // Differs from filesToBodyPart only in the part's declared content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return MultipartBody.Part.createFormData(reqField, file.getName(), requestBody);
    }
}
