/*
 * Holds the translated UI strings of the current language in one static map, loaded from
 * preferences for the language code saved as current. getStringValue reads it, reloading once on a
 * miss and falling back to the key. setLanguageDate installs and stores a new map, and
 * cleanLanguage reloads it after the current language changes. subStringLanguage asks the server
 * for the packet of each shown language whose code is in the en, fr, es, pt list.
 */
package com.dalritro.blap.tool;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanguageParserTool {
    /**
     * Replaced outright by init and setLanguageDate, so any code still holding an older reference
     * keeps reading the old map.
     */
    public static Map<String, String> languageMap = new ArrayMap<>();
String TAG="解析XML语言数据";

    public static synchronized LanguageParserTool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LanguageParserTool INSTANCE = new LanguageParserTool();
    }

    /**
     * Example: with no entry for "ok_btn" the map is reloaded, still misses, and "ok_btn" is
     * returned; a stored value containing a backslash followed by n comes back with a real line
     * break there.
     */
    public String getStringValue(String key) {
        String value = languageMap.get(key);
        if (TextUtils.isEmpty(value)) {
            init();
            value = languageMap.get(key);
        }
        // Fall back to the key itself when no translation exists
        if (TextUtils.isEmpty(value)&&!key.equals("languageVer")) {
            value = key;
        }
        // Only "languageVer" can arrive here null or empty, since any other empty key was replaced
        // by the key itself; a missing version returns null.
        if (value != null) {
            return value.replace("\\n","\n");
        } else {
            return value;
        }
    }

    public void cleanLanguage() {
        languageMap.clear();
        init();
    }
 public void setLanguageDate(String language,Map<String, String> mapLanguage) {
     languageMap.clear();
     languageMap = mapLanguage;
     YouRenPreferences.putLanguageData(language, languageMap);
 }
    public void init(){
        long startTime = System.currentTimeMillis();
        Log.e(TAG, "开始解析时间=" + startTime);
        // Must run after the current language is saved, or the packet of the previous code is
        // loaded.
        String languageCode = YouRenPreferences.getCurrentLanguage();
        languageMap = YouRenPreferences.getLanguageData(languageCode);
    }

    public String getLanguageVer(String language) {
        Map<String, String> languageMap = YouRenPreferences.getLanguageData(language);
        // Uses the stored packet for the given code rather than the shared map; an empty or
        // missing version gives "".
        String languageVer = languageMap.get("languageVer");
        if (TextUtils.isEmpty(languageVer)) {
            languageVer = "";
        }
        return languageVer;
    }
    public void subStringLanguage() {
        Session session = YouRenPreferences.getSession(DalriTroApplication.getInstance());
        List<String> languageCodes = new ArrayList<>() ;
        if (session.getSystem() != null && session.getSystem().getShowLanguage() != null) {
            String listLanguage = session.getSystem().getShowLanguage();
            List<Language> localLanguage = YouRenSdkUtil.getLanguage(DalriTroApplication.getInstance(), listLanguage);
            for (Language lan : localLanguage) {
                YRLog.e("后台静默下载语言包获取数据 languageCode=", " " + lan.getLanguageCode());
                // A code is kept only when its text is contained in this comma-joined string.
                if("en,fr,es,pt".contains(lan.getLanguageCode())){
                    languageCodes.add(lan.getLanguageCode());
                }
            }
        }
        if(languageCodes.size()>0){
            for (String languageCode : languageCodes) {
                changeLanguage(languageCode);
            }
        }
    }

    public void changeLanguage(String languageCode) {
            YRLog.e("后台静默下载语言包languageCode=", " " + languageCode);
            LoginApi.getCompanyLanguagePacketContent(languageCode, "", new YRResultCallback<Map<String, String>>() {
                @Override
                public void onSuccess(ResultCall<Map<String, String>> data) {
                    YRLog.e("解析的语言大小", data.getData().size() + "");
                }

                @Override
                public void onError(YRErrorCode errorCode) {
                }
            });
    }
}
