/*
 * Checks that YouRenPreferences gives back what was saved and returns fixed defaults where nothing
 * was saved. Saving also updates other shared state: YouRenSdkUtil fields, DalriTroApplication's
 * IMEI and login flag, YRPushManager's robot message and RxBus subscribers. Values are keyed per
 * device, camera serial or user where the calls take such an id, so reads with another id find
 * nothing. ExampleRun uses storeSession to seed a session before fetching language packs.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouRenPreferencesTest {
    private final Context context = DalriTroApplication.getInstance();

    /** A session as the backend gives it, stored the way login stores it. */
    static void storeSession(String json) {
        YouRenPreferences.storeSession(DalriTroApplication.getInstance(), new Gson().fromJson(json, Session.class));
        // After storing the parsed Session as login does, lg and sl are nulled so getLg and getSl
        // report the new session's soft values instead of earlier ones.
        YouRenPreferences.lg = null;
        YouRenPreferences.sl = null;
    }

    @Test
    public void accountIsStoredEncryptedAndReadBackWhole() {
        Account account = new Account();
        account.setAccount("user@example.com");
        account.setPassWord("secret-pass");
        // Storing encrypts the account: the raw stored string contains neither the password nor
        // the account name. Yet getAccount gives back an equal object, and YouRenSdkUtil.ACCOUNT
        // is set to the account name.
        YouRenPreferences.storeAccount(context, account);

        String stored = context.getSharedPreferences("com_fagor_bot_yrb_user_account", Context.MODE_PRIVATE)
                .getString("com_fagor_bot_yrb_user_account", "");
        assertFalse(stored.contains("secret-pass"));
        assertFalse(stored.contains("user@example.com"));
        assertEquals(new Gson().toJson(account), new Gson().toJson(YouRenPreferences.getAccount(context)));
        assertEquals("user@example.com", YouRenSdkUtil.ACCOUNT);

        // A stored value that is not valid ciphertext reads back as an empty account rather than
        // throwing; cleanAccount gives the same empty result.
        context.getSharedPreferences("com_fagor_bot_yrb_user_account", Context.MODE_PRIVATE).edit()
                .putString("com_fagor_bot_yrb_user_account", "bm90IGNpcGhlcg==").commit();
        assertEquals("", YouRenPreferences.getAccount(context).getAccount());
        YouRenPreferences.cleanAccount(context);
        assertEquals("", YouRenPreferences.getAccount(context).getAccount());
    }

    @Test
    public void savedValuesComeBackAndDefaultsWhereNothingWasSaved() {
        // Defaults before anything is saved: area "*", token "Android", language code
        // "meiyoushezhi", a fixed IMEI, and first-message true. There is also no session or
        // appointment, a camera definition of -1 and no device functions.
        assertEquals("*", YouRenPreferences.getSelectArea(context));
        assertEquals("Android", YouRenPreferences.getGooleToken(context));
        assertEquals("meiyoushezhi", YouRenPreferences.getLanguage(context).getLanguageCode());
        assertEquals("9DDDF85AFF0A87974", DalriTroApplication.getImei());
        assertTrue(YouRenPreferences.getFirstMessage(context));
        assertNull(YouRenPreferences.getSession(context));
        assertNull(YouRenPreferences.getAppointmentTime(context, "d1"));
        assertEquals(-1, new Gson().toJsonTree(YouRenPreferences.getCameraState(context, "sn")).getAsJsonObject().get("definition").getAsInt());
        assertTrue(YouRenPreferences.getDeviceFunction("d1").isEmpty());

        // Set to cn first so the check further down can show that these saves reset BL_AREA to an
        // empty string.
        YouRenSdkUtil.BL_AREA = "cn";
        YouRenPreferences.saveSelectArea(context, "86");
        YouRenPreferences.saveHas(context, "1");
        YouRenPreferences.saveHasAppoint(context, "2");
        // saveImei and saveIsLogin also update DalriTroApplication's IMEI and mIsLogin, as the
        // reads below check.
        YouRenPreferences.saveImei(context, "imei-1");
        YouRenPreferences.saveIsLogin(context, true);
        YouRenPreferences.saveIsSetLanguage(context, true);
        YouRenPreferences.saveCurrentLanguage("fr");
        YouRenPreferences.saveWifiInfo(context, "pw", "home");
        // Saving an empty password for the same network leaves "pw" in place.
        YouRenPreferences.saveWifiInfo(context, "", "home");
        YouRenPreferences.saveMapRotate(context, "d1", "s2", 90);
        // Device info is stored under d1 but reads back with only ip and port. Camera state is
        // saved with d1 and read back by the camera serial sn.
        YouRenPreferences.storeDeviceInfo(context, "10.0.0.2", "8888", "d1");
        YouRenPreferences.saveCameraState(context, "d1", "sn", 4, true, 2);
        YouRenPreferences.setAppointmentTime(context, new AppointmentTime(), "d1");
        YouRenPreferences.saveDeviceFunction(Arrays.asList(new GoodFunDate(), new GoodFunDate()), "d1");
        YouRenPreferences.saveRobotList(Arrays.asList(new DeviceDataInfo()), "u1");
        YouRenPreferences.saveEditiMapData(Arrays.asList(new RegionBitmapBean()), "d1");
        User user = new Gson().fromJson("{\"userId\":\"u1\"}", User.class);
        user.setNickName("Ann");
        // storeUserInfo makes u1 the current user id, which per-user values such as the recent
        // robot ids depend on.
        YouRenPreferences.storeUserInfo(context, user);

        assertEquals("", YouRenSdkUtil.BL_AREA);
        assertEquals("86", YouRenPreferences.getSelectArea(context));
        assertEquals("1", YouRenPreferences.getHas(context));
        assertEquals("2", YouRenPreferences.getHasAppoint(context));
        assertEquals("imei-1", DalriTroApplication.getImei());
        assertTrue(YouRenPreferences.getIsLogin(context) && DalriTroApplication.mIsLogin);
        assertTrue(YouRenPreferences.getIsSetLanguage(context));
        assertEquals("fr", YouRenPreferences.getCurrentLanguage());
        assertEquals("pw", YouRenPreferences.getWifiInfo(context, "home"));
        assertEquals(90, YouRenPreferences.getMapRotate(context, "d1", "s2"));
        assertEquals("{\"deviceIp\":\"10.0.0.2\",\"devicePort\":\"8888\"}", new Gson().toJson(YouRenPreferences.getDeviceInfo(context, "d1")));
        assertEquals("{\"deviceId\":\"d1\",\"cameraModel\":0,\"audioTrack\":true,\"definition\":2}",
                new Gson().toJson(YouRenPreferences.getCameraState(context, "sn")));
        assertNotNull(YouRenPreferences.getAppointmentTime(context, "d1"));
        assertEquals(2, YouRenPreferences.getDeviceFunction("d1").size());
        assertEquals(1, YouRenPreferences.getRobotList("u1").size());
        assertEquals(1, YouRenPreferences.getEditiMapData("d1").size());
        assertEquals("u1", YouRenPreferences.getUserId(context));
        assertEquals("u1", YouRenPreferences.getUserInfo(context).getUserId());
    }

    @Test
    public void sessionValues() {
        // Without a stored session the timestamp is 0, lg and sl are "0" and the system time is
        // empty.
        assertEquals(0, YouRenPreferences.getTimesTamp());
        assertEquals("0", YouRenPreferences.getLg());
        assertEquals("0", YouRenPreferences.getSl());
        assertEquals("", YouRenPreferences.getSysTimes());

        long before = System.currentTimeMillis();
        storeSession("{\"soft\":{\"lg\":\"1\",\"sl\":\"2\",\"sysTime\":\"1600000000\"}}");
        assertEquals("1", YouRenPreferences.getLg());
        assertEquals("2", YouRenPreferences.getSl());
        assertEquals("1600000000", YouRenPreferences.getSysTimes());
        // Storing stamps the session with the current time, so the timestamp is at least the time
        // taken just before, and the stored session carries the same value.
        assertTrue(YouRenPreferences.getTimesTamp() >= before);
        assertEquals(YouRenPreferences.getTimesTamp(), YouRenPreferences.getSession(context).getTimesTamp());
    }

    @Test
    public void robotSavesRefreshPushManagerAndReachRxBus() {
        final List<Object> events = new ArrayList<>();
        // Subscriptions are per event class; both are disposed at the end so they stop adding to
        // events.
        Disposable msgs = RxBus.get().subscribe(RobotMsg.class, events::add);
        Disposable infos = RxBus.get().subscribe(RobotInfo.class, events::add);
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("key-1");
        robotMsg.setDeviceId("dev-1");
        // storeRobotMsg also hands the message to YRPushManager and posts it on RxBus.
        // saveRobotInfo posts the RobotInfo, so events receives both in save order.
        YouRenPreferences.storeRobotMsg(context, robotMsg);

        assertEquals("dev-1", YRPushManager.getInstance().getRobotMsg().getDeviceId());
        assertEquals("key-1", YouRenPreferences.getRobotMsg(context).getAppKey());

        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("dev-2");
        YouRenPreferences.saveRobotInfo(robotInfo);
        assertEquals("dev-2", YouRenPreferences.getRobotInfo().getDeviceId());
        assertEquals(Arrays.asList(robotMsg, robotInfo), events);
        msgs.dispose();
        infos.dispose();
    }

    @Test
    public void recentRobotIdsAreNewestFirstOnceEachSixAtMostPerUser() {
        // Ids are kept newest first, at most six, each once. After a to g, the oldest a is
        // dropped. Saving d moves it to the front (d,g,f,e,c,b) without growing the list, and
        // saving b gives b,d,g,f,e,c.
        for (String id : "a,b,c,d,e,f,g".split(",")) {
            YouRenPreferences.saveRobotId(context, id);
        }
        assertEquals("g,f,e,d,c,b", YouRenPreferences.getRobotIds(context));
        YouRenPreferences.saveRobotId(context, "d");
        assertEquals("d,g,f,e,c,b", YouRenPreferences.getRobotIds(context));
        YouRenPreferences.saveRobotId(context, "b");
        assertEquals("b,d,g,f,e,c", YouRenPreferences.getRobotIds(context));

        // The list belongs to the current user: after switching to u2 it is empty and starts again
        // from x.
        YouRenPreferences.storeUserInfo(context, new Gson().fromJson("{\"userId\":\"u2\"}", User.class));
        assertEquals("", YouRenPreferences.getRobotIds(context));
        YouRenPreferences.saveRobotId(context, "x");
        assertEquals("x", YouRenPreferences.getRobotIds(context));
    }

    @Test
    public void mapImageCacheIsPerDevice() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        YouRenPreferences.saveMapCacheBitmap(bitmap, "d1");

        // Saving recycles the caller's bitmap, so it must not be drawn after the call. The cache
        // gives back a separate 40x30 bitmap for d1, and null for d2 and for an empty id.
        assertTrue(bitmap.isRecycled());
        Bitmap cached = YouRenPreferences.getMapCacheBitmap("d1");
        assertEquals(40, cached.getWidth());
        assertEquals(30, cached.getHeight());
        assertNull(YouRenPreferences.getMapCacheBitmap("d2"));
        assertNull(YouRenPreferences.getMapCacheBitmap(""));
    }

    @Test
    public void languagePacksComeBackWhole() {
        Map<String, String> pack = new HashMap<>();
        pack.put("languageVer", "7");
        pack.put("CT_MSG_NoMessageYet", "Noch keine Nachricht");
        YouRenPreferences.putLanguageData("de", pack);
        assertEquals(pack, YouRenPreferences.getLanguageData("de"));
        // A language without a pack gives an empty HashMap rather than null, so callers can use
        // isEmpty or get on it directly.
        assertTrue(YouRenPreferences.getLanguageData("it").isEmpty());
        assertSame(HashMap.class, YouRenPreferences.getLanguageData("it").getClass());
    }
}
