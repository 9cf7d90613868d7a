/*
 * Stand-in for libmusic's WlMusic (com.ywl5320.libmusic, ywl.ywl5320:libmusic), which no registry
 * here serves and whose real player is native (FFmpeg + OpenSL ES, Android ABIs only), so it could
 * not run on the JVM anyway. This one plays a URL through android.media.MediaPlayer and reports
 * to the listeners that the app's MusicService sets: loading, prepared, progress (a TimeBean every
 * second while playing), pause/resume, completion and error. All reports come on the main looper.
 */
package com.ywl5320.libmusic;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ywl5320.bean.TimeBean;

public class WlMusic {

    public interface OnPreparedListener {
        void onPrepared();
    }

    /** true when a track starts loading, false once it is ready or has failed. */
    public interface OnLoadListener {
        void onLoad(boolean load);
    }

    /** The playing position, every second while playing and after a seek. */
    public interface OnInfoListener {
        void onInfo(TimeBean timeBean);
    }

    /** true when paused, false when playing again. */
    public interface OnPauseResumeListener {
        void onPause(boolean pause);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnErrorListener {
        void onError(int code, String msg);
    }

    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private String mSource;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private boolean mSeeking;

    private OnPreparedListener mOnPreparedListener;
    private OnLoadListener mOnLoadListener;
    private OnInfoListener mOnInfoListener;
    private OnPauseResumeListener mOnPauseResumeListener;
    private OnCompleteListener mOnCompleteListener;
    private OnErrorListener mOnErrorListener;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                if (!mSeeking) {
                    reportTime(mMediaPlayer.getCurrentPosition() / 1000);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPauseResumeListener(OnPauseResumeListener listener) {
        mOnPauseResumeListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }

    /** Starts loading the source; playback starts when it is ready if start() was asked for. */
    public void prepare() {
        stopProgress();
        mPrepared = false;
        mSeeking = false;
        MediaPlayer player = getPlayer();
        player.reset();
        if (mOnLoadListener != null) {
            mOnLoadListener.onLoad(true);
        }
        try {
            player.setDataSource(mSource);
            player.prepareAsync();
        } catch (Exception e) {
            fail(-1, "cannot play " + mSource + ": " + e);
        }
    }

    /** Plays the prepared track, or plays it as soon as it is ready. */
    public void start() {
        mPlayWhenPrepared = true;
        if (mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            startProgress();
        }
    }

    /** Stops what plays now and plays url from its start. */
    public void playNext(String url) {
        setSource(url);
        mPlayWhenPrepared = true;
        prepare();
    }

    public void pause() {
        mPlayWhenPrepared = false;
        stopProgress();
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        if (mOnPauseResumeListener != null) {
            mOnPauseResumeListener.onPause(true);
        }
    }

    public void resume() {
        start();
        if (mOnPauseResumeListener != null) {
            mOnPauseResumeListener.onPause(false);
        }
    }

    /**
     * While the user drags (seekingfinished false) progress reports stop, so they don't move the
     * bar under the finger; when the drag ends the track jumps to secds. showTime reports the new
     * position at once.
     */
    public void seek(int secds, boolean seekingfinished, boolean showTime) {
        mSeeking = !seekingfinished;
        if (seekingfinished && mPrepared) {
            mMediaPlayer.seekTo(secds * 1000);
        }
        if (showTime && mPrepared) {
            reportTime(secds);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    /** Stops playing; the track must be prepared again to play. */
    public void stop() {
        mPlayWhenPrepared = false;
        stopProgress();
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /** Frees the player; a later prepare() or playNext() makes a new one. */
    public void release() {
        mPlayWhenPrepared = false;
        stopProgress();
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private MediaPlayer getPlayer() {
        if (mMediaPlayer == null) {
            final MediaPlayer player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != mMediaPlayer) {
                        return;
                    }
                    mPrepared = true;
                    if (mOnLoadListener != null) {
                        mOnLoadListener.onLoad(false);
                    }
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared();
                    }
                    if (mPlayWhenPrepared) {
                        start();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp != mMediaPlayer) {
                        return;
                    }
                    stopProgress();
                    reportTime(mp.getDuration() / 1000);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mMediaPlayer) {
                        fail(what, "MediaPlayer error " + what + "/" + extra + " on " + mSource);
                    }
                    return true;
                }
            });
            mMediaPlayer = player;
        }
        return mMediaPlayer;
    }

    private void fail(int code, String msg) {
        stopProgress();
        mPrepared = false;
        if (mOnLoadListener != null) {
            mOnLoadListener.onLoad(false);
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(code, msg);
        }
    }

    private void startProgress() {
        mHandler.removeCallbacks(mProgressTask);
        reportTime(mMediaPlayer.getCurrentPosition() / 1000);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
    }

    private void stopProgress() {
        mHandler.removeCallbacks(mProgressTask);
    }

    private void reportTime(int currSecs) {
        if (mOnInfoListener != null) {
            TimeBean timeBean = new TimeBean();
            timeBean.setTotalSecs(mMediaPlayer.getDuration() / 1000);
            timeBean.setCurrSecs(currSecs);
            mOnInfoListener.onInfo(timeBean);
        }
    }
}
