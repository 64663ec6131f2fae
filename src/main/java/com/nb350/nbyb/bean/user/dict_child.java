/*
 * Holds id, code, pcode and name, and returns name as the picker row text required by
 * IPickerViewData.
 */
package com.nb350.nbyb.bean.user;

import com.bigkoo.pickerview.model.IPickerViewData;

public class dict_child implements IPickerViewData{

    public int id;
    public String code;
    public String pcode;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
