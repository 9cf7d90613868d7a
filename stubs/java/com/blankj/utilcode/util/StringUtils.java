/*
 * Stand-in for AndroidUtilCode's StringUtils (com.blankj:utilcode), beside the ToastUtils stand-in
 * (the served versions lack the ToastUtils members the app calls): only isEmpty, which the app calls.
 */
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or a zero-length sequence. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
