/*
 * Wraps a list of GoodFunDate items; the setter keeps the given list itself, not a copy.
 */
package com.dalritro.blap.module.login.bean;

import java.util.List;

public class FunctionArry {
    private List<GoodFunDate> goodFunDateList;

    public List<GoodFunDate> getGoodFunDateList() {
        return goodFunDateList;
    }

    public void setGoodFunDateList(List<GoodFunDate> goodFunDateList) {
        this.goodFunDateList = goodFunDateList;
    }
}
