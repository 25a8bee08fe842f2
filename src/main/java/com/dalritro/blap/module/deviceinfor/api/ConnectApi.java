package com.dalritro.blap.module.deviceinfor.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Calls to the app's cloud backend at YouRenSdkUtil.getUrl. Each call posts a form when its
 * Flowable is subscribed to and emits the backend's JSON answer.
 */
public class ConnectApi {
    private static final ConnectApi INSTANCE = new ConnectApi();

    public static ConnectApi getInstans() {
        return INSTANCE;
    }

    /**
     * 上传错误日志
     */
    public Flowable<HttpResult<String>> uploadLog(String deviceId, String appKey, String type, String log) {
        return post("log/report", new TypeReference<HttpResult<String>>() {
        }, "deviceId", deviceId, "appKey", appKey, "type", type, "log", log);
    }

    /**
     * Posts the form's name and value pairs to the path under the backend's address. An error
     * status is answered with the backend's JSON too, read from the error stream.
     */
    public <T> Flowable<HttpResult<T>> post(final String path, final TypeReference<HttpResult<T>> resultType, final String... form) {
        return Flowable.fromCallable(new Callable<HttpResult<T>>() {
            @Override
            public HttpResult<T> call() throws Exception {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(YouRenSdkUtil.getUrl("后台请求", path) + path).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                try {
                    return JSON.parseObject(in, resultType.getType());
                } finally {
                    in.close();
                    connection.disconnect();
                }
            }
        });
    }
}
