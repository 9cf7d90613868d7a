/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics, com.umeng.umsdk:asms), which no
 * registry here serves and whose real work sends page statistics to Umeng's servers. A plain
 * stand-in: it records the page collection mode.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        LEGACY_AUTO
    }

    private static PageMode sPageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }
}
