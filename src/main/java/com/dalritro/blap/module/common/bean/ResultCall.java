/*
 * Wraps the data of a successful backend answer for onSuccess.
 */
package com.dalritro.blap.module.common.bean;

public class ResultCall<T> {
    private T data;

    public ResultCall(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
