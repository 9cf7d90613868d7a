package com.elbero.hta.bean.fanhuiBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的专辑（合集）列表
 */
public class FhGrhjListBean {

    /**
     * resultarray : [{"albumid":"","albumname":"","albumimgurl":"","permission":"0","audiocount":"0"}]
     */
    private List<ResultarrayBean> resultarray;

    public List<ResultarrayBean> getResultarray() {
        return resultarray;
    }

    /**
     * Serializable: the edit screen receives one album through an Intent extra.
     */
    public static class ResultarrayBean implements Serializable {

        private String albumid;
        private String albumname;
        private String albumimgurl;
        /**
         * "0" public, "1" and "2" the other visibility states; it is parsed as an int.
         */
        private String permission;
        private String audiocount;

        public String getAlbumid() {
            return albumid;
        }

        public String getAlbumname() {
            return albumname;
        }

        public String getAlbumimgurl() {
            return albumimgurl;
        }

        public String getPermission() {
            return permission;
        }

        public String getAudiocount() {
            return audiocount;
        }
    }
}
