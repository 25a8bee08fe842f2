/*
 * Routes app log calls to three places: the Android log for iOpen, the XLog logger for e and for
 * the bugly_ methods that take a tag and text, and a server upload for bugly_e with a Throwable.
 * The upload builds a JSON error report with device, build and app details. It sends the report on
 * a background scheduler, and only when the stored log flag is "1".
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.server.bean.LogErrorInfo;
import com.elvishew.xlog.XLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * d, v, i and w write nothing. e writes only on two fixed device ids. The bugly_ methods write
 * through XLog with a "Dalritro===" tag prefix.
 */
public class IMLog {

    private static boolean isLog = true;

    public static void d(String tag, String text) {
    }
    public static void iOpen( String text) {
            Log.i("--Robot--",  text);
    }
    public static void e(String tag, String text) {
        // Any exception from reading the device id or comparing it, such as a null id, is caught
        // and printed, so a log call never throws to its caller.
        try {
            String imei = YouRenPreferences.getImei(DalriTroApplication.getInstance());
            if(imei.equals("f60c7b118f793b06")||imei.equals("b03501d2d4dfd922")){
                XLog.tag("Dalritro===" + tag).e(text);
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
        }

    public static void bugly_e(String tag, String text, Throwable throwable) {
        String lg = YouRenPreferences.getLg();
        if (lg.equals("1")) {
            // The report is built inside flatMap, and subscribeOn(Schedulers.computation()) moves
            // that work and the request subscription off the calling thread. Only
            // throwable.toString() enters the stream, so the report carries the class name and
            // message but no stack trace.
            Flowable.just(throwable.toString()).flatMap(new Function<String, Publisher<HttpResult<String>>>() {
                @Override
                public Publisher<HttpResult<String>> apply(String s) throws Exception {
                    LogErrorInfo logInfo = new LogErrorInfo();
                    logInfo.setDeveiceId(DalriTroApplication.getImei());
                    logInfo.setPackageName("com.fagor.bot");
                   logInfo.setVersion_type("2");
                    logInfo.setUrl(YouRenSdkUtil.getUrl("域名","域名"));
                    logInfo.setImUrl(YouRenSdkUtil.getIMUrl());
                    logInfo.setReleaseTime("2020/12/28 11:44:50");
                    logInfo.setThrowable(s);
                    LogErrorInfo.PhoneMsg phoneMsg = new LogErrorInfo.PhoneMsg();
                    phoneMsg.setDeviceProduct(CommonUtils.getDeviceProduct());
                    phoneMsg.setRomName(CommonUtils.getSystemModel());
                    phoneMsg.setInForeground(!DalriTroApplication.getInstance().isRunInBackground());
                    phoneMsg.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
                    logInfo.setPhoneMsg(phoneMsg);

                    // fastjson serializes the filled LogErrorInfo into the string passed as the
                    // last upload argument.
                    String logJsonStr = JSON.toJSONString(logInfo);
                    return ConnectApi.getInstans().uploadLog(DalriTroApplication.getImei(), "YOUR_LOG_APP_KEY", "3", logJsonStr);
                }
            }).subscribeOn(Schedulers.computation()).subscribe(new Consumer<HttpResult<String>>() {
                @Override
                public void accept(HttpResult<String> result) throws Exception {
                    // A reply that is not ok is dropped silently. Transport errors go to the
                    // second consumer, which only prints them, so no unhandled-error crash reaches
                    // RxJava's global handler.
                    if (result.isResultOk()) {
                        YRLog.d("YRLog", "=bugly_e=" + "提交LOG成功" + "==");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
    }
    /**
     * Unlike e, this overload writes at error level on every device.
     */
    public static void bugly_e(String tag, String text) {

            XLog.tag("Dalritro===" + tag).e(text);

    }

    public static void bugly_v(String tag, String text) {
        XLog.tag("Dalritro===" + tag).v(text);
    }
    public static void bugly_d(String  tag, String text) {
        XLog.tag("Dalritro===" + tag).d(text);
    }

    public static void bugly_i(String tag, String text) {
        XLog.tag("Dalritro===" + tag).i(text);
    }
    public static void bugly_w(String  tag, String text) {
        XLog.tag("Dalritro===" + tag).w(text);
    }
    public static void v(String tag, String text) {
    }

    public static void i(String tag, String text) {
    }

    public static void w(String tag, String text) {
    }



}
