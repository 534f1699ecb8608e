// Stand-in for okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): builds a POST with form params, headers, a tag and optional file parts.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private Object tag;
    private Map<String, String> params = new LinkedHashMap<>();
    private Map<String, String> headers = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A null map makes build throw here, while okhttputils skips null params and null headers.
     */
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    // With files the body is multipart/form-data (params first, then one part per file);
    // without files it is a url-encoded form.
    public RequestCall build() {
        // No body built here reports upload progress, while okhttputils wraps the body so that the
        // callback's inProgress is called as bytes are written.
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FileInput f : files) {
                String mime = URLConnection.guessContentTypeFromName(f.filename);
                if (mime == null) {
                    mime = "application/octet-stream";
                }
                multipart.addFormDataPart(f.name, f.filename, RequestBody.create(MediaType.parse(mime), f.file));
            }
            body = multipart.build();
        }
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .tag(tag)
                .post(body)
                .build();
        return new RequestCall(OkHttpUtils.getInstance().getOkHttpClient(), request);
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
