/*
 * Stand-in for MMKV (com.tencent.mmkv). The served com.tencent:mmkv AAR keeps its data through
 * JNI in libmmkv.so, built for Android ABIs only, so it cannot load on the JVM (Robolectric). This
 * one keeps each store in the SharedPreferences file named by its id. It is Java without
 * nullability annotations on purpose: CacheUtil assigns decodeString(key, "") to non-null String
 * properties.
 */
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** The stores live in SharedPreferences, so there is nothing to set up: returns rootDir. */
    public static String initialize(String rootDir) {
        return rootDir;
    }

    /** The store named mmapID: SharedPreferences of that name in the running application. */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(application().getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    /** Removes every key once the returned editor is committed or applied. */
    public SharedPreferences.Editor clear() {
        return mPrefs.edit().clear();
    }

    /** MMKV.initialize gets no Context, so the running application is looked up. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV: no running application", e);
        }
    }
}
