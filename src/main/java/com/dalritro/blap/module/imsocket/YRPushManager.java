package com.dalritro.blap.module.imsocket;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.server.bean.RobotMsg;

/**
 * Keeps the robot message that pushes are for.
 */
public class YRPushManager {
    private static final YRPushManager INSTANCE = new YRPushManager();
    private RobotMsg robotMsg;

    public static YRPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the current robot message from the stored settings.
     */
    public void refreshRobotMsg() {
        robotMsg = YouRenPreferences.getRobotMsg(DalriTroApplication.getInstance());
    }

    public RobotMsg getRobotMsg() {
        return robotMsg;
    }
}
