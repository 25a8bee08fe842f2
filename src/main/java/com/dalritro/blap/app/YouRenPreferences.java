/*
 * Persists the app's login, language, robot, camera, map and notification state in Android
 * SharedPreferences through static save and get pairs. Each pair opens a named preferences file,
 * usually named after its key constant, writes with apply (putLanguageData alone uses commit) and
 * reads back with a default, so a pair only works while both halves agree on file, key and
 * default. Objects are stored as JSON through Gson or fastjson; per-device data is keyed by device
 * id and per-user data by the user id that storeUserInfo saves. Methods without a Context reach
 * the preferences through DalriTroApplication.getInstance(), and getTimesTamp, getSysTimes, getLg
 * and getSl cache session values in static fields that storeSession partly resets.
 */
package com.dalritro.blap.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.EditiMapData;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.DataInfoArry;
import com.dalritro.blap.module.login.bean.FunctionArry;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.sign.DES3edeHelper;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly, and nothing but matching file names,
 * keys and defaults ties each save method to its get method.
 */
public class YouRenPreferences {
    /**
     * 保存从界面选择的地址id
     */
    private static final String PREFERENCE_SELECT_AREA = "com_fagor_bot_yr_select_area";

    public static final String REMEMBER_PHONE = "com_fagor_bot_yr_phone";
    /**
     * Used as both the file name and the key for the token saved by saveGooleToken.
     */
    private static final  String PREFERENCE_SELECT_GOOGLE= "com_fagor_bot_google_token";
    /**
     * 将获取到的appid保存到 SharedPreferences 中
     */
    public static final String PREFERENCE_APPID = "com_fagor_bot_yrsdk_appid";

    /**
     * 保存当前语言标识例如：zh,en,de 等
     */
    private static final String PREFERENCE_USER_LANGUAGE = "com_fagor_bot_yrb_user_language";
    /**
     * File for the device language saved by saveSystemLanguage; the value lives under the key
     * system_Language, not under this name.
     */
    private static final String PREFERENCE_SYSTEM_LANGUAGE = "com_fagor_bot_dalritro_system_language";
    /**
     * 保存是否进行过语言设置
     */
    private static final String PREFERENCE_USER_IS_SET_LANGUAGE = "com_fagor_bot_yrb_user_isSetLanguage";
    /**
     * 保存用户账号信息 由于保存的是加密字符串
     */
    private static final String PREFERENCE_USER_ACCOUNT = "com_fagor_bot_yrb_user_account";
    /**
     * File that holds one agreement flag per phone number or email, each stored under that account
     * string itself as the key.
     */
    private static final String PREFERENCE_IS_ACCEPT_AGREEMENT = "com_fagor_bot_yrb_is_accept_agreement";
    /**
     * 保存用户信息
     */
    private static final String PREFERENCE_USER_INFO = "com_fagor_bot_yrb_userInfo";
    /**
     * Key for the user id inside the user-info file, written together with the user JSON by
     * storeUserInfo so getUserId can read it without parsing the JSON.
     */
    private static final String PREFERENCE_USER_ID = "com_fagor_bot_yrb_user_id";
    /**
     * 保存机器人信息
     */
    private static final String PREFERENCE_ROBOTMSG = "com_fagor_bot_robot_message";
    /**
     * File for the default robot device id; the value sits under the key
     * ble_default_robot_deviceId.
     */
    private static final String PREFERENCE_DEFAULT_ROBOT_DEVICEID = "com_fagor_bot_dalritro_default_robot_deviceId";
    /**
     * File for the link type; the value sits under the key LinkType.
     */
    private static final String LINK_TYPE = "com_fagor_bot_link_type";
    /**
     * 是否是登录状态
     */
    private static final String PREFERENCE_IS_LOGIN = "com_fagor_bot_yrb_is_login";
    /**
     * 是否是java登录状态
     */
    private static final String PREFERENCE_IS_LOGIN_JAVA = "com_fagor_bot_yrb_is_login_java";
    /**
     * 是否正在进行java用户升级中
     */
    private static final String PREFERENCE_IS_IN_UPDATE = "com_fagor_bot_yrb_is_in_update";
    /**
     * 登录成功后保存的session
     */
    private static final String PREFERENCE_SESSION = "com_fagor_bot_dalritro_session";
    /**
     * File for the has and appointdialog strings; its own name is also the key under which has is
     * stored.
     */
    private static final String PREFERENCE_SELECT_MATER = "com_fagor_bot_mater";
    /**
     * File that holds the per-user devicePushMsg and sharePushMsg flags.
     */
    private static final String PREFERENCE_UNREAD_COUNT = "com_fagor_bot_unread_count";
    /**
     * 是否销毁了主页面
     */
    private static final String PREFERENCE_IS_DESTROY_MAIN = "com_fagor_bot_yrb_is_destroy_main";
    /**
     * 保存当前语言标识
     */
    private static final String PREFERENCE_LANGUAGE_INDEX = "com_fagor_bot_dalritro_language_index";
    /**
     * Prefix joined with a language code to form a key in the config file; for example lang de
     * gives com.fagor.botlanguage_de.
     */
    private static final String PREFERENCE_LANGUAGE = "com.fagor.botlanguage_";
    public static final String PREFERENCE_WORD_UPDATETIME = "com_fagor_bot_yrb_word_update_time";
    /**
     * 是否用其他账号登录了
     */
    private static final String PREFERENCE_IS_LOGIN_IN_OTHER = "com_fagor_bot_yrb_is_login_in_other";
    /**
     * 是否是第一次
     */
    private static final String PREFERENCE_IS_FIRST = "com_fagor_bot_yr_is_first";
    /**
     * Cached values filled from the stored session by getSl and getLg; being public, other code
     * may also read or overwrite them.
     */
    public static String sl;
    public static String lg;

    /**
     * Set once getSl or getLg has found its value in the session; while set and the matching cache
     * is non-empty, the session is not read again.
     */
    private static boolean isGetSl = false;
    private static boolean isGetLg = false;

    /**
     * The flag has a file of its own; getFirstMessage returns true until false is saved here.
     */
    public static void saveFirstMessage(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_FIRST, isFirst);
        editor.apply();
    }

    /**
     * Stores the string under the file's own name as key; getHas returns 0 until something is
     * saved.
     */
    public static void saveHas(Context context, String has) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_MATER, has);
        editor.apply();
    }

    public static String getHas(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        String has = sharedPreferences.getString(PREFERENCE_SELECT_MATER, "0");
        return has;
    }

    /**
     * Shares the file with saveHas but uses the key appointdialog, so the two values are
     * independent; getHasAppoint also defaults to 0.
     */
    public static void saveHasAppoint(Context context, String hasappoint) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appointdialog", hasappoint);
        editor.apply();
    }

    public static String getHasAppoint(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        String has = sharedPreferences.getString("appointdialog", "0");
        return has;
    }


    /**
     * Saves the token under PREFERENCE_SELECT_GOOGLE; getGooleToken returns the literal Android
     * before any token has been stored.
     */
    public static void saveGooleToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_GOOGLE, token);
        editor.apply();
    }

    public static String getGooleToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString(PREFERENCE_SELECT_GOOGLE, "Android");
        return token;
    }

    public static boolean getFirstMessage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean(PREFERENCE_IS_FIRST, true);
        return isFirst;
    }

    /**
     * 保存当前用户手机号或邮箱所属地区
     *
     * @param context
     * @param selectarea
     */
    public static void saveSelectArea(Context context, String selectarea) {
        // Empties YouRenSdkUtil.BL_AREA, a static shared with other code, each time an area is
        // saved, whatever it held before.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        YouRenSdkUtil.BL_AREA = "";
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_AREA, selectarea);
        editor.apply();
    }

    /**
     * @param context
     * @return 获取到当前用户所属地区的id
     */
    public static String getSelectArea(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // Returns * when no area has been saved.
        String area = sharedPreferences.getString(PREFERENCE_SELECT_AREA, "*");
        return area;
    }

    /**
     * 保存用户账号信息
     */
    public static void storeAccount(Context context, Account account) {
        // The JSON is built first and YouRenSdkUtil.ACCOUNT is set to the plain account name
        // before encryption, so that static is updated even if encryption throws.
        String accountStr = new Gson().toJson(account);
        YouRenSdkUtil.ACCOUNT = account.getAccount();
        try {
            // If encrypt throws, accountStr keeps the plain JSON and that is what gets stored;
            // getAccount parses a string directly when it contains the text account.
            accountStr = DES3edeHelper.encrypt(accountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_USER_ACCOUNT, accountStr);
        editor.apply();
    }

    /**
     * 获取用户账号密码，密码已解密
     */
    public static Account getAccount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        // When nothing is stored, the default is the JSON of an account with empty name and
        // password.
        Account account = new Account();
        account.setAccount("");
        account.setPassWord("");
        String defaultAccount = new Gson().toJson(account);
        String accountStr = sharedPreferences.getString(PREFERENCE_USER_ACCOUNT, defaultAccount);
        // 明文JSON时无需解密
        if (!accountStr.contains("account")) {
            // A stored string carrying the marker 加密失败 yields the empty default account without
            // any decryption attempt.
            if (accountStr.contains("加密失败")) {
                return account;
            }
            // Decrypts with a DES3edeHelper built from the bytes of YouRenSdkUtil.SIGNKEY in the
            // platform default charset; storeAccount encrypts through the static
            // DES3edeHelper.encrypt, so a round trip depends on both using the same key.
            String des1Key = YouRenSdkUtil.SIGNKEY;
            DES3edeHelper des3 = new DES3edeHelper(des1Key.getBytes());
            accountStr = des3.decrypt(accountStr);
        }
        // When decryption yields the marker 解密失败, a fresh account with empty name and password is
        // returned instead of parsing.
        if (accountStr.equals("解密失败")) {
            Account account1 = new Account();
            account1.setPassWord("");
            account1.setAccount("");
            return account1;
        }
        // Any other string is parsed as Account JSON; a string that is not valid JSON makes Gson
        // throw.
        account = new Gson().fromJson(accountStr, Account.class);
        return account;
    }

    /**
     * 获取用户信息
     *
     * @param context Context
     */
    public static User getUserInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        // Missing data yields a User with empty nickname and face image rather than null, because
        // the default is that user's JSON.
        User userInfo = new User();
        userInfo.setNickName("");
        userInfo.setFaceImg("");
        String userstr = sharedPreferences.getString(PREFERENCE_USER_INFO, new Gson().toJson(userInfo));
        userInfo = new Gson().fromJson(userstr, User.class);
        return userInfo;
    }

    /**
     * 获取用户的userId
     *
     * @param context Context
     */
    public static String getUserId(Context context) {
        // Reads the separate id key that storeUserInfo writes beside the JSON; returns an empty
        // string before any user is stored, and several per-user keys below are built from it.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_USER_ID, "");
    }

    public static void storeUserInfo(Context context, User userInfo) {
        String userStr = new Gson().toJson(userInfo);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_USER_INFO, userStr);
        // The id is copied to its own key in the same edit, so the user JSON and getUserId's value
        // are written by one apply.
        editor.putString(PREFERENCE_USER_ID, userInfo.getUserId());
        editor.apply();
    }

    /**
     * 清除保存的用户账号信息
     */
    public static void cleanAccount(Context context) {
        // clear() wipes the whole account file; storeAccount writes only PREFERENCE_USER_ACCOUNT
        // there, so this removes the saved account and nothing else.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * 保存机器人信息
     */
    public static void storeRobotMsg(Context context, RobotMsg robotMsg) {
        // Serialised with fastjson, while the default in getRobotMsg is built with Gson; both
        // produce plain JSON that fastjson parses back.
        String robotString = JSON.toJSONString(robotMsg);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_ROBOTMSG, robotString);
        // apply updates the in-memory preferences at once, so the push-manager refresh and the
        // RxBus subscribers that follow can already read the new message through getRobotMsg.
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotMsg);
    }

    /**
     * 获取机器人信息
     */
    public static RobotMsg getRobotMsg(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        // A missing record parses to a RobotMsg with empty appKey and deviceId rather than null.
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("");
        robotMsg.setDeviceId("");
        String robotStr = sharedPreferences.getString(PREFERENCE_ROBOTMSG, new Gson().toJson(robotMsg));
        robotMsg = JSON.parseObject(robotStr, RobotMsg.class);
        return robotMsg;
    }

    /**
     * 取出登录成功后保存的session
     */
    public static Session getSession(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // Returns null when nothing is stored, because Gson maps an empty string to null;
        // getSysTimes, getLg and getSl check for that.
        String sessionJson = sharedPreferences.getString("my_session", "");

        Session session = new Gson().fromJson(sessionJson, Session.class);
        return session;
    }

    /**
     * 将登录时的session保存起来
     */
    public static void storeSession(Context context, Session session) {
        // Clears both caches before saving, so the next getTimesTamp and getSysTimes read this
        // session instead of the previous one.
        INIT_SYS_TIME = "";
        INIT_TIME_TEMP = 0;
        // The save time in milliseconds is stamped into the session and is what getTimesTamp later
        // returns.
        session.setTimesTamp(System.currentTimeMillis());
        String sessionJson = new Gson().toJson(session);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("my_session", sessionJson);
        editor.apply();
    }

    public static long getTimesTamp() {
        // 0 means not cached yet; it stays 0 while no session is stored, so every call reads and
        // parses the file again until one is.
        if (INIT_TIME_TEMP == 0) {
            DalriTroApplication context = DalriTroApplication.getInstance();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
            String sessionJson = sharedPreferences.getString("my_session", "");
            Session session = new Gson().fromJson(sessionJson, Session.class);
            // Before the first login no session is stored, Gson gives null, and 0 is returned.
            if (session != null) {
                INIT_TIME_TEMP = session.getTimesTamp();
            }
        }
        return INIT_TIME_TEMP;
    }

    public static String getSysTimes() {
        // Caches sysTime only when it is non-empty; an absent or empty value leaves INIT_SYS_TIME
        // empty, and the session is parsed again on the next call.
        if (INIT_SYS_TIME.equals("")) {
            Session session = getSession(DalriTroApplication.getInstance());
            if (session != null && session.getSoft() != null) {
                if (!TextUtils.isEmpty(session.getSoft().getSysTime())) {
                    INIT_SYS_TIME = session.getSoft().getSysTime();
                }
            }
        }
        return INIT_SYS_TIME;
    }

    /**
     * 保存的当前语言标识
     */
    public static void storeLanguage(Context context, Language language) {
        String languagestr = new Gson().toJson(language);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_USER_LANGUAGE, languagestr);
        editor.apply();
    }

    /**
     * 取出当前保存的语言标识
     */
    public static Language getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        Language language = new Language();
        // Placeholder code returned when nothing has been stored, letting callers tell that case
        // from a real language code.
        language.setLanguageCode("meiyoushezhi");
        String languagestr = sharedPreferences.getString(PREFERENCE_USER_LANGUAGE, new Gson().toJson(language));
        language = new Gson().fromJson(languagestr, Language.class);
        YRLog.e("取出保存的语言标识", language.getLanguageCode());
        return language;
    }

    /**
     * 将当前有不有设置过语言
     */
    public static void saveIsSetLanguage(Context context, boolean isSetLanguage) {
        // This flag and the isNowSetlanguage flag share one file under different keys; both
        // default to false.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, isSetLanguage);
        editor.apply();
    }

    public static boolean getIsSetLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, false);
    }

    public static void saveIsNowSetLanguage(Context context, boolean isSetLanguage) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isNowSetlanguage", isSetLanguage);
        editor.apply();
    }

    public static boolean getIsNowSetLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isNowSetlanguage", false);
    }

    /**
     * 保存/获取当前的语言标识
     */
    public static void saveCurrentLanguage(String currentLanguage) {
        // Uses the application instance, so it needs no Context; getCurrentLanguage returns en
        // until a value is saved.
        YRLog.e("保存的语言标识currentLanguage=", currentLanguage);
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currentLanguage", currentLanguage);
        editor.apply();
    }

    public static String getCurrentLanguage() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_PRIVATE);
        return sharedPreferences.getString("currentLanguage", "en");
    }

    /**
     * Saved under the key system_Language in its own file; getSystemLanguage returns an empty
     * string until set.
     */
    public static void saveSystemLanguage(String systemLanguage) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("system_Language", systemLanguage);
        editor.apply();
    }

    public static String getSystemLanguage() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("system_Language", "");
        YRLog.e("获取到的系统语言systemLanguage=", language + "");
        return language;
    }

    /**
     * 保存用户是否登录
     */
    public static void saveIsLogin(Context context, boolean mIsLogin) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN, mIsLogin);
        editor.apply();
        // Besides the stored flag, the in-memory DalriTroApplication.mIsLogin is updated. getIsLogin
        // reads only the stored flag.
        DalriTroApplication.mIsLogin = mIsLogin;
    }

    public static boolean getIsLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_LOGIN, false);
    }

    /**
     * 保存java登录状态
     */
    public static void saveIsLoginJava(Context context, boolean isLoginJava) {
        // Each login-related flag below lives in a file named after its key and reads as false
        // until saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN_JAVA, isLoginJava);
        editor.apply();
    }

    public static boolean getIsLoginJava(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_LOGIN_JAVA, false);
    }

    /**
     * 保存java用户正在进行数据升级
     */
    public static void saveIsInUpdate(Context context, boolean isInUpdate) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_IN_UPDATE, isInUpdate);
        editor.apply();
    }

    /**
     * Reads the flag that saveIsInUpdate writes.
     */
    public static boolean getIsLogInUpdate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_IN_UPDATE, false);
    }

    /**
     * 保存是否正在销毁主页面
     */
    public static void saveIsDestroyMain(Context context, boolean isDestroyMain) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_DESTROY_MAIN, isDestroyMain);
        editor.apply();
    }

    public static boolean getIsDestroyMain(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_DESTROY_MAIN, false);
    }

    public static void saveImei(Context context, String imei) {
        // The imei shares the session file with my_session and my_oss_wifi, under the key
        // ble_imei.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ble_imei", imei);
        editor.apply();
    }

    public static String getImei(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // A fixed fallback string is returned when no imei has been saved.
        return sharedPreferences.getString("ble_imei", "9DDDF85AFF0A87974");
    }

    public static void saveDefaultRobotDeviceId(Context context, String deviceId) {
        // Stored under ble_default_robot_deviceId; getDefaultRobotDeviceId returns an empty string
        // until set.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ble_default_robot_deviceId", deviceId);
        editor.apply();
    }

    public static String getDefaultRobotDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        return sharedPreferences.getString("ble_default_robot_deviceId", "");
    }

    /**
     * 是否用其他账号登录了
     */
    public static void saveIsLoginInOther(Context context, boolean isLoginInOther) {
        // The flag is stored under the key login_in_other, not under the file name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("login_in_other", isLoginInOther);
        editor.apply();
    }

    public static boolean getIsLoginInOther(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("login_in_other", false);
    }


    public static FaultNotificationInfo getRobotFaultNotification(Context context, String did) {
        // Per-device record keyed by did; returns null when none is stored, since Gson maps the
        // empty default to null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        String robotFaultNotification = sharedPreferences.getString(did, "");
        FaultNotificationInfo faultNotificationInfo = new Gson().fromJson(robotFaultNotification, FaultNotificationInfo.class);
        return faultNotificationInfo;
    }

    public static void setRobotFaultNotification(Context context, FaultNotificationInfo faultNotification, String did) {
        // Overwrites any earlier record for the same did.
        String faultNotificationStr = new Gson().toJson(faultNotification);
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, faultNotificationStr);
        editor.apply();
    }

    /**
     * Declared after its use; as a compile-time constant it is available to the methods above
     * regardless of order.
     */
    private static final String ROBOT_FAULT_NOTIFICATION = "com_fagor_bot_ROBOT_FAULT_NOTIFICATION";

    /**
     * Returns null for a did with nothing stored, since Gson maps the empty default to null.
     */
    public static AppointmentTime getAppointmentTime(Context context, String did) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        String appointmentTimeStr = sharedPreferences.getString(did, "");
        AppointmentTime appointmentTime = new Gson().fromJson(appointmentTimeStr, AppointmentTime.class);
        return appointmentTime;
    }

    public static void setAppointmentTime(Context context, AppointmentTime appointmentTime, String did) {
        String appointmentTimeStr = new Gson().toJson(appointmentTime);
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, appointmentTimeStr);
        editor.apply();
    }

    /**
     * 预约功能中保存的数据
     */
    private static final String ROBOT_APPOINTMENT_TIME = "com_fagor_bot_dalritro_appointment_time";
    /**
     * 保存机器人的ip和端口信息
     */
    private static final String ROBOT_DEVICE_INFO = "com_fagor_bot_robot_device_info";

    /**
     * Only ip and port are stored, as DeviceInfo JSON per did; a second call for the same did
     * replaces both.
     */
    public static void storeDeviceInfo(Context context, String ip, String port, String did) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp(ip);
        deviceInfo.setDevicePort(port);
        String deviceInfoStr = new Gson().toJson(deviceInfo);
        YRLog.e("保存机器内网IP和端口号", deviceInfoStr + "");
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, deviceInfoStr);
        editor.apply();
    }

    public static DeviceInfo getDeviceInfo(Context context, String did) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp("");
        deviceInfo.setDevicePort("");
        // An unknown did gives a DeviceInfo with empty ip and port rather than null.
        String deviceinfoStr = sharedPreferences.getString(did, new Gson().toJson(deviceInfo));
        YRLog.e("取出机器内网IP和端口号", deviceinfoStr + "");

        deviceInfo = new Gson().fromJson(deviceinfoStr, DeviceInfo.class);
        return deviceInfo;
    }

    /**
     * 保存和取出固件升级需要保存的数据
     */
    private static final String ROBOT_FIRMWARE_UPDATE = "com_fagor_bot_robot_firmware_update";

    /**
     * Stores the caller's string unchanged per did, without parsing; getFirmwareUpdate returns an
     * empty string when absent.
     */
    public static void setFirmwareUpdate(Context context, String did, String firmwareUpdateStr) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, firmwareUpdateStr);
        editor.apply();
    }

    public static String getFirmwareUpdate(Context context, String did) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(did, "");
    }

    private static final String VERSION_UPDATE = "com_fagor_bot_robot_version_update";

    /**
     * Application-wide rather than per device: one systemversion value, read back as an empty
     * string until saved.
     */
    public static void storeVersion(String version) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("systemversion", version);
        editor.apply();
    }

    public static String getVersion() {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);
        return sharedPreferences.getString("systemversion", "");
    }

    /**
     * 是否接受了服务协议
     *
     * @param context
     * @param phone   用户手机或邮箱
     */
    public static void saveIsAcceptAgreement(Context context, String phone,
                                             boolean isAccept) {
        // Each phone or email is its own boolean key, so accepting for one account marks no other.
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(phone, isAccept);
        editor.apply();
    }

    /**
     * 是否接受了服务协议
     *
     * @param context
     * @param phone   用户手机或邮箱
     */
    public static boolean getIsIsAcceptAgreement(Context context,
                                                 String phone) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // False until saveIsAcceptAgreement stores true for that exact string.
        return sharedPreferences.getBoolean(phone, false);
    }

    private static final String CAMERA_PASSWORD = "com_fagor_bot_camera_password";

    /**
     * 保存摄像头界面状态
     */
    private static final String PREFERENCE_CAMERA_STATE = "com_fagor_bot_preference_camera_state";

    /**
     * 保存摄像头界面的状态
     */
    public static void saveCameraState(Context context, String deviceId, String sn,
                                       int cameraModel, boolean isAudioTrack, int definition) {
        // One preferences file per serial number: the name is the constant with sn appended, so a
        // null sn gives a file name ending in null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCE_CAMERA_STATE + sn, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceId", deviceId);
        // A cameraModel of 4 is stored as 0, other values unchanged; saving 4 and then calling
        // getCameraState yields 0.
        editor.putInt("cameraModel", (cameraModel == 4) ? 0 : cameraModel);
        editor.putBoolean("isAudioTrack", isAudioTrack);
        editor.putInt("definition", definition);
        editor.apply();
    }

    /**
     * 取出摄像头界面的状态
     */
    public static CameraStateBean getCameraState(Context context, String sn) {
        // Reads the file for this sn; when nothing was saved, deviceId is empty, cameraModel 0,
        // audio off and definition -1.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCE_CAMERA_STATE + sn, Context.MODE_PRIVATE);
        CameraStateBean bean = new CameraStateBean();
        bean.setDeviceId(sharedPreferences.getString("deviceId", ""));
        bean.setCameraModel(sharedPreferences.getInt("cameraModel", 0));

        bean.setAudioTrack(sharedPreferences.getBoolean("isAudioTrack", false));
        bean.setDefinition(sharedPreferences.getInt("definition", -1));
        return bean;
    }

    /**
     * 将当前扫地机器人的Id保存起来，放在列表最前面，最多保留6个
     */
    public static void saveRobotId(Context context, String robotId) {
        // The list lives in the robot-message file under a key made of a fixed prefix plus
        // getUserId, so each user id has its own list.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String robotIds = getRobotIds(context);
        YRLog.e("将要保存的robotId=", robotId);
        // Builds a comma-separated list with robotId in front. For example, stored "b,c" plus "a"
        // gives "a,b,c". Stored "a,b,c" plus "c" removes "c" and gives "c,a,b". An empty stored
        // list stores robotId alone.
        if (!robotIds.equals("")) {
            // Ids are matched whole, between commas, so an id that is part of another id ("b" in
            // "ab") neither counts as stored nor changes that other id.
            String listedIds = "," + robotIds + ",";
            if (!listedIds.contains("," + robotId + ",")) {
                robotId = robotId + ","+ robotIds;
            }else {
                // The existing occurrence is removed before re-adding so the id appears once, at
                // the front. What is left keeps a leading comma; a trailing one is dropped by the
                // split below.
                robotIds = listedIds.replace("," + robotId + ",", ",");
                robotId = robotId + robotIds;
            }
        }
        // split drops trailing empty strings, which removes the trailing comma the replace branch
        // leaves behind.
        List<String> robotidList = Arrays.asList(robotId.split(","));
        String robotIdstr = "";
        // Keeps entries 0 to 5 and stops after index 5, so at most six ids are stored. Example:
        // stored a,b,c,d,e,f plus new g gives g,a,b,c,d,e,f before this loop, and f is cut.
        for (int i = 0; i < robotidList.size(); i++) {
            YRLog.e("处理后的111 list.get(i)=", robotidList.get(i));
            if (i == 0) {
                robotIdstr = robotidList.get(0);
            } else {
                if (i == 5) {
                    robotIdstr += "," + robotidList.get(i);
                    break;
                } else {
                    robotIdstr += "," + robotidList.get(i);
                    YRLog.e("处理后的的111robotIdStr=", robotIdstr);
                }
            }
        }
        YRLog.e("处理后的的robotIdStr=", robotIdstr);

        // Must match the key expression in getRobotIds; the user id is read at call time, so
        // saving before storeUserInfo files the list under the prefix alone.
        editor.putString("66a38cf2fbc74005b0c5f6a72e27d90e"+getUserId(context), robotIdstr);
        editor.apply();
    }

    /**
     * Returns an empty string when this user has no list, which saveRobotId treats as no stored
     * ids.
     */
    public static String getRobotIds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        String robotIds = sharedPreferences.getString("66a38cf2fbc74005b0c5f6a72e27d90e"+getUserId(context), "");
        YRLog.e("取出保存的robotIds=", robotIds);
        return robotIds;
    }

    public static String getLg() {
        // Re-reads the session when not cached or lg is empty. A missing value sets lg to 0 but
        // leaves isGetLg false, so the next call looks again; storeSession does not clear isGetLg,
        // so a non-empty lg is returned unchanged until something empties it.
        if (!isGetLg || TextUtils.isEmpty(lg)) {
            Session session = getSession(DalriTroApplication.getInstance());
            if (session != null && session.getSoft() != null && session.getSoft().getLg() != null) {
                isGetLg = true;
                lg = session.getSoft().getLg();
            }else {
                lg = "0";
            }

        }
        return lg;
    }
   public static String getSl() {
        // Same caching as getLg, applied to sl and isGetSl.
        if (!isGetSl || TextUtils.isEmpty(sl)) {
            Session session = getSession(DalriTroApplication.getInstance());
            if (session != null && session.getSoft() != null && session.getSoft().getSl() != null) {
                isGetSl = true;
                sl = session.getSoft().getSl();
            }else {
                sl = "0";
            }
        }
        return sl;
    }
    /* 设置没设别能够选择的功能，需要保存的数据 */
    private static final String PREFERENCE_DEVICE_FUNCTION = "com_fagor_bot_dalritro_device_function";

    /**
     * Wraps the list in FunctionArry so Gson writes one object, stored per did in the function
     * file.
     */
    public static void saveDeviceFunction(List<GoodFunDate> goodFunDateList, String did) {
        FunctionArry functionArry = new FunctionArry();
        functionArry.setGoodFunDateList(goodFunDateList);
        String goodFunDateListStr = new Gson().toJson(functionArry);
        YRLog.e("保存设备配置的功能", goodFunDateListStr);
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, goodFunDateListStr);
        editor.apply();
    }

    public static List<GoodFunDate> getDeviceFunction(String did) {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        List<GoodFunDate> goodFunDateList = new ArrayList<GoodFunDate>();
        FunctionArry functionArry = new FunctionArry();
        functionArry.setGoodFunDateList(goodFunDateList);
        // The default is the JSON of a wrapper holding an empty list, so an unknown did returns an
        // empty list.
        String goodFunDateListStr = sharedPreferences.getString(did, new Gson().toJson(functionArry));
        YRLog.e("取出设备配置的功能", goodFunDateListStr);
        functionArry = new Gson().fromJson(goodFunDateListStr, FunctionArry.class);
        goodFunDateList = functionArry.getGoodFunDateList();
        return goodFunDateList;
    }

    /**
     * 保存偏好
     */
    private static String FIRMWARE_NAME = "com_fagor_bot_firmware_name";

    /**
     * 获取偏好
     */
    public static String getFirmwareName() {
        // FIRMWARE_NAME is not final and names one file shared by the firmware name, model name,
        // firmwareUpdate, pairing type, device type and location-permission flag, each under its
        // own key.
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns * when no firmware name was saved; getModelName uses the same default.
        return sharedPreferences.getString("firmwarename", "*");
    }

    /**
     * 保存偏好
     *
     * @param firmwareName
     */
    public static void saveFirmwareName(String firmwareName) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("firmwarename", firmwareName);
        editor.apply();
    }

    /**
     * 获取偏好
     */
    public static String getModelName() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("modelname", "*");
    }

    /**
     * 保存偏好
     *
     * @param modelName
     */
    public static void saveModelName(String modelName) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("modelname", modelName);
        editor.apply();
    }

    /**
     * Replaces the single firmwareUpdate entry; the value is not kept per device.
     */
    public static void saveFimUpdate(FirmUpdate firmUpdate) {
        String firmUpdateStr = new Gson().toJson(firmUpdate);
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("firmwareUpdate", firmUpdateStr);
        editor.apply();
    }

    public static FirmUpdate getFimUpdate() {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // When nothing is saved, the result is a FirmUpdate from its no-argument constructor, and
        // getIp of that object is what gets logged.
        FirmUpdate firmUpdateDef = new FirmUpdate();
        String firmUpdateStr = sharedPreferences.getString("firmwareUpdate", new Gson().toJson(firmUpdateDef));
        FirmUpdate firmUpdate = new Gson().fromJson(firmUpdateStr, FirmUpdate.class);
        YRLog.e("取出保存的扫地机ip", firmUpdate.getIp());
        return firmUpdate;
    }

    public static final String IMAGE_QUALITY = "";
    /**
     * Query suffix appended to image URLs that asks the object-storage image service to resize the
     * image to 256 by 256.
     */
    public static final String PRODUCT_IMAGE = "?x-oss-process=image/resize,w_256,h_256";
    public static final String PRODUCT_DETAIL_IMAGE = "";
    private static final String PREFERENCE_WIFI_PASSWORD = "com_fagor_bot_yrb_wifi_password";
    /**
     * 记录当前机器人状态信息
     */
    private static final String PREFERENCE_ROBOTINFO = "com_fagor_bot_robot_info";
    /**
     * Not final; names the file shared across processes for the camera-hide flag.
     */
    private static String PROCESS_CAMERA_HIDE = "com.fagor.botprocess_camera_hide";

    /**
     * 多进程进行数据通信
     *
     * @param camera
     */
    public static void saveCameraHide(Context context, boolean camera) {
        // MODE_MULTI_PROCESS makes getSharedPreferences reload the file when another process
        // changed it; apply writes to disk asynchronously, so another process sees the value only
        // once that write has finished.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("bl_camera", camera);
        editor.apply();
    }

    public static boolean getCameraHide(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean("bl_camera", false);
    }

    private static final String MAP_VIEW_ANGLE = "com_fagor_bot_MAP_VIEW_ANGLE";

    public static void saveMapRotate(Context context, String deviceId, String sn, int rotate) {
        // Nothing is saved when deviceId is null or empty or sn is null; an empty sn is accepted.
        if (deviceId == null || deviceId.equals("") || sn == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is deviceId and sn joined with no separator; for example dev1 and A2 give
        // dev1A2.
        editor.putInt(deviceId + sn, rotate);
        editor.apply();
    }

    public static int getMapRotate(Context context, String deviceId, String sn) {
        // No guard here: null parts become the text null in the key, and a missing key gives 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(deviceId + sn, 0);
    }


    public static void saveWifiInfo(Context context, String wifiPassWord, String wifiName) {
        // Returns early for a null or empty password or a null name, so an empty password never
        // overwrites a saved one.
        if (wifiPassWord == null || wifiPassWord.equals("") || wifiName == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Wi-Fi name is the key, so one password is kept per network name and replaced on each
        // save.
        editor.putString(wifiName, wifiPassWord);
        editor.apply();
    }

    public static String getWifiInfo(Context context, String wifiName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);
        // An empty string means no password is stored for that name.
        return sharedPreferences.getString(wifiName, "");
    }

    public static void saveRobotInfo(RobotInfo robotInfo) {
        // Serialised with fastjson into its own file; after apply the push manager is refreshed
        // and the object is posted on RxBus, in the same order as storeRobotMsg.
        String robotInfoStr = JSON.toJSONString(robotInfo);
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_ROBOTINFO, robotInfoStr);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotInfo);
    }


    public static RobotInfo getRobotInfo() {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        // A missing record parses to a RobotInfo with an empty deviceId rather than null.
        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("");
        String robotStr = sharedPreferences.getString(PREFERENCE_ROBOTINFO, new Gson().toJson(robotInfo));
        robotInfo = JSON.parseObject(robotStr, RobotInfo.class);
        return robotInfo;
    }
    /***********
     *
     * 取出和储存STS对象
     ***********/

    public static OssBean getOssBean() {
        YRLog.e("取出OSS", "取出OSS");
        DalriTroApplication context = DalriTroApplication.getInstance();
        // Kept in the session file under my_oss_wifi; returns null when nothing is stored, since
        // Gson maps the empty default to null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        String ossBeanStr = sharedPreferences.getString("my_oss_wifi", "");
        OssBean ossBean = new Gson().fromJson(ossBeanStr, OssBean.class);
        return ossBean;
    }

    /*
    * 储存STS对象
    * */
    public static void storeOssBean(OssBean ossBean) {
        // Overwrites the stored OSS object in the session file; cleanAccount clears a different
        // file and leaves it in place.
        YRLog.e("保存OSS", "保存OSS");
        String ossBeanStr = new Gson().toJson(ossBean);
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("my_oss_wifi", ossBeanStr);
        editor.apply();
    }

    /*
    * 保存为字符串  本地语言
    * */
    public static void putLanguageData(String lang, Map<String, String> map) {
        // Builds the key in the config file; for example lang en gives com.fagor.botlanguage_en.
        String language = PREFERENCE_LANGUAGE + lang;
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // All entries go into one JSONObject wrapped in a one-element array, the shape
        // getLanguageData iterates over.
        JSONObject obj = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                // An entry whose put throws JSONException is skipped silently and the remaining
                // entries are kept.
                obj.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        array.put(obj);
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putString(language, array.toString());
        // commit writes synchronously and blocks the caller until the file is written, unlike the
        // apply calls in the other writers here.
        editor.commit();
    }
    /*
    * 获取为哈希列表  本地语言
    * */
    public static Map<String, String> getLanguageData(String lang) {
        String language = PREFERENCE_LANGUAGE + lang;
        Map<String, String> map = new HashMap<String, String>();
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // A missing key gives an empty string, which JSONArray cannot parse; the exception is
        // caught and an empty map is returned.
        String value = config.getString(language, "");
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                JSONArray names = obj.names();
                if (names != null) {
                    // Keys from later objects would overwrite earlier ones; data written by
                    // putLanguageData holds a single object.
                    for (int j = 0; j < names.length(); j++) {
                        String key = names.getString(j);
                        // getString returns non-string JSON values in their text form.
                        String v = obj.getString(key);
                        map.put(key, v);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }
    /**
     * Session timestamp cache for getTimesTamp; 0 means not loaded and is restored by
     * storeSession.
     */
    private static long INIT_TIME_TEMP;
    /**
     * sysTime cache for getSysTimes; empty means not loaded, and storeSession empties it again.
     */
    private static String INIT_SYS_TIME = "";

    /*
    *
    * 用于区分设备配对时主板的类型
    * */
    public static String getPeiWangDeviceType() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Pairing board type, 1 when unset; getDeviceType also defaults to 1 but uses the key
        // deviceType in the same file.
        return sharedPreferences.getString("peiWangDeviceType", "1");
    }

    public static void savePeiWangType(String peiWangDeviceType) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("peiWangDeviceType", peiWangDeviceType);
        editor.apply();
    }

    /**
     * 用于区分设备的类型
     */
    public static String getDeviceType() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        return sharedPreferences.getString("deviceType", "1");
    }

    public static void saveDeviceType(String deviceType) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceType", deviceType);
        editor.apply();
    }


    /**
     * Returns 0 when no link type has been saved.
     */
    public static String getLinkType() {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE);

        return sharedPreferences.getString("LinkType", "0");
    }

    public static void saveLinkType(String linkType) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LinkType", linkType);
        editor.apply();
    }

    /**
     * 缓存地图图片
     */
    private static final String MAP_VIEW_CACHE = "com_fagor_bot_map_view_cache";

    public static void saveMapCacheBitmap(Bitmap bitmap, String did) {
        // Nothing happens, and the bitmap is not recycled, when it is null or already recycled or
        // when did is null.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                if (did != null) {
                    try {
                        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 25 out of 100 shrinks the Base64 string at the cost of a lossy
                        // image; JPEG also drops any alpha channel.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);
                        String imageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        editor.putString(did, imageBase64);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block recycles the caller's bitmap whether or not saving
                        // succeeded, so the caller must not draw or reuse it after this call.
                        try {
                            if (bitmap!=null&&!bitmap.isRecycled()){
                                bitmap.recycle();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    public static Bitmap getMapCacheBitmap(String did) {
        // A null or empty did returns null at once without touching the preferences.
        if (did==null||did.equals("")){
            return null;
        }else {
            SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE);
            String imageView_base64 = sharedPreferences.getString(did, "");
            try {
                // A missing key decodes to an empty array, and BitmapFactory returns null for data
                // it cannot decode, so the method returns null then too.
                byte[] bitmapBytes = Base64.decode(imageView_base64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /*
    * 保存机器人列表
    * */
    private static final String PREFERENCE_CATCH_LIST = "com_fagor_bot_list";
    /**
     * Stores the list under the user id in the list file, wrapped in DataInfoArry so Gson writes
     * one object.
     */
    public static void saveRobotList(List<DeviceDataInfo> robotListBeans, String userId) {
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(robotListBeans);
        String robotListStr = new Gson().toJson(dataInfoArry);
        YRLog.e("保存设备配置的功能", robotListStr);
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId, robotListStr);
        editor.apply();
    }

    public static List<DeviceDataInfo> getRobotList(String userId) {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        List<DeviceDataInfo> deviceDataInfoList = new ArrayList<DeviceDataInfo>();
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(deviceDataInfoList);
        // The default is a wrapper with an empty list, so an unknown user id gives an empty list.
        String robotListStr = sharedPreferences.getString(userId, new Gson().toJson(dataInfoArry));
        dataInfoArry = new Gson().fromJson(robotListStr, DataInfoArry.class);
        deviceDataInfoList = dataInfoArry.getDeviceDataInfoList();
        return deviceDataInfoList;
    }
    /***********
     *
     * 是否关闭通知提醒
     ***********/

    public static String getDevicePushMsg(String userId) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        // The flag is kept per user under userId followed by devicePushMsg; 1 is returned when
        // nothing is saved.
        String devicePushMsg = sharedPreferences.getString(userId + "devicePushMsg", "1");
        YRLog.e("是否关闭通知提醒 devicePushMsg=", devicePushMsg + "    userId=" + userId);
        return devicePushMsg;
    }

    /*
    * 储存
    *
    * */
    public static void saveDevicePushMsg(String flag, String userId) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId + "devicePushMsg", flag);
        YRLog.e("是否关闭通知提醒   保存  devicePushMsg=", flag + "    userId=" + userId);
        editor.apply();
    }

    public static String getSharePushMsg(String userId) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        // A separate per-user key ending in sharePushMsg, with the same default of 1.
        String sharePushMsg = sharedPreferences.getString(userId + "sharePushMsg", "1");
        YRLog.e("是否关闭通知提醒 sharePushMsg=", sharePushMsg + "    userId=" + userId);
        return sharePushMsg;
    }

    /*
    * 储存
    *
    * */
    public static void saveSharePushMsg(String flag, String userId) {
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId + "sharePushMsg", flag);
        YRLog.e("是否关闭通知提醒   保存  sharePushMsg=", flag + "    userId=" + userId);
        editor.apply();
    }

    private static final String PREFERENCE_DEVICE_EDITI = "com_fagor_bot_dalritro_device_editi";
    /**
     * 保存编辑地图的数据
     */
    public static void saveEditiMapData(List<RegionBitmapBean> regionBitmapBeanList, String did) {
        // The region list for a device is wrapped in EditiMapData and stored per did, replacing
        // any earlier list.
        EditiMapData editiMapData = new EditiMapData();
        editiMapData.setRegionBitmapBeanList(regionBitmapBeanList);
        String editimapdatastr = new Gson().toJson(editiMapData);
        YRLog.e("保存编辑地图的数据", editimapdatastr);
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(did, editimapdatastr);
        editor.apply();
    }

    public static List<RegionBitmapBean> getEditiMapData(String did) {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        List<RegionBitmapBean> regionBitmapBeanList = new ArrayList<RegionBitmapBean>();
        EditiMapData editiMapData = new EditiMapData();
        editiMapData.setRegionBitmapBeanList(regionBitmapBeanList);
        // The default is a wrapper with an empty list, so an unknown did returns an empty list.
        String editiMapDataStr = sharedPreferences.getString(did, new Gson().toJson(editiMapData));
        YRLog.e("取出编辑地图列表的地图数据", editiMapDataStr);
        editiMapData = new Gson().fromJson(editiMapDataStr, EditiMapData.class);
        regionBitmapBeanList = editiMapData.getRegionBitmapBeanList();
        return regionBitmapBeanList;
    }

    /*
    * 记录是否已经给过申请定位的权限了
    * */
    public static  String getIsGiveLocationPremiss(){
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        // Reads 0 until saveIsGiveLocationPremiss runs; no method here sets it back to 0.
        return sharedPreferences.getString("isGivePremiss","0");

    }
    public static void saveIsGiveLocationPremiss(){
        DalriTroApplication context = DalriTroApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Takes no parameter and always writes 1.
        editor.putString("isGivePremiss","1");
        editor.apply();
    }
}
