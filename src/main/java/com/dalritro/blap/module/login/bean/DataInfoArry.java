/*
 * Wraps a list of DeviceDataInfo; getter and setter pass the same list reference, so changes made
 * through either side are seen by the other.
 */
package com.dalritro.blap.module.login.bean;

import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;

import java.util.List;

public class DataInfoArry {
    private List<DeviceDataInfo> deviceDataInfoList;

    public List<DeviceDataInfo> getDeviceDataInfoList() {
        return deviceDataInfoList;
    }

    public void setDeviceDataInfoList(List<DeviceDataInfo> deviceDataInfoList) {
        this.deviceDataInfoList = deviceDataInfoList;
    }
}
