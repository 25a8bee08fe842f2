package com.dalritro.blap.module.login.api;

import com.alibaba.fastjson.TypeReference;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Backend calls that answer through a YRResultCallback. They run on a background thread, and the
 * callback is called there: onSuccess with the answer's data, or onError when the backend answers
 * an error or cannot be reached. Nothing throws to the caller.
 */
public class LoginApi {

    /**
     * 上传崩溃日志
     */
    public static void uploadLog(String log, YRResultCallback<AllData> callback) {
        call(ConnectApi.getInstans().post("log/upload", new TypeReference<HttpResult<AllData>>() {
        }, "log", log), callback);
    }

    /**
     * 获取语言包. A received pack is kept with YouRenPreferences.putLanguageData before
     * onSuccess, so that getLanguageData finds it.
     */
    public static void getCompanyLanguagePacketContent(final String languageCode, String version, YRResultCallback<Map<String, String>> callback) {
        call(ConnectApi.getInstans().post("language/pack", new TypeReference<HttpResult<Map<String, String>>>() {
        }, "languageCode", languageCode, "version", version).doOnNext(new Consumer<HttpResult<Map<String, String>>>() {
            @Override
            public void accept(HttpResult<Map<String, String>> result) throws Exception {
                if (result.isResultOk()) {
                    YouRenPreferences.putLanguageData(languageCode, result.getData());
                }
            }
        }), callback);
    }

    private static <T> void call(Flowable<HttpResult<T>> request, final YRResultCallback<T> callback) {
        request.subscribeOn(Schedulers.io()).subscribe(new Consumer<HttpResult<T>>() {
            @Override
            public void accept(HttpResult<T> result) throws Exception {
                if (result.isResultOk()) {
                    callback.onSuccess(new ResultCall<T>(result.getData()));
                } else {
                    callback.onError(new YRErrorCode(result.getCode(), result.getMsg()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(new YRErrorCode(-1, throwable.toString()));
            }
        });
    }
}
