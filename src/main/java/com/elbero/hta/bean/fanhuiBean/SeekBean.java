package com.elbero.hta.bean.fanhuiBean;

/**
 * 拖动进度条（EventBusBean 4104 的内容）
 */
public class SeekBean {

    // position is the progress bar value; seekingfinished and showTime are set when the drag ends.
    private int position;
    private boolean seekingfinished;
    private boolean showTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSeekingfinished() {
        return seekingfinished;
    }

    public void setSeekingfinished(boolean seekingfinished) {
        this.seekingfinished = seekingfinished;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
