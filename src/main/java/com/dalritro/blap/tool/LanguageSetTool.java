/*
 * Switches the app's display language. setLanguage maps a few alternate codes to the forms this
 * app stores, saves the code as both the stored Language and the current language, reloads the
 * translation map through LanguageParserTool, and sets the matching Locale on the context's
 * resources. setInitSoftLanguage picks the code at startup, in this order: a language the user
 * chose earlier; the system locale when the saved system language is one of en, fr, es or pt;
 * otherwise the session's default. It then hands the code to setLanguage without marking it as
 * user-chosen.
 */
package com.dalritro.blap.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;

import java.util.Locale;

public class LanguageSetTool {
    /**
     * Examples of the remapping: "nb" becomes "no" and ends with Locale("nb"); "nl" becomes "af"
     * and ends with Locale("nl"); "cs-CZ" becomes "cs-cz" and Locale("cs").
     */
    public static void setLanguage(Context context, String language,String isSetlanguage) {
        if (language.equals("sv")) {
            language="sv-se";
        }else if (language.equals("cs")||language.equals("cs-CZ")) {
            language="cs-cz";
        }else if (language.equals("nl")) {
            language="af";
        }else if (language.equals("nb")) {
            language="no";
        }else if (language.equals("zh")) {
            language="zh-CN";
        }

        Language languageNew = YouRenPreferences.getLanguage(context);
        languageNew.setLanguageCode(language);

        // Only "1" sets the user-chosen flag; any other value leaves the saved flag as it was
        // rather than clearing it.
        if (isSetlanguage.equals("1")) {
            YouRenPreferences.saveIsSetLanguage(context, true);
        }
        //配置当前语言
        YRLog.e("保存当前语言", "LanguageSetTool  language="+language);
        YouRenPreferences.storeLanguage(context, languageNew);
        // The current language must be saved before the cache is cleared, because the reload reads
        // this value to pick which stored packet to load.
        YouRenPreferences.saveCurrentLanguage(language);
            //清除当前语言
            LanguageParserTool.getInstance().cleanLanguage();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // A code with no case here, such as "ar", keeps the locale already in the configuration.
        switch (language) {
            case "zh-CN":
                config.locale = Locale.CHINA;
                break;
            case "zh-TW":
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "en":
                config.locale = Locale.ENGLISH;
                break;
            case "ja":
                config.locale = Locale.JAPAN;
                break;
            case "th":
                config.locale = new Locale("th");
                break;
            case "it":
                config.locale = Locale.ITALIAN;
                break;
            case "ru":
                config.locale = new Locale("ru");
                break;
            case "de":
                config.locale = Locale.GERMAN;
                break;
            case "fr":
                config.locale = Locale.FRENCH;
                break;
            case "es":
                config.locale = new Locale("es");
                break;
            case "pt":
                config.locale = new Locale("pt");
                break;
            case "sv-se":
                config.locale = new Locale("sv");
                break;
            case "cs-cz":
                config.locale = new Locale("cs");
                break;
            case "af":
                config.locale = new Locale("nl");
                break;
            case "da":
                config.locale = new Locale("da");
                break;
            case "no":
                config.locale = new Locale("nb");
                break;
            case "ko":
                config.locale = new Locale("ko");
                break;
            case "pl":
                config.locale = new Locale("pl");
                break;
            case "sk":
                config.locale = new Locale("sk");
                break;
            case "vi":
                config.locale = new Locale("vi");
                break;
        }
        // Pushes the modified configuration back so later resource lookups on this context use the
        // new locale.
        resources.updateConfiguration(config, dm);
    }

    public static void setInitSoftLanguage(Context context, Session session) {
        Language language = YouRenPreferences.getLanguage(context);//获取语言对象
        //获取当前系统语言
        String currentLanguage;
        Locale locale;
        // From API 24 the first entry of the locale list is the primary system language; older
        // releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        currentLanguage = locale.getLanguage();
        YRLog.e("获取到的系统语言", currentLanguage + "-" + locale.getCountry());
        boolean isLanguage = YouRenPreferences.getIsSetLanguage(context);//true为用户设置
        YRLog.e("获取到的系统语言isLanguage=",""+isLanguage);
        if (isLanguage) {
            currentLanguage = language.getLanguageCode();
        } else {
            //非系统语言设置,若系统语言在美法西葡，取系统语言，其他就是取接口数据
            String sysLan = YouRenPreferences.getSystemLanguage();
            // For a system locale of zh-HK this yields "zh-TW"; for fr-FR the bare "fr" from
            // locale.getLanguage() stays as the code.
            if ("en,fr,es,pt".contains(sysLan)) {
                //取系统语言
                String languageAndCountry = locale.getLanguage() + "-" + locale.getCountry();
                if (languageAndCountry.equals("zh-CN")) {
                    currentLanguage = languageAndCountry;
                } else if (languageAndCountry.equals("zh-TW") || languageAndCountry.equals("zh-HK")) {
                    currentLanguage = "zh-TW";
                }
            } else {
                currentLanguage = session.getSystem().getDefaultLanguage();
            }
        }
        YRLog.e("设置的语言SelectAreaActivity", currentLanguage);
        // Stores a fresh Language holding only the code; setLanguage then reads it back,
        // normalizes the code and stores it again, and "0" keeps the user-chosen flag from being
        // set.
        Language languageNew = new Language();
        languageNew.setLanguageCode(currentLanguage);
        YouRenPreferences.storeLanguage(context, languageNew);//保存语言对象当前语言
        LanguageSetTool.setLanguage(context, currentLanguage,"0");
    }
}
