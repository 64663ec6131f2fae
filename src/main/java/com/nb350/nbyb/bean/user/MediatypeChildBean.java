/*
 * Models a media type with its child types; the picker shows name, while ChildMediaTypesBean
 * entries are plain data and not picker items.
 */
package com.nb350.nbyb.bean.user;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class MediatypeChildBean implements IPickerViewData {

    public String code;
    public String name;
    public String parentcode;
    public List<ChildMediaTypesBean> childMediaTypes;

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class ChildMediaTypesBean {

        public String code;
        public String name;
        public String parentcode;
    }
}
