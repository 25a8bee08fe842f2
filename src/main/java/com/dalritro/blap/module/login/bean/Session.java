package com.dalritro.blap.module.login.bean;

/**
 * 登录成功后的session, filled from the backend's JSON.
 */
public class Session {
    private SystemBean system;
    private SoftBean soft;
    private long timesTamp;

    public SystemBean getSystem() {
        return system;
    }

    public SoftBean getSoft() {
        return soft;
    }

    public long getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(long timesTamp) {
        this.timesTamp = timesTamp;
    }

    public static class SystemBean {
        /**
         * The language codes that the app offers, comma-separated.
         */
        private String showLanguage;
        private String defaultLanguage;

        public String getShowLanguage() {
            return showLanguage;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }
    }

    public static class SoftBean {
        private String sysTime;
        /**
         * "1" when crash logs and error reports are to be uploaded.
         */
        private String lg;
        private String sl;

        public String getSysTime() {
            return sysTime;
        }

        public String getLg() {
            return lg;
        }

        public String getSl() {
            return sl;
        }
    }
}
