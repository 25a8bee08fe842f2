/*
 * Holds a set of public string keys named for app events such as exiting the app, robot selection,
 * map edits, list deletions and version updates, plus four separate static helpers. submitErrorMsg
 * sends an error text to the server when the log preference is "1". div divides two doubles with
 * decimal rounding, and getAttachmentFileName pulls a file name from a Content-Disposition header
 * value. checkDeviceHasNavigationBar looks for a navigation bar view in an activity's window. None
 * of the helpers read or change the shared fields.
 */
package com.dalritro.blap.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.math.BigDecimal;

public class BoLoUtils {
    public static Intent data;
    /**
     * 退出应用
     */
    public static String FINISH = "com_fagor_bot_finsh";
    /**
     * 账号其他设备登录
     */
    public static String SENT_OUT = "com_fagor_bot_out";
    /**
     * 修改登录密码
     */
    public static String FINISH_PASSWORD = "com_fagor_bot_finshPassword";
    /**
     * 设置当前机器人
     */
    public static String SET_CURRENT_ROBOT = "com_fagor_bot_set_current_robot";
    /**
     * Like every key here, this field is public, static and not final, so any assignment to it
     * changes the value every later reader sees.
     */
    public static String SENT_LOGIN = "com_fagor_bot_login";
    public static String DELETE_MY_ROBOT = "com_fagor_bot_delete_my_robot";
    /**
     * 设置当前语言
     */
    public static String SET_LANGUAGE = "com_fagor_bot_set_language";
    public static String NEWS_MINE = "com_fagor_bot_news_mine";
    public static String UPDATA_MY_DEFAULT_ROBOT = "com_fagor_bot_update_my_default_Robot";
    /**
     * 设置当前机器人闹钟时间
     */
    public static String UPDATA_APPOINTMENT_TIME = "com_fagor_bot_update_appointment_time";
    /**
     * 检测新版本
     */
    public static String SENT_CHECK_NEW_VERSION = "com_fagor_bot_checkNewVersion";
    public static String MAP_ROOM_VIEW_ON_TOUCH = "com_fagor_bot_map_room_view_on_touch";
    /**
     * 地图编辑，需将编辑后的地图保存到机器人
     */
    public static String MAP_EDITINGMAP_FINISH = "com_fagor_bot_map_editingmap_finish";
    public static String MAP_ROOM_VIEW_SELECT_POSITION = "com_fagor_bot_map_room_view_select_position";
    /**
     * 删除地图选中房间
     */
    public static String MAP_VIEW_DELETE_PARTITION = "com_fagor_bot_map_view_delete_partition";
    /**
     * 添加房间
     */
    public static String MAP_VIEW_SELECT_PARTITION = "com_fagor_bot_map_view_select_partition";
    /**
     * 首页地图变化，更新抹布版禁水区选中数量
     */
    public static String MAP_VIEW_SELECT_WIPEFORBIDDEN = "com_fagor_bot_map_view_select_forbidden";
    /**
     * 首页地图变化，更新抹布版禁水区删除数量
     */
    public static String MAP_VIEW_DELETE_WIPEFORBIDDEN = "com_fagor_bot_map_view_delete_forbidden";
    /**
     * 首页地图变化，更新限制版禁水区选中数量
     */
    public static String MAP_VIEW_SELECT_FORBIDDEN = "com_fagor_bot_map_view_select_forbidden";
    /**
     * 首页地图变化，更新抹布版禁水区删除数量
     */
    public static String MAP_VIEW_DELETE_FORBIDDEN = "com_fagor_bot_map_view_delete_forbidden";
    /**
     * 首页地图变化，更新限制版禁水区禁区线删除数量
     */
    public static String MAP_VIEW_DELETE_FORBIDDEN_LINE = "com_fagor_bot_map_view_delete_forbidden_line";

    public static String MAP_INTENT_TARGET = "com_fagor_bot_map_intent_target";
    /**
     * 更新反馈列表删除
     */
    public static String FEED_DELETE = "com_fagor_bot_feedDelete";
    /**
     * 更新错误列表删除
     */
    public static String ERROR_DELETE = "com_fagor_bot_errorDelete";
    public static String JAPPOINMENT = "com_fagor_bot_jAppoinmetDelete";
    /**
     * 更新清扫记录列表删除
     */
    public static String CLEAN_RECORD_DELETE = "com_fagor_bot_clean_record_delete";
    public static String ERROR_RECORD_DELETE = "com_fagor_bot_clean_record_delete";
    /**
     * 刷新我的机器人主题和背景
     */
    public static String SET_CURRENT_ROBOT_MAIN = "com_fagor_bot_set_current_robot_main";

    /**
     * 更新上个页面机器人名称
     */
    public static String UPDATE_INFOR_NAME = "com_fagor_bot_updateInforName";
    /**
     * 更新清洁区
     */
    public static String UPDATE_CLEARA_REA = "com_fagor_bot_update_clear_area";
    /**
     * 更新开启地毯
     */
    public static String SET_OPEN_CARPET = "com_fagor_bot_SET_OPEN_CARPET";
    /**
     * 更新打开区域清扫
     */
    public static String SET_OPEN_REGION = "com_fagor_bot_set_open_region";
    /**
     * 更新上个页面数据
     */
    public static String UPDATE_INFOR = "com_fagor_bot_updateInfor";
    /**
     * 更新发现列表删除
     */
    public static String MESSAGE_DELETE = "com_fagor_bot_messageDelete";
    /**
     * 更新发现列表删除
     */
    public static String SHAREMESSAGE_DELETE = "com_fagor_bot_share_messageDelete";
    /**
     * 更新素材列表删除
     */
    public static String MATERIAL_LIST = "com_fagor_bot_materialList";
    public static String NEW_PHONE = "com_fagor_bot_newPhone";
    public static String NEW_EMAIL = "com_fagor_bot_newEmail";
    /**
     * 更新我国信息
     */
    public static String SENT_MYCONTRY_FINISH = "com_fagor_bot_mycontry_finish";
    /**
     * 设置连接页面连接
     */
    public static String SET_ROBOT_CONNECT = "com_fagor_bot_set_robot_connect";
    /**
     * 设置连接wifi
     */
    public static String SET_ROBOT_WIFI = "com_fagor_bot_set_robot_wifi";
    /**
     * 摄像头关闭通知
     */
    public static String CAMERA_CLOSE = "com_fagor_bot_camera_close_4135";
    /**
     * 摄像头离线
     */
    public static String CAMERA_IOT_DATA = "com_fagor_bot_camera_iot_data";

    /**
     * 共享页面刷新
     */
    public static String SHARE_ROBOT_NOTION = "com_fagor_bot_share_robot_notion";

    /**
     * 没有集尘袋广播
     */
    public static String DEVICE_NO_BIN = "com_fagor_bot_device_no_bin";
    /**
     * 更新logo
     */
    public static String LOGO_UPDATE = "com_fagor_bot_bl_logo_update";
    /**
     * 电池板异常状态
     */
    public static String DALRITRO_STATE_ERROR = "com_fagor_bot_DALRITRO_STATE_ERROR";
    /**
     * 工作状态
     */
    public static String WORK_STATE_NOTICE = "com_fagor_bot_WORK_STATE_NOTICE";
    public static String KEYU_CAMERA_STATE_NOTICE = "com_fagor_bot_keyu_camera_state_notice";
    public static String UPDATE_VERSION_CODE = "com_fagor_bot_update_version_code";
    public static String UPDATE_VERSION_PERCENT = "com_fagor_bot_update_version_percent";
    public static String REFRESH_CURRENT_FRAGMENT = "com_fagor_bot_refresh_current_fragment";//刷新我的机器人界面
    public static String REFRESH_MAP = "com_fagor_bot_refresh_map";//刷新我的机器人地图bitmap
    public static String SCID = "com_fagor_bot_scId";//换绑销毁页面
    /**
     * Built by plain concatenation, so the resulting value has no dot or underscore between the
     * two joined parts.
     */
    public static String CLICK_SERVICE_MENU = "com.fagor.bot" + "click_service_menu";
    public static String REFRESH_MENU_DEVICE = "com.fagor.bot" + "refresh_menu_device";
    public static String VOICE_PACKAGE_UPDATE = "com_fagor_bot_voice_package_update";
    public static String UPDATA_DEVICE_NAME = "com_fagor_bot_update_device_name";
    /**
     * 提交崩溃异常信息到服务器
     */
    public static void submitErrorMsg(String errorMessage){
        // Nothing is sent unless the stored log flag is exactly "1"; a failed upload is ignored,
        // and a success only writes a log line.
        String lg = YouRenPreferences.getLg();
        if (lg.equals("1")) {
            LoginApi.uploadLog(errorMessage, new YRResultCallback<AllData>() {
                @Override
                public void onSuccess(ResultCall<AllData> data) {
                    YRLog.e("崩溃日志上传成功", "崩溃日志上传成功");
                }
                @Override
                public void onError(YRErrorCode errorCode) {
                }
            });
        }
    }
    //除法
    public static float div(double v1, double v2, int scale) {
        // A scale of zero rounds to a whole number, e.g. div(7, 2, 0) gives 4.0 under half-up
        // rounding of 3.5.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1
        // rather than the long binary expansion that new BigDecimal(0.1) would give.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Example: div(2, 3, 2) gives 0.67, since 0.666… rounds half up at two places; a zero
        // divisor makes BigDecimal.divide throw ArithmeticException. The result is narrowed to
        // float.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    /**
     * 获取附件的名字
     *
     * @param contentDisposition
     * @return 返回文件名
     */
    public static String getAttachmentFileName(String contentDisposition) {
        // Takes everything after the last '='; an index of -1 (no '=') or 0 (string starts with
        // '=') returns an empty string.
        int index = contentDisposition.lastIndexOf("=");
        if (index < 1)
            return "";

        String path = contentDisposition.substring(index + 1);
        // Example: attachment; filename="report.pdf" leaves "report.pdf" with its quotes, which
        // this step strips to report.pdf along with any line breaks.
        path = path.replaceAll("\"", "")
                .replaceAll("\n", "")
                .replaceAll("\r", "");
        // The brackets make any leading or trailing spaces in the name visible in standard output.
        System.out.println("[" + path + "]");

        return path;
    }
    /**
     * Scans only the direct children of the window's decor view and returns true at the first
     * whose resource entry name is navigationBarBackground; deeper views are not checked.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            // With no children the loop is skipped, and the method logs and returns false.
            int childCount = decorView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View childAt = decorView.getChildAt(j);
                final int id = childAt.getId();
                // Views without an id are skipped before the lookup, since getResourceEntryName
                // throws for an id that names no resource.
                if (id != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(id))) {
                    YRLog.e("是否有返回键", "true");
                    return true;
                }
            }
        }
        YRLog.e("是否有返回键", "false");
        return false;
    }
}
