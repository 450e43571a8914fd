/*
 * Holds the media list of one of the current user's own posts, each entry a URL with an int
 * duration, and returns the list as the same reference it was given, or null if it was never set.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的动态
 */
public class MySelfDynamicBean implements Serializable {
    private List<MediumVosDTO> mediumVos;

    public List<MediumVosDTO> getMediumVos() {
        return mediumVos;
    }

    public void setMediumVos(List<MediumVosDTO> mediumVos) {
        this.mediumVos = mediumVos;
    }

    public static class MediumVosDTO implements Serializable {
        private String mediumUrl;
        /**
         * No unit is stated in this code; reads 0 when absent.
         */
        private int duration;

        public String getMediumUrl() {
            return mediumUrl;
        }

        public void setMediumUrl(String mediumUrl) {
            this.mediumUrl = mediumUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
