package com.elbero.hta.util.playmusic;

/**
 * What MusicUtls plays: the audio url and its index in the list of the screen that plays it.
 */
public class PlayBean {

    private String url;
    private int index;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
