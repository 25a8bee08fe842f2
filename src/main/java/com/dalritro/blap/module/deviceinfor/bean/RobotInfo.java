/*
 * Holds one robot's device id as text, with a getter and setter.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class RobotInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
