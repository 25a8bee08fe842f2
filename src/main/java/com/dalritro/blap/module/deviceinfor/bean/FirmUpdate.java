/*
 * Holds an IP address that can be read but not set here.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class FirmUpdate {
    private String ip;

    public String getIp() {
        return ip;
    }
}
