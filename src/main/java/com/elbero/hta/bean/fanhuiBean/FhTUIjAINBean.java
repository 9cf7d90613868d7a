/*
 * Holds one page of works, each with author, album and counter fields, together with a status,
 * success, pagenum and msg. success, pagenum and msg have getters but no setters, and no code here
 * assigns them. They therefore hold a value only when filled by reflection, for example by a JSON
 * parser, and are null otherwise. Code that builds this object by hand can set only status and
 * collectsarray.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.io.Serializable;
import java.util.List;

public class FhTUIjAINBean {

    private Integer status;
    /**
     * Stays null when the response has no list, so check it before iterating or calling size().
     */
    private List<CollectsarrayBean> collectsarray;
    /**
     * The feed of followed authors (getsolicitudeshortvideolist) also answers with these:
     * success, the page number (0 is the first page) and a message.
     */
    private Boolean success;
    private Integer pagenum;
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<CollectsarrayBean> getCollectsarray() {
        return collectsarray;
    }

    public void setCollectsarray(List<CollectsarrayBean> collectsarray) {
        this.collectsarray = collectsarray;
    }

    /**
     * Returns a Boolean that is null whenever the field was never filled, so test it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Null when absent; unboxing it for page arithmetic without a check throws a
     * NullPointerException.
     */
    public Integer getPagenum() {
        return pagenum;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Serializable, and every field is a String or Integer, so a whole entry can be written out
     * and read back through Java serialization.
     */
    public static class CollectsarrayBean implements Serializable {

        /**
         * picturebackground and videobackground are separate string fields, so an entry can carry
         * either, both or neither.
         */
        private String picturebackground;
        private String videobackground;
        private String id;
        private String authorid;
        private String opusid;
        private String opusname;
        private String opusimg;
        private String mp3filepath;
        private String addtime;
        private String duration;
        /**
         * islike and isolicitude are Integer here, but ZuoPinTongjiBean.AudioarrBean keeps fields
         * of the same names as strings, so moving data between the two needs conversion.
         */
        private Integer islike;
        private Integer isolicitude;
        /**
         * like_total and criticism_total are strings while share_total is an Integer, so summing
         * or comparing the three means parsing the first two.
         */
        private String like_total;
        private String criticism_total;
        private String nickname;
        /**
         * The field name heardimgurl is kept as it stands; its getter and setter use the same
         * spelling, so renaming it changes the bean property name too.
         */
        private String heardimgurl;
        private Integer share_total;
        private String albumid;
        /**
         * isalbum is a String here but an Integer in ZuoPinTongjiBean.AudioarrBean.
         */
        private String isalbum;
        private String albumname;
        private String albumimgurl;

        /**
         * The album getters and setters come first in this class; member order has no effect on
         * behavior.
         */
        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public String getIsalbum() {
            return isalbum;
        }

        public void setIsalbum(String isalbum) {
            this.isalbum = isalbum;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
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

        public String getAlbumname() {
            return albumname;
        }

        public void setAlbumname(String albumname) {
            this.albumname = albumname;
        }

        public String getAlbumimgurl() {
            return albumimgurl;
        }

        public void setAlbumimgurl(String albumimgurl) {
            this.albumimgurl = albumimgurl;
        }

        public String getMp3filepath() {
            return mp3filepath;
        }

        public void setMp3filepath(String mp3filepath) {
            this.mp3filepath = mp3filepath;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public Integer getIslike() {
            return islike;
        }

        public void setIslike(Integer islike) {
            this.islike = islike;
        }

        public Integer getIsolicitude() {
            return isolicitude;
        }

        public void setIsolicitude(Integer isolicitude) {
            this.isolicitude = isolicitude;
        }

        public String getLike_total() {
            return like_total;
        }

        public void setLike_total(String like_total) {
            this.like_total = like_total;
        }

        public String getCriticism_total() {
            return criticism_total;
        }

        public void setCriticism_total(String criticism_total) {
            this.criticism_total = criticism_total;
        }

        public Integer getShare_total() {
            return share_total;
        }

        public void setShare_total(Integer share_total) {
            this.share_total = share_total;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

    }
}
