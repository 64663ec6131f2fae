// Working replacement written for this project (not the Android-PickerView library): an option
// shown in a picker wheel by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
