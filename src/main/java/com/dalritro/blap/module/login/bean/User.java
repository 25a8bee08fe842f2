/*
 * Holds a user's id, nickname and face image; only the id is readable, the other two are set only.
 */
package com.dalritro.blap.module.login.bean;

public class User {
    private String userId;
    private String nickName;
    private String faceImg;

    public String getUserId() {
        return userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
