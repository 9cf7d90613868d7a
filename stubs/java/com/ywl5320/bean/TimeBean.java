/*
 * Stand-in for libmusic's TimeBean (com.ywl5320.bean, ywl.ywl5320:libmusic), which no registry
 * here serves and whose real player is native (FFmpeg/OpenSL ES, Android ABIs only). The playing
 * position and the length of the current track, in whole seconds.
 */
package com.ywl5320.bean;

public class TimeBean {
    private int totalSecs;
    private int currSecs;

    public int getTotalSecs() {
        return totalSecs;
    }

    public void setTotalSecs(int totalSecs) {
        this.totalSecs = totalSecs;
    }

    public int getCurrSecs() {
        return currSecs;
    }

    public void setCurrSecs(int currSecs) {
        this.currSecs = currSecs;
    }
}
