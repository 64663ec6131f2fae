/*
 * Models a three-level region tree, provinces holding cities holding counties through each level's
 * childArea list, wrapped with an ok flag. Each level implements IPickerViewData by returning its
 * name, so a picker wheel shows names while the chosen object still carries code and pcode.
 */
package com.nb350.nbyb.bean.common;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class AreaBean {

    public boolean ok;
    public List<ProvinceBean> data;

    public static class ProvinceBean implements IPickerViewData {

        public String code;
        public String name;
        public String pcode;
        public List<CityBean> childArea;

        @Override
        public String getPickerViewText() {
            return name;
        }

    }

    public static class CityBean implements IPickerViewData {

        public String code;
        public String name;
        public String pcode;
        public List<CountyBean> childArea;

        @Override
        public String getPickerViewText() {
            return name;
        }

    }

    public static class CountyBean implements IPickerViewData {
        public String code;
        public String name;
        public String pcode;

        /**
         * Kept because declaring the three-argument constructor removes the implicit no-argument
         * one.
         */
        public CountyBean() {
        }

        public CountyBean(String code, String name, String pcode) {
            this.code = code;
            this.name = name;
            this.pcode = pcode;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

    }
}
