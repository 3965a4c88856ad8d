package com.velbevo.basedetect.bean;

import java.util.List;

/**
 * A province of assets/province.json, with its cities, for the city picker.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
