package com.dalritro.blap.utils;

import android.content.Context;

import com.dalritro.blap.R;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.module.login.bean.Language;

import java.util.ArrayList;
import java.util.List;

public class YouRenSdkUtil {
    /**
     * 用户所属地区, emptied whenever a new area is saved.
     */
    public static String BL_AREA = "";
    /**
     * 当前账号, set by YouRenPreferences.storeAccount.
     */
    public static String ACCOUNT = "";
    /**
     * The Triple-DES key (24 bytes) that the stored account is encrypted with.
     */
    public static final String SIGNKEY = "Q43ZSKF8sClsBvIWE4Dpo6kQ";

    /**
     * The backend's address, from the server_url setting. The caller's tag and text are logged
     * with it.
     */
    public static String getUrl(String tag, String text) {
        String url = DalriTroApplication.getInstance().getString(R.string.server_url);
        YRLog.d(tag, text + "=" + url);
        return url;
    }

    /**
     * The IM server's address, from the im_url setting.
     */
    public static String getIMUrl() {
        return DalriTroApplication.getInstance().getString(R.string.im_url);
    }

    /**
     * One Language for each code in the comma-separated showLanguage text, in its order.
     */
    public static List<Language> getLanguage(Context context, String showLanguage) {
        List<Language> languages = new ArrayList<>();
        for (String code : showLanguage.split(",")) {
            Language language = new Language();
            language.setLanguageCode(code.trim());
            languages.add(language);
        }
        return languages;
    }
}
