/*
 * Sends GET and form POST requests through one shared OkHttpClient and hands every answer to a
 * Callback on the main looper. get and both post overloads build a Request and pass it to send,
 * which enqueues it. OkHttp's worker thread reads the body, then posts deliver to mainHandler, so
 * Callback methods run on the main thread. deliver parses the body with Gson into the type that
 * callback.getType returns and chooses onSuccess or onError from the parsed NetResponse.
 */
package com.zenrolin.mycommon.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenrolin.mycommon.model.NetResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app's server. Answers are parsed as NetResponse with the callback's type token and
 * handed to the callback on the main thread; a failed request or an error code reaches onError.
 */
public class HttpUtils {
    public static final String BASE_URL = "http://api.videoapp.example/appsystem/app";
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives one server answer. getType gives the NetResponse type the body is parsed with.
     */
    public abstract static class Callback<T> {
        public abstract Type getType();

        public abstract void onSuccess(T data);

        public abstract void onError(String msg);
    }

    /**
     * A null params map gives the URL unchanged; otherwise each entry is added as an encoded query
     * parameter, so a map {a=1} appends ?a=1.
     */
    public static <T> void get(String url, Map<String, String> params, Callback<T> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).build(), callback);
    }

    /**
     * Unlike get, this overload iterates params without a null check, so callers must pass a map;
     * an empty map sends an empty form.
     */
    public static <T> void post(String url, Map<String, String> params, Callback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        post(url, body.build(), callback);
    }

    public static <T> void post(String url, RequestBody body, Callback<T> callback) {
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    public static <T> void send(Request request, Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection and I/O failures reach onError with the exception's message, which
                // may be null.
                mainHandler.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read to a String here on OkHttp's thread because reading it is
                // blocking I/O; only the finished string is posted. HTTP error statuses also
                // arrive in onResponse, so their bodies are parsed like any other answer.
                String body = response.body().string();
                mainHandler.post(() -> deliver(body, callback));
            }
        });
    }

    static <T> void deliver(String body, Callback<T> callback) {
        NetResponse<T> result;
        try {
            // Gson throws when the text does not fit the type, and that counts as no result. An
            // empty body makes fromJson return null. Both cases reach onError with "bad answer".
            result = new Gson().fromJson(body, callback.getType());
        } catch (RuntimeException e) {
            result = null;
        }
        if (result == null) {
            callback.onError("bad answer");
        } else if (result.isSuccess()) {
            callback.onSuccess(result.data);
        } else {
            callback.onError(result.msg);
        }
    }
}
