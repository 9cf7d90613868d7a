/*
 * Keeps one shared playback state for the app: the current PlayBean, TimeBean, playing flag,
 * status code and a sleep timer. playRadio decides whether a new url needs a restart; if so it
 * clears state through onRelease, starts MusicService with the url and posts a type 4102 EventBus
 * event. On every call it also caches url, cover and source tag and reports a play count.
 * pauseMusic posts type 4101 events, and the countdown from daojishi calls it when time runs out.
 * After onRelease nulls the beans, the getters rebuild empty ones on the next access.
 */
package com.elbero.hta.util.playmusic

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.elbero.hta.MyApplication
import com.elbero.hta.R
import com.elbero.hta.base.util.AllDateUtil
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddPlayBean
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetWork
import com.ywl5320.bean.TimeBean
import com.ywl5320.libmusic.WlMusic
import org.greenrobot.eventbus.EventBus

object MusicUtls {
    const val PLAY_STATUS_ERROR = 0 //错误状态
    const val PLAY_STATUS_LOADING = 1 //加载中
    const val PLAY_STATUS_UNLOADING = 2 //加载完成
    const val PLAY_STATUS_PLAYING = 3 //播放中
    const val PLAY_STATUS_PAUSE = 4 //暂停状态
    const val PLAY_STATUS_RESUME = 5 //恢复播放
    const val PLAY_STATUS_COMPLETE = 6 //播放完成

    //SHUISHUAXIN用于识别哪一个地方发出的播放
    //timeBean 播放器当前的听时长
    //playBean  播放的地址

    //TUIJIAN: 推荐列表播放
    //GUANZHU: 关注列表播放
    //HEJI   : 合集列表播放
    const val SHUISHUAXIN1 = "TUIJIAN"
    const val SHUISHUAXIN2 = "GUANZHU"
    const val SHUISHUAXIN3 = "HEJI"
    const val SHUISHUAXIN4 = "BOFANGQI"

    /**
     * Set to null by onRelease and lazily recreated by getPlayBean, so reads should go through the
     * getter.
     */
    private var playBean: PlayBean? = null
    private var countDownTimer: CountDownTimer? = null;
    var mPlayUrl : String = ""
    /**
     * The JVM accessor names are changed because the default getTimeBean/setTimeBean names would
     * clash with the explicit functions declared below.
     */
    @get:JvmName("timeBeanValue") @set:JvmName("timeBeanValue")
    var timeBean: TimeBean? = null

    /**
     * Reset to 0 whenever playback restarts or is released.
     */
    @JvmStatic
    var cdRodio: Float = 0F
    /**
     * Renamed for the same reason: the default isPlaying()/setPlaying accessors would clash with
     * the explicit functions that follow.
     */
    @get:JvmName("isPlayingValue") @set:JvmName("isPlayingValue")
    var isPlaying : Boolean = false
    @get:JvmName("musicStatusValue") @set:JvmName("musicStatusValue")
    var musicStatus = -1
    fun isPlaying() = isPlaying
    fun setPlaying(playing: Boolean) { isPlaying = playing }
    fun getMusicStatus() = musicStatus
    fun setMusicStatus(status: Int) { musicStatus = status }

    @JvmStatic
    fun setPlayBean(playBean: PlayBean?) {
        this.playBean = playBean
    }

    /**
     * Never returns null, because an empty PlayBean is created on demand; this is why callers can
     * use !! on the result.
     */
    @JvmStatic
    fun getPlayBean(): PlayBean? {
        if (playBean == null){
            playBean = PlayBean()
        }
        Log.d("MusicUtls","url is :" + playBean!!.url)

        return playBean
    }

    @JvmStatic
    fun setTimeBean(timeBean: TimeBean?) {
        this.timeBean = timeBean
    }

    @JvmStatic
    fun getTimeBean(): TimeBean? {
        if (timeBean == null) {
            timeBean = TimeBean()
        }
        return timeBean
    }

    /**
     * Integer percentage from 0 to 100; for example currSecs 45 and totalSecs 180 gives 4500 / 180
     * = 25. When totalSecs is 0, as it is right after a restart, it returns 0 and skips the
     * division.
     */
    @JvmStatic
    fun getProgress(): Int {
        var progress = 0
        if (getTimeBean() != null && getTimeBean()!!.totalSecs > 0) {
            progress = getTimeBean()!!.currSecs * 100 / getTimeBean()!!.totalSecs
        }
        return progress
    }

    // 定时关闭剩余的秒数
    private var rest_of_time = 0.0

    private var eventPauseResumeBean: EventBusBean? = null
    /**
     * One EventBusBean instance is reused and refilled, so subscribers get the same object on each
     * post until onRelease nulls it. isPlaying is updated before the post, so subscribers already
     * see the new value.
     */
    @JvmStatic
    fun pauseMusic(pause: Boolean, shuishuaxin: kotlin.String) {
        if (eventPauseResumeBean == null) {
            eventPauseResumeBean = EventBusBean(4101, pause, shuishuaxin)
        } else {
            eventPauseResumeBean!!.setType(4101)
            eventPauseResumeBean!!.setObject(pause)
            eventPauseResumeBean!!.setShuishuaxin(shuishuaxin)
        }
        isPlaying = !pause
        EventBus.getDefault().post(eventPauseResumeBean)
    }

    private var eventNextBean: EventBusBean? = null

    /**
     * If the url is already playing, nothing restarts, but the caches are still refreshed and a
     * play count is still sent. For example, while A plays, playRadio(A) only counts a play;
     * playRadio(B) releases state, starts the service with B and posts 4102.
     */
    @JvmStatic
    fun playRadio(
        pic: String,
        opusid: String,
        playUrl: String,
        shuishuaxin: kotlin.String
    ) {
        // Unless this url is the one playing, onRelease clears playBean and timeBean first, so the
        // getters below rebuild empty ones.
        val restart = getPlayBean()!!.url != playUrl || !isPlaying
        if (restart) {
            onRelease(shuishuaxin, false)
        }

        if (restart){
            var intent = Intent(
                MyApplication.instance.getApplicationContext(),
                MusicService::class.java
            )
            intent.putExtra("url", playUrl)
            // Android 8 (API 26) and later need startForegroundService for a service started this
            // way; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyApplication.instance.getApplicationContext().startForegroundService(intent)
            } else {
                MyApplication.instance.getApplicationContext().startService(intent)
            }

            cdRodio = 0F

            if (eventNextBean == null) {
                eventNextBean = EventBusBean(4102, playUrl, shuishuaxin)
            } else {
                eventNextBean!!.setType(4102)
                eventNextBean!!.setObject(playUrl)
                eventNextBean!!.setShuishuaxin(shuishuaxin)
            }

            EventBus.getDefault().post(eventNextBean)

            mPlayUrl = playUrl
            // Zeroing these makes getProgress report 0 until the player supplies the new track's
            // times.
            getTimeBean()!!.totalSecs = 0
            getTimeBean()!!.currSecs = 0
        }
        // This runs on both paths. After a restart, onRelease has emptied playBean, so setting the
        // url here is what makes the next call with the same url skip the restart.
        getPlayBean()!!.setUrl(playUrl)
        CacheUtil.setmp3_urle(playUrl)
        CacheUtil.setmp3_pic(pic)
        CacheUtil.setSHUISHUAXIN(shuishuaxin)
        // The play count is reported on every call, including calls that did not restart playback.
        var zuoPinAddPlayBean = ZuoPinAddPlayBean()
        zuoPinAddPlayBean.userid = CacheUtil.getUser()
        zuoPinAddPlayBean.opusid = opusid
        NetWork.addPlayCount(zuoPinAddPlayBean)
    }

    fun getMusic(): WlMusic {
        return MusicService().getMusic()

    }

    /**
     * The SeekBar is expected to use a 0 to 100 range, matching getProgress.
     */
    fun initTime(seekBar: SeekBar) {
        seekBar.progress = getProgress()
    }

    /**
     * Resets every shared field. countDownTimer is left untouched, so a running sleep timer
     * survives a track change.
     */
    @JvmStatic
    fun onRelease(shuishuaxin: kotlin.String, shifou : Boolean) {
        eventPauseResumeBean = null
        cdRodio = 0F
        playBean = null
        timeBean = null
        isPlaying = false
        eventNextBean = null
        mPlayUrl = ""
        musicStatus = -1
    }

    /**
     * position must be a valid index into nowPlay, or nowPlay[position] throws. For [a, b, c] with
     * position 2, the loop reaches i = 2, releases state, caches c, hands c to the player and
     * records it in a fresh PlayBean. The picture is cached even when the list is empty.
     */
    fun playNext(
        nowPlay: MutableList<kotlin.String>,
        position: kotlin.Int,
        shuishuaxin: kotlin.String,
        pic: kotlin.String
    ) {
        if (nowPlay.size > 0) {
            CacheUtil.setSHUISHUAXIN(shuishuaxin)
            var size = nowPlay.size
            for (i in 0 until size) {
                // === compares references, not string content, so the first element that is the
                // same object as nowPlay[position] is matched.
                if (nowPlay[i] === nowPlay[position]) {
                    if (i>0&&i<=size-1){
                        size--
                        onRelease(shuishuaxin, false)
                        CacheUtil.setmp3_urle(nowPlay[i])
                        MusicService().getMusic().playNext(nowPlay[i])
                        getPlayBean()!!.setUrl(nowPlay[i])
                        break
                    }else if (i==0){
                        onRelease(shuishuaxin, false)
                        CacheUtil.setmp3_urle(nowPlay[0])
                        MusicService().getMusic().playNext(nowPlay[0])
                        getPlayBean()!!.setUrl(nowPlay[0])
                        break
                    }else{
                        break
                    }

                }
            }
        }
        CacheUtil.setmp3_pic(pic)
    }

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        MusicUtls.countDownTimer = countDownTimer
    }

    /**
     * input_time is in seconds and the timer ticks once a second; 600 gives a 600000 ms countdown.
     * Any previous timer is cancelled first so only one runs. When it finishes, it pauses playback
     * through pauseMusic and restores the icon and label.
     */
    fun daojishi(
        context: Context,
        input_time: Long,
        shuishuaxin: kotlin.String,
        img_ds: ImageView,
        tv_ds: TextView
    ) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : CountDownTimer(input_time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                rest_of_time = millisUntilFinished / 1000.0
                if (img_ds != null) {
                    img_ds.background = context.resources.getDrawable(R.mipmap.img_play_yds)
                }
                tv_ds.text = AllDateUtil.formatCountDown(rest_of_time)
                Log.i("MusicUtils", AllDateUtil.formatCountDown(rest_of_time))
            }

            override fun onFinish() {
                MusicUtls.pauseMusic(true, shuishuaxin)
                if (img_ds != null) {
                    img_ds.background = context.resources.getDrawable(R.mipmap.img_play_ds)
                }
                tv_ds.text = "定时关闭"
            }

        }
        countDownTimer!!.start()
    }

    /**
     * The timer is cancelled but the reference is kept, so getCountDownTimer still returns the
     * stopped timer.
     */
    fun daojishiguanbi() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    @JvmStatic
    fun onMusicStatus(status: kotlin.Int) {

    }


    fun onLoad(load: Boolean) {


    }
}
