/*
 * Shows a three-level province, city and district picker built from the option lists in the
 * AddressSHUtils instance, then hides the soft keyboard. On confirmation it joins the three picked
 * names into one address string, looks up the province, city and district ids from the name-keyed
 * maps, and passes them to the caller's callback.
 */
package com.ems.teamsun.tc.shandong.business;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;

import java.util.HashMap;

public class BusinessAddressChoose {
    /**
     * 选择地址
     */
    public static void chooseAddress(final Activity activity, final ChooseBack chooseBack){
        final AddressSHUtils addressUtils = AddressSHUtils.getInstance(activity);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options2Items is indexed by province then city, and options3Items by province,
                // city and district. The address is the three names concatenated with no
                // separator.
                String address = addressUtils.options1Items.get(options1).getPickerViewText()+addressUtils.options2Items.get(options1).get(options2)+addressUtils.options3Items.get(options1).get(options2).get(options3);
                // Province ids come from a map keyed by province name. The city map for that same
                // province then maps each city name to its id.
                String ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                HashMap<String,String> mCitysMap = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                String CityID = mCitysMap.get(addressUtils.options2Items.get(options1).get(options2));
                // District maps are keyed by city name alone, so this lookup uses only the city
                // text and not the province.
                HashMap<String,String> mDistrictMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));
                String DistrictID = mDistrictMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
                // This is the same lookup as DistrictID, so distCode and the third id carry the
                // same value.
                String distCode = mDistrictMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
                // A null callback is allowed, and the choice is then dropped.
                if(chooseBack!=null){
                    chooseBack.choose(address, distCode, new String[]{ProvinceID, CityID, DistrictID});
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(activity.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(activity.getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        pvOptions.show();
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 回调
     */
    public interface ChooseBack{
        /**
         * 地址封装
         * @param address 选择到的地址 「省市区」
         */
        void choose(String address,String distCode,String[] ids);
    }
}
