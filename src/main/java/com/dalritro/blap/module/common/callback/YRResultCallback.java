/*
 * Receives a backend call's outcome: onSuccess with wrapped data, onError with a YRErrorCode.
 */
package com.dalritro.blap.module.common.callback;

import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;

public interface YRResultCallback<T> {
    void onSuccess(ResultCall<T> data);

    void onError(YRErrorCode errorCode);
}
