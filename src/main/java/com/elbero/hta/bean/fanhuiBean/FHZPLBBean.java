/*
 * Holds a numeric status and a list of entries, each carrying string ids, a name, an image, an mp3
 * file path and a secretype value. Only the nested entry type is Serializable, so a single entry
 * can go through Java serialization while the outer holder cannot.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.io.Serializable;
import java.util.List;

public class FHZPLBBean {

    /**
     * Boxed Integer, so it stays null until set, and unboxing it to int before then throws a
     * NullPointerException.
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
        // Returns the stored list itself, not a copy, so changes made through it show up here; it
        // is null until setCollectsarray is called.
        return collectsarray;
    }

    public void setCollectsarray(List<CollectsarrayBean> collectsarray) {
        this.collectsarray = collectsarray;
    }

    public static class CollectsarrayBean implements Serializable {

        /**
         * Every field is a String, including the ids, so comparisons need equals rather than ==.
         */
        private String id;
        private String authorid;
        private String opusid;
        private String opusname;
        private String opusimg;
        private String mp3filepath;
        private String secretype;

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

        public String getSecretype() {
            return secretype;
        }

        public void setSecretype(String secretype) {
            this.secretype = secretype;
        }
    }
}
