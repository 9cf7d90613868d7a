/*
 * Keeps the login state, user profile fields and assorted flags and URLs in two MMKV stores, "app"
 * and "wl", and looks the store up by ID on every read and write, so this object holds no copy in
 * memory. Every getter supplies a default, empty string or false, so an unset key reads as that
 * default. Several values exist in two forms, a Kotlin property and an explicit get/set function
 * pair, and the @JvmName renames keep the property accessors off the JVM names the explicit
 * functions already use. exitApp clears only the "app" store, so the store a key lives in decides
 * whether it outlives logout.
 */
package com.elbero.hta.util

import com.tencent.mmkv.MMKV

object CacheUtil {
    /**
     * Returns false until setIsLogin(true) has run, and again after exitApp, since "login" lives
     * in the "app" store.
     */
    fun isLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("login", isLogin)
    }

    /**
     * Without the renames the property accessors would compile to getToken/setToken and collide
     * with the explicit functions of those names further down; Java callers reach the property as
     * tokenValue.
     */
    @get:JvmName("tokenValue") @set:JvmName("tokenValue")
    var token: String
        get() = MMKV.mmkvWithID("app").decodeString("token", "")
        set(token) {
            MMKV.mmkvWithID("app").encode("token", token)
        }

    /**
     * The union id is written under "unionid" in the "app" store, so exitApp erases it along with
     * the login flag.
     */
    fun putUnionid(unionid: String) {
        MMKV.mmkvWithID("app").encode("unionid", unionid)
    }

    fun getUnionid(): String {
        return MMKV.mmkvWithID("app").decodeString("unionid", "")
    }

    @get:JvmName("userValue") @set:JvmName("userValue")
    var user: String
        get() = MMKV.mmkvWithID("app").decodeString("user", "")
        set(user) {
            MMKV.mmkvWithID("app").encode("user", user)
        }
    var thirdId: String
        get() = MMKV.mmkvWithID("app").decodeString("thirdId", "")
        set(thirdId) {
            MMKV.mmkvWithID("app").encode("thirdId", thirdId)
        }
    /**
     * The stored key is the all-lowercase "photomiddle", which differs from the property name;
     * code that reads the store directly must use that spelling.
     */
    var photoMiddle: String
        get() = MMKV.mmkvWithID("app").decodeString("photomiddle", "")
        set(photoMiddle) {
            MMKV.mmkvWithID("app").encode("photomiddle", photoMiddle)
        }

    /**
     * Only a setter exists as a function; the userId property near the end reads the same "userId"
     * key back.
     */
    fun setUserId(userId: String) {
        MMKV.mmkvWithID("app").encode("userId", userId)
    }

    var nickName: String
        get() = MMKV.mmkvWithID("app").decodeString("nickname", "")
        set(nickName) {
            MMKV.mmkvWithID("app").encode("nickname", nickName)
        }
    @get:JvmName("mobileValue") @set:JvmName("mobileValue")
    var mobile: String
        get() = MMKV.mmkvWithID("app").decodeString("mobile", "")
        set(mobile) {
            MMKV.mmkvWithID("app").encode("mobile", mobile)
        }
    var gender: String
        get() = MMKV.mmkvWithID("app").decodeString("gender", "")
        set(gender) {
            MMKV.mmkvWithID("app").encode("gender", gender)
        }
    var birthDate: String
        get() = MMKV.mmkvWithID("app").decodeString("birthDate", "")
        set(birthDate) {
            MMKV.mmkvWithID("app").encode("birthDate", birthDate)
        }
    var address: String
        get() = MMKV.mmkvWithID("app").decodeString("address", "")
        set(address) {
            MMKV.mmkvWithID("app").encode("address", address)
        }
    @get:JvmName("signValue") @set:JvmName("signValue")
    var sign: String
        get() = MMKV.mmkvWithID("app").decodeString("sign", "")
        set(sign) {
            MMKV.mmkvWithID("app").encode("sign", sign)
        }
    @get:JvmName("backgroundValue") @set:JvmName("backgroundValue")
    var background: String
        get() = MMKV.mmkvWithID("app").decodeString("background", "")
        set(background) {
            MMKV.mmkvWithID("app").encode("background", background)
        }

    /**
     * The network flag sits in the "wl" store, so it survives exitApp; the matching reader is
     * getHavaNet.
     */
    fun setHaveNet(haveNet: Boolean) {
        MMKV.mmkvWithID("wl").encode("havenet", haveNet)
    }

    fun getHavaNet(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("havenet", false)
    }

    fun setThirdType(thirdType: String) {
        MMKV.mmkvWithID("app").encode("thirdType", thirdType)
    }

    /**
     * Read and written under "Net_YIDONG" in "wl", with reads defaulting to false; the explicit
     * setYdNet below writes through this property.
     */
    @get:JvmName("ydNetValue") @set:JvmName("ydNetValue")
    var ydNet: Boolean
        get() = MMKV.mmkvWithID("wl").decodeBool("Net_YIDONG", false)
        set(ydNet) {
            MMKV.mmkvWithID("wl").encode("Net_YIDONG", ydNet)
        }

    fun getIsThirdLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("isThirdLogin", false)
    }

    fun putIsThirdLogin(isThirdLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("isThirdLogin", isThirdLogin)
    }

    /**
     * This entry and the following "wl" entries up to SHIFOUXIEYI persist across exitApp, because
     * exitApp clears only the "app" store.
     */
    fun SetUserName(userName: String) {
        MMKV.mmkvWithID("wl").encode("UserName", userName)
    }

    fun getUserName(): String {
        return MMKV.mmkvWithID("wl").decodeString("UserName", "")
    }

    fun SetNameTz(name_tz: Boolean) {
        MMKV.mmkvWithID("wl").encode("name_tz", name_tz)
    }

    fun getNameTz(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("name_tz", false)
    }

    fun SetLs_Name(ls_name: String) {
        MMKV.mmkvWithID("wl").encode("Ls_Name", ls_name)
    }

    fun getLs_Name(): String {
        return MMKV.mmkvWithID("wl").decodeString("Ls_Name", "")
    }

    /**
     * The key is "share_url" while the method names carry "urle"; both methods use the same key,
     * so a value written here reads back below.
     */
    fun setShare_urle(shareurl: String) {
        MMKV.mmkvWithID("wl").encode("share_url", shareurl)
    }

    fun getShare_urle(): String {
        return MMKV.mmkvWithID("wl").decodeString("share_url", "")
    }

    fun setmp3_urle(urlString: String) {
        MMKV.mmkvWithID("wl").encode("mp3_url", urlString)
    }

    fun getmp3_urle(): String {
        return MMKV.mmkvWithID("wl").decodeString("mp3_url", "")
    }

    fun setmp3_pic(picString: String) {
        MMKV.mmkvWithID("wl").encode("mp3_pic", picString)
    }

    fun getmp3_pic(): String {
        return MMKV.mmkvWithID("wl").decodeString("mp3_pic", "")
    }

    fun setzuopinid(zuopinid: String) {
        MMKV.mmkvWithID("wl").encode("zuopinid", zuopinid)
    }

    fun getzuopinid(): String {
        return MMKV.mmkvWithID("wl").decodeString("zuopinid", "")
    }

    fun setcode(code: String) {
        MMKV.mmkvWithID("wl").encode("code", code)
    }

    fun getcode(): String {
        return MMKV.mmkvWithID("wl").decodeString("code", "")
    }

    /**
     * The key carries a trailing "1" (SHUISHUAXIN1), so a direct read of "SHUISHUAXIN" from the
     * store would not see values written here.
     */
    fun setSHUISHUAXIN(shui: String) {
        MMKV.mmkvWithID("wl").encode("SHUISHUAXIN1", shui)
    }

    fun getSHUISHUAXIN(): String {
        return MMKV.mmkvWithID("wl").decodeString("SHUISHUAXIN1", "")
    }

    fun setSHIFOUXIEYI(sf: Boolean) {
        MMKV.mmkvWithID("wl").encode("SHIFOUXIEYI", sf)
    }

    fun getSHIFOUXIEYI(): Boolean {
        return MMKV.mmkvWithID("wl").decodeBool("SHIFOUXIEYI", false)
    }

    /**
     * Wipes every key in "app": the login flag, token, user, unionid, profile fields, userId,
     * thirdType and isThirdLogin; keys in "wl" such as havenet, UserName and SHIFOUXIEYI keep
     * their values.
     */
    fun exitApp() {
        MMKV.mmkvWithID("app").clear().commit()
    }

    // The same values in the other form that callers use: functions for the properties above,
    // properties for the function pairs.
    fun getToken() = token
    fun setToken(token: String) { this.token = token }
    fun getUser() = user
    fun setUser(user: String) { this.user = user }
    fun getMobile() = mobile
    fun setMobile(mobile: String) { this.mobile = mobile }
    fun getSign() = sign
    fun getBackground() = background
    fun setBackground(background: String) { this.background = background }
    fun setYdNet(ydNet: Boolean) { this.ydNet = ydNet }

    /**
     * The property getter would otherwise compile to isLogin(), the same JVM name as the function
     * above, so both accessors are renamed to isLoginValue; both forms read and write the same
     * "login" key.
     */
    @get:JvmName("isLoginValue") @set:JvmName("isLoginValue")
    var isLogin: Boolean
        get() = isLogin()
        set(isLogin) = setIsLogin(isLogin)
    /**
     * Only the setter is renamed, since the function setUserId already holds that JVM name; the
     * getter keeps getUserId, which no function uses, and reads with an empty default.
     */
    @set:JvmName("userIdValue")
    var userId: String
        get() = MMKV.mmkvWithID("app").decodeString("userId", "")
        set(userId) = setUserId(userId)
    /**
     * Read-only: writes still go through setHaveNet.
     */
    @get:JvmName("havaNetValue")
    val havaNet: Boolean
        get() = getHavaNet()
    @set:JvmName("thirdTypeValue")
    var thirdType: String
        get() = MMKV.mmkvWithID("app").decodeString("thirdType", "")
        set(thirdType) = setThirdType(thirdType)
    /**
     * Read-only view of "isThirdLogin"; writes go through putIsThirdLogin.
     */
    @get:JvmName("isThirdLoginValue")
    val isThirdLogin: Boolean
        get() = getIsThirdLogin()
    @get:JvmName("share_urleValue") @set:JvmName("share_urleValue")
    var share_urle: String
        get() = getShare_urle()
        set(shareurl) = setShare_urle(shareurl)
    @get:JvmName("SHUISHUAXINValue") @set:JvmName("SHUISHUAXINValue")
    var SHUISHUAXIN: String
        get() = getSHUISHUAXIN()
        set(shui) = setSHUISHUAXIN(shui)
    @get:JvmName("SHIFOUXIEYIValue") @set:JvmName("SHIFOUXIEYIValue")
    var SHIFOUXIEYI: Boolean
        get() = getSHIFOUXIEYI()
        set(sf) = setSHIFOUXIEYI(sf)
}
