/*
 * Read-only message record: its text, a new-message marker kept as a string, and the message time
 * as text.
 */
package com.dalritro.blap.module.mycenter.bean;

public class MessageBean {
    private String msg;
    private String isHadNewMsg;
    private String msgTime;

    public String getMsg() {
        return msg;
    }

    public String getIsHadNewMsg() {
        return isHadNewMsg;
    }

    public String getMsgTime() {
        return msgTime;
    }
}
