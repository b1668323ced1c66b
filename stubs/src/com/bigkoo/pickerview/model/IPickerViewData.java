// Stand-in for bigkoo Android-PickerView's item interface (not served by any registry): an item
// of an OptionsPickerView list shows getPickerViewText(); other items show toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
