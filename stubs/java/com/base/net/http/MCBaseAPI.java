/*
 * Stand-in for the maker's base library (com.base): sends a request with OkHttp to
 * BPConfig.BASE_URL + its path and hands the parsed reply to the listener on the main thread.
 */
package com.base.net.http;

import android.os.Handler;
import android.os.Looper;

import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MCBaseAPI {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final SNRequestDataListener dataListener;
    private final Type dataType;

    public MCBaseAPI(SNRequestDataListener dataListener, Type type) {
        this.dataListener = dataListener;
        this.dataType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    public void post(UrlParameters parameters, final int requestId) {
        Request.Builder request = new Request.Builder().url(BPConfig.BASE_URL + parameters.getUrl());
        for (Map.Entry<String, String> header : parameters.getHeaders().entrySet()) {
            if (header.getValue() != null && !header.getKey().equalsIgnoreCase("Content-Type")) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        request.post(body(parameters));
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Base base = new Base();
                base.setCode("-1");
                base.setMsg("网络连接失败，请稍后重试");
                deliver(base, requestId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                Base base;
                try {
                    base = parse(text);
                } catch (RuntimeException e) {
                    base = new Base();
                    base.setCode(String.valueOf(response.code()));
                    base.setMsg("数据解析失败");
                }
                deliver(base, requestId);
            }
        });
    }

    private void deliver(final Base base, final int requestId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                dataListener.onCompleteData(base, requestId);
            }
        });
    }

    private RequestBody body(UrlParameters parameters) {
        boolean multipart = false;
        for (UrlParameters.FilePart part : parameters.getFiles()) {
            if (part.type == UrlParameters.FileType.JSON) {
                return RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(part.value));
            }
            multipart = true;
        }
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : parameters.getParams()) {
                builder.addFormDataPart(param[0], param[1] == null ? "" : param[1]);
            }
            for (UrlParameters.FilePart part : parameters.getFiles()) {
                File file = new File(String.valueOf(part.value));
                builder.addFormDataPart(part.key, file.getName(), RequestBody.create(MediaType.get("image/*"), file));
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : parameters.getParams()) {
            if (param[1] != null) {
                form.add(param[0], param[1]);
            }
        }
        return form.build();
    }

    @SuppressWarnings("unchecked")
    private Base parse(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        Base base = new Base();
        base.setCode(string(json.get("code")));
        base.setMsg(string(json.get("msg")));
        base.setTimestamp(string(json.get("timestamp")));
        JsonElement data = json.get("data");
        if (data == null || data.isJsonNull()) {
            return base;
        }
        if (data.isJsonArray()) {
            base.setListData((List<Object>) GSON.fromJson(data, TypeToken.getParameterized(List.class, dataType).getType()));
        } else if (data.isJsonObject()) {
            base.setData(GSON.fromJson(data, dataType));
        } else {
            base.setDatas(data.getAsString());
        }
        return base;
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
