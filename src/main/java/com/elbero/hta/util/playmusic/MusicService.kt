package com.elbero.hta.util.playmusic

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.fanhuiBean.SeekBean
import com.elbero.hta.util.CacheUtil
import com.ywl5320.libmusic.WlMusic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Foreground service around the one WlMusic of the process.
 *
 * It plays the "url" it is started with (MusicUtls.playRadio) and takes EventBusBean 4101 (Boolean:
 * true pause, false resume), 4102 (String url to play) and 4104 (SeekBean). The player reports back
 * as EventBusBean tagged with CacheUtil.getSHUISHUAXIN(), the source that started playback:
 * 4097 TimeBean progress, 4098 error, 4099 Boolean loading, 4100 complete, 4103 Boolean paused.
 */
class MusicService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingUrl: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService needs startForeground within 5 s.
        startForeground(NOTIFICATION_ID, buildNotification())
        val url = intent?.getStringExtra("url")
        if (url != null) {
            playUrl(url)
        }
        return START_NOT_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        when (messBean.type) {
            4101 -> if (messBean.`object` as Boolean) getMusic().pause() else getMusic().resume()
            4102 -> {
                // playRadio posts this before it stores the new source tag; playing on the next
                // loop turn lets the reports carry the new tag.
                val url = messBean.`object` as String
                handler.post { playUrl(url) }
            }
            4104 -> {
                val seekBean = messBean.`object` as SeekBean
                getMusic().seek(seekBean.position, seekBean.isSeekingfinished, seekBean.isShowTime)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        music?.release()
        music = null
        super.onDestroy()
    }

    fun getMusic(): WlMusic {
        return music ?: newMusic().also { music = it }
    }

    /**
     * playRadio both starts this service with the url and posts 4102 with it; a running service
     * gets both, a new one only the start. Whichever comes first plays, the second of the pair is
     * dropped.
     */
    private fun playUrl(url: String) {
        if (pendingUrl == url) {
            pendingUrl = null
            return
        }
        pendingUrl = url
        getMusic().playNext(url)
    }

    private fun buildNotification(): android.app.Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("听书FM")
            .setContentText("正在播放")
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "music"
        private const val NOTIFICATION_ID = 4096

        private fun post(type: Int, data: Any?) {
            EventBus.getDefault().post(EventBusBean(type, data, CacheUtil.getSHUISHUAXIN()))
        }

        private var music: WlMusic? = null

        private fun newMusic(): WlMusic {
            return WlMusic().apply {
                setOnInfoListener { timeBean -> post(4097, timeBean) }
                setOnErrorListener { code, msg -> post(4098, "$code $msg") }
                setOnLoadListener { load -> post(4099, load) }
                setOnCompleteListener { post(4100, getSource()) }
                setOnPauseResumeListener { pause -> post(4103, pause) }
            }
        }
    }
}
