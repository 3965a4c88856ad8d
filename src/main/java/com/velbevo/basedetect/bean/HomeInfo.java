/*
 * Groups the home reply into two lists, artists as UserInfoBean and banner images as
 * RotationChartBean, exposed through getters only; either list stays null when never filled, so
 * callers check before iterating.
 */
package com.velbevo.basedetect.bean;

import java.util.List;

/**
 * Reply of the home lists: the artists and the banner images.
 */
public class HomeInfo {
    private List<UserInfoBean> userInfo;
    private List<RotationChartBean> rotationChart;

    /**
     * Returns the stored list itself, so changes by the caller alter this reply.
     */
    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public List<RotationChartBean> getRotationChart() {
        return rotationChart;
    }

    /**
     * One artist card; every value, age and charmLevel included, is a string.
     */
    public static class UserInfoBean {
        private String userId;
        private String nick;
        private String img;
        private String age;
        private String city;
        private String status;
        private String charmLevel;
        private String freightBasis;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getImg() {
            return img;
        }

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getStatus() {
            return status;
        }

        public String getCharmLevel() {
            return charmLevel;
        }

        public String getFreightBasis() {
            return freightBasis;
        }
    }

    /**
     * One banner entry pairing an image with a url, both plain strings.
     */
    public static class RotationChartBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
