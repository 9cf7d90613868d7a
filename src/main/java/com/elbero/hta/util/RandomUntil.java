/*
 * Builds a string of the requested length, picking each character uniformly from the 36 lowercase
 * letters and digits with java.util.Random. A negative length throws from the StringBuilder
 * constructor.
 */
package com.elbero.hta.util;

import java.util.Random;

/**
 * 随机字符串：未登录时用作临时的用户id
 */
public class RandomUntil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * length 位由小写字母和数字组成的随机字符串
     */
    public static String getRandom(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
