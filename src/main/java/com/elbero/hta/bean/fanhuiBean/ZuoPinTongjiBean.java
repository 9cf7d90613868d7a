/*
 * Holds a msg, a code kept as a string, and a list of audio entries, each with work, author, album
 * and counter fields. The entry type is Serializable and the holder is not. Several entry fields
 * have the opposite type from the same-named fields in FhTUIjAINBean's entries: the flags islike
 * and isolicitude are strings here, while the totals like_total and criticism_total and the
 * isalbum flag are Integers.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.io.Serializable;
import java.util.List;

public class ZuoPinTongjiBean {

    private String msg;
    /**
     * code is a String, so checking it against a numeric result means comparing with equals
     * against its string form.
     */
    private String code;
    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<AudioarrBean> audioarr;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AudioarrBean> getAudioarr() {
        return audioarr;
    }

    public void setAudioarr(List<AudioarrBean> audioarr) {
        this.audioarr = audioarr;
    }

    /**
     * Serializable, and each field is a String or Integer, so an entry can be passed through Java
     * serialization on its own.
     */
    public static class AudioarrBean implements Serializable {

        private String id;
        private String picturebackground;
        private String videobackground;
        private String addtime;
        private String duration;
        private String mp3filepath;
        private String opusimg;
        /**
         * islike and isolicitude each have two getters, getX and isX, that read the same field;
         * both return null until the setter runs.
         */
        private String islike;
        private String isolicitude;
        private String albumid;
        private String heardimgurl;
        /**
         * islikealbum is a string flag, while isalbum below is the only flag kept as an Integer.
         */
        private String islikealbum;
        private Integer isalbum;
        private String nickname;
        private String authorid;
        private String opusid;
        private String opusname;
        /**
         * The three totals are Integer and null when absent, so adding them requires null checks
         * first.
         */
        private Integer share_total;
        private Integer like_total;
        private Integer criticism_total;
        private String albumname;

        /**
         * Returns the same field as isIsolicitude.
         */
        public String getIsolicitude() {
            return isolicitude;
        }

        /**
         * Returns the same field as isIslike.
         */
        public String getIslike() {
            return islike;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getOpusid() {
            return opusid;
        }

        public void setOpusid(String opusid) {
            this.opusid = opusid;
        }

        public String getOpusname() {
            return opusname;
        }

        public void setOpusname(String opusname) {
            this.opusname = opusname;
        }

        public String getOpusimg() {
            return opusimg;
        }

        public void setOpusimg(String opusimg) {
            this.opusimg = opusimg;
        }

        public String getMp3filepath() {
            return mp3filepath;
        }

        public void setMp3filepath(String mp3filepath) {
            this.mp3filepath = mp3filepath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeardimgurl() {
            return heardimgurl;
        }

        public void setHeardimgurl(String heardimgurl) {
            this.heardimgurl = heardimgurl;
        }

        /**
         * Uses an is prefix but returns a String rather than a boolean, reading the same field as
         * getIsolicitude.
         */
        public String isIsolicitude() {
            return isolicitude;
        }

        public void setIsolicitude(String isolicitude) {
            this.isolicitude = isolicitude;
        }

        /**
         * Uses an is prefix but returns a String, reading the same field as getIslike.
         */
        public String isIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public Integer getShare_total() {
            return share_total;
        }

        public void setShare_total(Integer share_total) {
            this.share_total = share_total;
        }

        public Integer getCriticism_total() {
            return criticism_total;
        }

        public void setCriticism_total(Integer criticism_total) {
            this.criticism_total = criticism_total;
        }

        public Integer getLike_total() {
            return like_total;
        }

        public void setLike_total(Integer like_total) {
            this.like_total = like_total;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicturebackground() {
            return picturebackground;
        }

        public void setPicturebackground(String picturebackground) {
            this.picturebackground = picturebackground;
        }

        public String getVideobackground() {
            return videobackground;
        }

        public void setVideobackground(String videobackground) {
            this.videobackground = videobackground;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public Integer getIsalbum() {
            return isalbum;
        }

        public void setIsalbum(Integer isalbum) {
            this.isalbum = isalbum;
        }

        public String getAlbumname() {
            return albumname;
        }

        public void setAlbumname(String albumname) {
            this.albumname = albumname;
        }

        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public String getIslikealbum() {
            return islikealbum;
        }

        public void setIslikealbum(String islikealbum) {
            this.islikealbum = islikealbum;
        }
    }
}
