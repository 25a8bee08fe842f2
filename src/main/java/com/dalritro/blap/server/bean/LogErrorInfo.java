/*
 * Data holder for one error report: identity and build fields of the app, backend addresses, the
 * failure text, and a nested PhoneMsg with phone details. Fields are set one by one before the
 * object is turned into JSON, whose keys follow the getter names.
 */
package com.dalritro.blap.server.bean;

/**
 * An error report with app and phone details, sent as fastjson JSON: each field has its getter.
 */
public class LogErrorInfo {
    /**
     * Serialised under the key "deveiceId", spelled as the getter; the backend test looks for
     * exactly that key, so renaming the getter changes what is sent.
     */
    private String deveiceId;
    private String packageName;
    /**
     * The underscore carries into the JSON key "version_type".
     */
    private String version_type;
    private String url;
    private String imUrl;
    private String releaseTime;
    /**
     * The exception as text, for example "java.lang.IllegalStateException: boom" in the backend
     * test.
     */
    private String throwable;
    private PhoneMsg phoneMsg;

    public String getDeveiceId() {
        return deveiceId;
    }

    public void setDeveiceId(String deveiceId) {
        this.deveiceId = deveiceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public PhoneMsg getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(PhoneMsg phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    /**
     * Serialised as the nested object "phoneMsg":{...} inside the report.
     */
    public static class PhoneMsg {
        private String deviceProduct;
        private String romName;
        /**
         * The backend test expects false here, since no activity has been started there.
         */
        private boolean inForeground;
        private String systemVersion;

        public String getDeviceProduct() {
            return deviceProduct;
        }

        public void setDeviceProduct(String deviceProduct) {
            this.deviceProduct = deviceProduct;
        }

        public String getRomName() {
            return romName;
        }

        public void setRomName(String romName) {
            this.romName = romName;
        }

        public boolean isInForeground() {
            return inForeground;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
