/*
 * Reads the phone's product and model names straight from android.os.Build constants.
 */
package com.dalritro.blap.utils;

import android.os.Build;

public class CommonUtils {
    /**
     * 手机产品名
     */
    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
