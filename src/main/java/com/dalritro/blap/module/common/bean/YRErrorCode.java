package com.dalritro.blap.module.common.bean;

/**
 * Why a backend call failed: the backend's error code and text, or -1 when it could not be
 * reached.
 */
public class YRErrorCode {
    public final int code;
    public final String msg;

    public YRErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
