// Stand-in for the video-editing SDK (not served by any registry): loads template categories from the server.
package com.vesdk.publik.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vesdk.publik.model.bean.TypeBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TypeDataModel {
    private final ICallBack<TypeBean> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TypeDataModel(ICallBack<TypeBean> callBack) {
        this.callBack = callBack;
    }

    /** GET url?type=type; answers {"code":200,"data":[TypeBean...]} on the main thread. */
    public void getTypeList(String url, String type) {
        HttpUrl httpUrl = HttpUrl.get(url).newBuilder().addQueryParameter("type", type).build();
        new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callBack::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<TypeBean> list = null;
                try {
                    Gson gson = new Gson();
                    JsonObject body = gson.fromJson(response.body().string(), JsonObject.class);
                    if (body != null && body.has("code") && body.get("code").getAsInt() == 200) {
                        list = gson.fromJson(body.get("data"), new TypeToken<List<TypeBean>>() { }.getType());
                    }
                } catch (IOException | RuntimeException e) {
                    list = null;
                } finally {
                    response.close();
                }
                final List<TypeBean> result = list;
                main.post(() -> {
                    if (result != null) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onFailed();
                    }
                });
            }
        });
    }
}
