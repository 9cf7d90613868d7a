/*
 * Stand-in for PersistentCookieJar's CookiePersistor
 * (com.franmontiel.persistentcookiejar.persistence), which no registry here serves: where a
 * PersistentCookieJar keeps its persistent cookies.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    /** Saves the cookies, each replacing a stored one of the same name, domain and path. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
