package com.elbero.hta.util.playmusic

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The video view of the feed items (id lsq_video_view); the screens call startVideoAfterPreloading
 * on the item in view.
 */
class JzvdStdTikTok : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
