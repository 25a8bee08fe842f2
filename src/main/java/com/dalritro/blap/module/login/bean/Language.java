/*
 * Holds one language code; YouRenSdkUtil.getLanguage makes one per code in showLanguage, trimmed.
 */
package com.dalritro.blap.module.login.bean;

public class Language {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
