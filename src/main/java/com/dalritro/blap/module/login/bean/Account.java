/*
 * Holds an account name and password; the password can be set but has no getter here.
 */
package com.dalritro.blap.module.login.bean;

public class Account {
    private String account;
    private String passWord;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
