/*
 * Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport). The served
 * com.tencent.bugly:crashreport AAR starts threads, reports to Bugly's servers and carries a native
 * part (libBugly_Native.so, Android ABIs only). A plain stand-in: it records the set-up. Its
 * UserStrategy has void setters, so Kotlin can set appChannel/appVersion as properties.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    private static String sAppId;
    private static UserStrategy sStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        sAppId = appId;
        sStrategy = strategy;
    }
}
