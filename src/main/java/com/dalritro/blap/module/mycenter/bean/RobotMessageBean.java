/*
 * Groups a robot's device name, robot name and image with one MessageBean; it offers getters only,
 * so it has no setter for any of these fields.
 */
package com.dalritro.blap.module.mycenter.bean;

public class RobotMessageBean {
    private String deviceName;
    private String robotName;
    private String robotImg;
    private MessageBean message;

    public String getDeviceName() {
        return deviceName;
    }

    public String getRobotName() {
        return robotName;
    }

    public String getRobotImg() {
        return robotImg;
    }

    public MessageBean getMessage() {
        return message;
    }
}
