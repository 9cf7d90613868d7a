/*
 * Stand-in for libmusic's WlTimeUtil (com.ywl5320.util, ywl.ywl5320:libmusic), which no registry
 * here serves: formats seconds for the time labels of the players.
 */
package com.ywl5320.util;

import java.util.Locale;

public final class WlTimeUtil {
    private WlTimeUtil() {
    }

    /**
     * secds as mm:ss, or hh:mm:ss when the track (totalSecs) lasts an hour or more, so both labels
     * of one track have the same form. For example (75, 200) gives "01:15" and (75, 3600) gives
     * "00:01:15".
     */
    public static String secdsToDateFormat(int secds, int totalSecs) {
        long hours = secds / 3600;
        long minutes = (secds % 3600) / 60;
        long seconds = secds % 60;
        if (totalSecs >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", secds / 60, seconds);
    }
}
