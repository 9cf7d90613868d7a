/*
 * Holds shared Android helpers for the app: a connectivity receiver, window styling, package and
 * metadata lookups, phone-number checks, number formatting, device-identifier builders,
 * network-address and carrier lookups, and dp-to-pixel conversion. The object is a singleton, so
 * the receiver and its private network fields (info, connectivityManager, net_type, netChange) are
 * shared by every caller. The receiver reports changes through EventBus string events and
 * CacheUtil flags. formatNumber fills sDecimalFormatMap lazily and reuses those formatters on
 * later calls. Toast depends on MyApplication.instance being set and on dip2px for its text size.
 */
package com.elbero.hta.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.elbero.hta.MyApplication
import com.elbero.hta.R
import com.xqy.androidx.statusbar.StatusBarUtils
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

object AppUtils {
    private  val TAG =  "Apputils"
    /**
     * Handles connectivity-change broadcasts once some context registers it, in two passes over
     * the same action: the first records the network type from the intent extra, and the second
     * queries the active network and uses that recorded type.
     */
    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                val networkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")
                // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; the !! throws if
                // the broadcast carries no "networkInfo" extra, and any other type leaves net_type
                // unchanged.
                if (networkInfo!!.type == 1) {
//                    wifi网络
                    EventBus.getDefault().post("net_wifi")
                    // net_type keeps the last type seen, so the second pass can tell which kind of
                    // link went away or came back.
                    net_type = 0
                } else if (networkInfo.type == 0) {
//                    移动网络
                    EventBus.getDefault().post("net_yidong")
                    net_type = 1
                }
            }

            if (intent.action ==   "android.net.conn.CONNECTIVITY_CHANGE") {
                //检查网络状态
                connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The active network is queried here rather than taken from the extra, so this
                // pass reflects the current connection, not the one the broadcast describes.
                info = connectivityManager!!.activeNetworkInfo
                if (info == null || ! (info as NetworkInfo).isAvailable()) {
                    EventBus.getDefault().post("net_no")
                    CacheUtil.setHaveNet(false)
                    // With no network, the flag that matches the last recorded type is cleared:
                    // netChange for Wi-Fi, the mobile flag in CacheUtil for mobile.
                    if (net_type == 0) {
                        netChange = false
                    }
                    if (net_type == 1) {
                        CacheUtil.setYdNet(false)
                    }
                } else {
                    EventBus.getDefault().post("net_ok")
                    CacheUtil.setHaveNet(true)
                    val wifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val info = wifiManager.connectionInfo
                    if (wifiManager.isWifiEnabled) {
                        // A nonzero ipAddress is taken to mean Wi-Fi is associated and has an
                        // address; Wi-Fi that is enabled but has address 0 counts as disconnected.
                        if (info.ipAddress != 0) {
                            //连接上了
                            Log.d(TAG, " wifi MSG_WIFI...............CONNECT......")
                            netChange = true
                            CacheUtil.setYdNet(false)
                        } else {
                            //没连接wifi
                            Log.d(TAG, " wifi MSG_WIFI................DISCONNECT......")
                            netChange = false
                        }
                    } else {
                        Log.d(TAG, " wifi MSG_WIFI................DISCONNECT......")
                        netChange = false
                    }
                    // The mobile flag is set only when the last type was mobile and Wi-Fi is not
                    // connected. For example, net_type 1 with netChange false gives
                    // setYdNet(true), while a connected Wi-Fi sets it false in the branch above.
                    if (net_type == 1) {
                        if (!netChange) {
                            CacheUtil.setYdNet(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches one formatter per decimal scale (0 to 3), filled by formatNumber the first time each
     * scale is used.
     */
    val sDecimalFormatMap: SparseArray<DecimalFormat> = SparseArray(8)   //小数点位数和与之对应的小数点格式

    private var info: NetworkInfo? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * 0 means Wi-Fi and 1 means mobile; only the receiver writes this field and netChange.
     */
    private var net_type = 0
    private var netChange = false
    /**
     * Lets content draw behind a transparent status bar (on Lollipop and later), hides the
     * navigation bar, then sets the status-bar text mode through StatusBarUtils. On API 12 and
     * later, hideSystemNavigationBar assigns systemUiVisibility again, so the flags it sets are
     * the ones left on the decor view.
     */
    fun addChenJinShi(activity: Activity, isDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        val option =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        hideSystemNavigationBar(activity)
        StatusBarUtils.setStatusBarMode(activity, isDark)
    }

    private fun hideSystemNavigationBar(activity: Activity) {
        // API 12 to 18 only hides the navigation bar; 19 and later add sticky immersive and
        // fullscreen flags; API 11 and below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = activity.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = activity.window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * 获取当前应用渠道号
     */
    fun getChannelCode(mContext: Context): String? {
        // getMetaData returns "" rather than null on a miss, so isNullOrEmpty covers both an
        // absent key and a failed lookup.
        val channelNumber: String? = getMetaData(mContext, "UMENG_CHANNEL")
        if (!channelNumber.isNullOrEmpty()) {
            Log.e("!!", "渠道号:$channelNumber")
            return channelNumber
        }
        // Fixed fallback channel returned whenever the metadata value is missing or empty.
        return "MFTSW" // 默认未知渠道
    }

    /**
     * 获取应用中的某个配置信息
     *
     * @param context 上下文
     * @param key     配置的键名
     * @return 该配置的键值
     */
    private fun getMetaData(context: Context, key: String): String? {
        // Any exception, including a missing package or a null metaData bundle, is swallowed and
        // yields ""; a non-string value is returned through toString.
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val value = appInfo.metaData[key]
            if (null != value) {
                return value.toString()
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 检测手机号码是否符合手机号的规则
     */
    fun checkMobile(mobiles: String?): Boolean {
        // Needs exactly 11 digits: a 3-digit prefix from the listed groups followed by 8 digits.
        // For example, "13812345678" matches, while "12012345678" and a 10-digit string do not. A
        // null argument makes Pattern.matcher throw.
        val regex =
            "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$"
        var p: Pattern? = null
        var m: Matcher
        var flag = false
        p = Pattern.compile(regex)
        m = p.matcher(mobiles)
        flag = m.matches()
        return flag
    }

    /**
     * 获取app version name
     */
    fun getVersionName(mContext: Context): String? {
        val packageManager = mContext.packageManager
        try {
            // Returns "" when the package cannot be found.
            val info = packageManager.getPackageInfo(mContext.packageName, 0)
            return info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取VersionCode
     */
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        val packageManager = mContext.packageManager
        try {
            val info = packageManager.getPackageInfo(mContext.packageName, 0)
            // Stays 0 if the package lookup fails.
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the system
     * request and returns false, and the user's answer arrives later in the activity's permission
     * callback with request_code.
     */
    fun checkReadPermission(context: Activity, string_permission: String, request_code: Int): Boolean {
        var flag = false
        flag = if (ContextCompat.checkSelfPermission(context, string_permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(string_permission), request_code)
            false
        } else {
            true
        }
        return flag
    }

    /**
     * Sets the global ToastUtils style (background, centered gravity, white text, size from 7dp)
     * on every call before showing the text. It throws if MyApplication.instance is null.
     */
    fun Toast(text: String) {
        val toastDrawable: Int = R.drawable.toast_backgroud_6
        ToastUtils.setBgResource(toastDrawable)//背景
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.setMsgColor(MyApplication.instance!!.getBaseContext().getResources().getColor(R.color.white))
        ToastUtils.setMsgTextSize(dip2px(MyApplication.instance!!.getBaseContext(),7F))
        ToastUtils.showShort(text)
    }


    @JvmStatic
    fun formatNumber(value: Double,scale: Int): String? {
        var numberString: String? = null
        val formatter: DecimalFormat? = sDecimalFormatMap.get(scale)
        if (formatter != null) {
            numberString = formatter.format(value)
        } else {
            var numberFormat: NumberFormat = DecimalFormat("######0")
            when (scale) {
                3 -> {
                    numberFormat = DecimalFormat("######0.000")
                }
                2 -> {
                    numberFormat = DecimalFormat("######0.00")
                }
                1 -> {
                    numberFormat = DecimalFormat("######0.0")
                }
                0 -> {
                    numberFormat = DecimalFormat("######0")
                }
                else -> {
                    throw RuntimeException("异常小数点位数$scale")
                }
            }
            // Caching the new formatter means later calls with the same scale take the lookup
            // branch above.
            sDecimalFormatMap.put(scale, (numberFormat as DecimalFormat?)!!)
            numberString = numberFormat.format(value)
        }
        return numberString
    }
/*
 *
 * @param context
 *            the context
 * @return the app uid
 */

    fun appID(context: Context): String? {
        var uniqueID: String = ""
        val tm = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val tmDevice = try {
            tm.deviceId
        } catch (e: SecurityException) {
            null
        }
        // Each build field adds one digit, its length modulo 10; for example, a 12-character BOARD
        // adds "2". With the "35" prefix and 13 fields, the result is 15 characters.
        var m_szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10 //13

        val m_szAndroidID = Settings.Secure.getString(context.contentResolver, "android_id")
        val m_szWLANMAC: String
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val winfo = wm.getConnectionInfo()
        m_szWLANMAC = winfo.macAddress
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val m_szBTMAC = mBluetoothAdapter?.address
        val m_szLongID = (tmDevice + m_szDevIDShort + m_szAndroidID
                + m_szWLANMAC + m_szBTMAC)
        // compute md5
        var m: MessageDigest? = null
        try {
            m = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // The length passed is the string's char count, which equals the UTF-8 byte count only for
        // ASCII text.
        m!!.update(m_szLongID.toByteArray(Charsets.UTF_8), 0, m_szLongID.length)
        // get md5 bytes
        val p_md5Data = m.digest()
        // create a hex string
        var m_szUniqueID = ""
        for (i in p_md5Data.indices) {
            // Masking turns the signed byte into 0 to 255; values up to 0xF get a leading "0", so
            // 0x0A becomes "0a" and each of the 16 bytes gives two hex digits.
            var b = p_md5Data[i].toInt() and 0xFF
            // if it is a single digit, make sure it have 0 in front
            // (proper padding)
            if (b <= 0xF) m_szUniqueID += "0"
            // add number to string
            m_szUniqueID += Integer.toHexString(b).toString() + ""
        }
        // hex string to uppercase
        m_szUniqueID = m_szUniqueID.toUpperCase()
        uniqueID = m_szUniqueID
        return uniqueID
    }

    /**
     * 功能描述：获取应用唯一标识
     */
    fun getUniqueID(context: Context): String? {
        var uniqueID: String? = null
        val androidID = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // An empty ANDROID_ID and this one fixed value are skipped and go to the fallbacks.
        if (!TextUtils.isEmpty(androidID) && androidID != "9774d56d682e549c") {
            try {
                val id = androidID.toByteArray(Charset.forName("utf8"))
                uniqueID = UUID.nameUUIDFromBytes(id).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = getUUID()
        }
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString()
        }
        return uniqueID
    }

    /**
     * 功能描述：获取UUID
     */
    private fun getUUID(): String? {
        // Uses the same 15-digit build string as appID; its hashCode becomes the high 64 bits of
        // the UUID and a hash of the serial, or of a fixed word, becomes the low 64 bits.
        val m_szLongID =
            ("35" + Build.BOARD.length % 10 + Build.BRAND.length % 10
                    + (if (Build.CPU_ABI != null) Build.CPU_ABI.length else 0) % 10
                    + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10
                    + Build.HOST.length % 10 + Build.ID.length % 10
                    + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10
                    + Build.PRODUCT.length % 10 + Build.TAGS.length % 10
                    + Build.TYPE.length % 10 + Build.USER.length % 10)
        // Above API 29 the serial is not read, and a fixed word is hashed instead.
        if (Build.VERSION.SDK_INT > 29) {
            return UUID(m_szLongID.hashCode().toLong(), "unknown".hashCode().toLong()).toString()
        }
        try {
            // Build.SERIAL is used below API 26 and getSerial from 26 on; if getSerial throws, for
            // example for lack of permission, the catch falls through to the fixed "serial" word.
            val serial: String =
                if ((Build.VERSION.SDK_INT < 26)) Build.SERIAL else Build.getSerial()
            return UUID(m_szLongID.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
        }
        return UUID(m_szLongID.hashCode().toLong(), "serial".hashCode().toLong()).toString()
    }

    /**
     * 功能描述：获取手机的IMEI号
     */
    fun getIMEI(context: Context): String? {
        // Returns "" when the device ID is null or reading it throws.
        var imeiStr = ""
        try {
            val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val imei = telephonyManager.deviceId
            imeiStr = imei ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imeiStr
    }

    /**
     * Returns the first address, across all interfaces, that is not loopback and has no ':' in its
     * text (so IPv4), or null if none exists or listing the interfaces throws SocketException.
     */
    fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
//Return an enumeration of all available network interfaces
            val en_netInterface =
                NetworkInterface.getNetworkInterfaces()
            while (en_netInterface.hasMoreElements()) {
//Iterate all network interfaces
                val ni = en_netInterface.nextElement()
//Get every network interface
                val en_ip =
                    ni.inetAddresses//Get all ip addresses bound to this network interface

                //Iterate all ip
                while (en_ip.hasMoreElements()) {
                    // Each rejected address sets ip back to null, so the outer check sees a value
                    // only when the inner loop broke on a match.
                    ip = en_ip.nextElement()
                    if (!ip.isLoopbackAddress
                        && ip.hostAddress.indexOf(":") == -1
                    )
                        break
                    else
                        ip = null
                }

            //If found an available ip, jump out from external loop
            if(ip != null)
            {
                break
            }
        }
        } catch (e: SocketException) {
            e.printStackTrace()
        } //get first non-lookback address

        return ip
    }
    /**
     * Maps the SIM's MCC+MNC string to one of three fixed carrier names by exact match; a missing
     * SIM or any other code gives "unknown".
     */
    fun getNetworkOperatorName(context: Context): String {
        if (!hasSim(context)) return "unknown"
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operator = telephonyManager.simOperator
        var carrier = "unknown"
        if (operator == "46001" || operator == "46006" || operator == "46009") {
            carrier = "中国联通"
        } else if (operator == "46000" || operator == "46002" || operator == "46004"
            || operator == "46007"
        ) {
            carrier = "中国移动"
        } else if (operator == "46003" || operator == "46005" || operator == "46011") {
            carrier = "中国电信"
        }
        return carrier
    }
    private fun hasSim(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty SIM operator string is treated as no SIM.
        return !TextUtils.isEmpty(telephonyManager.simOperator)
    }
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values: 7dp at density
     * 2.75 gives 19.25 + 0.5 = 19.75, so 19.
     */
    fun dip2px(ctx: Context, dp: Float): Int {
        val s = ctx.resources.displayMetrics.density
        return (dp * s + 0.5f).toInt()
    }
}
