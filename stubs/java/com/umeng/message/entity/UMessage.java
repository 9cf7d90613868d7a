/*
 * Stand-in for Umeng Push's UMessage (com.umeng.message.entity, com.umeng.umsdk:push), which no
 * registry here serves: a push message. after_open says what a tap does: "go_app", "go_url" (opens
 * url) or "go_custom" (the app's own action, with custom).
 */
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String custom;
}
