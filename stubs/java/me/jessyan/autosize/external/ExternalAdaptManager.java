/*
 * Stand-in for AndroidAutoSize's ExternalAdaptManager (me.jessyan.autosize.external), which no
 * registry here serves: records the design size given to third-party activities.
 */
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

public class ExternalAdaptManager {
    private final Map<String, ExternalAdaptInfo> mExternalAdaptInfos = new HashMap<>();

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activityClass,
                                                                         ExternalAdaptInfo info) {
        mExternalAdaptInfos.put(activityClass.getCanonicalName(), info);
        return this;
    }
}
