/*
 * Holds a numeric status and a list of entries that each describe a work by author and opus id,
 * with a name, image, mp3 path, add time and duration. Unlike the entries in FHZPLBBean, these
 * also carry a numeric type and an audiocount. The nested entry class is Serializable, but the
 * outer holder is not.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.io.Serializable;
import java.util.List;

public class FhLikeListBean {

    /**
     * Null until setStatus is called, so callers that read it as an int must check it first.
     */
    private Integer status;
    private List<CollectsarrayBean> collectsarray;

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
        // Keeps the caller's list reference as given, so later edits to that list change this
        // holder too.
        this.collectsarray = collectsarray;
    }

    public static class CollectsarrayBean implements Serializable {

        private String authorid;
        private String opusid;
        private String opusname;
        private String opusimg;
        /**
         * type and audiocount are Integer rather than int, so an entry built without them returns
         * null from their getters.
         */
        private Integer type;
        private Integer audiocount;
        private String mp3filepath;
        /**
         * addtime and duration are kept exactly as given; nothing here parses or checks their
         * format.
         */
        private String addtime;
        private String duration;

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

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getAudiocount() {
            return audiocount;
        }

        public void setAudiocount(Integer audiocount) {
            this.audiocount = audiocount;
        }

        public String getMp3filepath() {
            return mp3filepath;
        }

        public void setMp3filepath(String mp3filepath) {
            this.mp3filepath = mp3filepath;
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
    }
}
