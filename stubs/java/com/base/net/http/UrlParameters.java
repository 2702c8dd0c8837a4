/*
 * Stand-in for the maker's base library (com.base): what one request sends.
 */
package com.base.net.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UrlParameters {

    public enum FileType {IMAGE, JSON}

    /** One file part, or (FileType.JSON) an object sent as the JSON body. */
    public static class FilePart {
        public final String key;
        public final Object value;
        public final FileType type;

        FilePart(String key, Object value, FileType type) {
            this.key = key;
            this.value = value;
            this.type = type;
        }
    }

    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> params = new ArrayList<>();
    private final List<FilePart> files = new ArrayList<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addFile(String key, Object value, FileType type) {
        files.add(new FilePart(key, value, type));
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<String[]> getParams() {
        return params;
    }

    public List<FilePart> getFiles() {
        return files;
    }
}
