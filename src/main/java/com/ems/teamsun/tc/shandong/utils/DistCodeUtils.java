/*
 * Turns a district code back into province, city and district names by a linear search over the
 * shared AddressSHUtils data, which must already be loaded through AddressSHUtils.getInstance.
 */
package com.ems.teamsun.tc.shandong.utils;

import java.util.HashMap;

/**
 * 区县编码转地址文字，数据取自已加载的 AddressSHUtils。
 */
public class DistCodeUtils {

    /**
     * @param distCode 区县编码
     * @return “省 市 区县”，编码不存在或地址数据尚未加载时返回 null
     */
    public static String returnReceive(String distCode) {
        AddressSHUtils data = AddressSHUtils.instance;
        if (data == null || distCode == null) {
            return null;
        }
        for (int i = 0; i < data.options1Items.size(); i++) {
            for (int j = 0; j < data.options2Items.get(i).size(); j++) {
                String city = data.options2Items.get(i).get(j);
                HashMap<String, String> districtMap = data.mDistrictAllMap.get(city);
                for (String district : data.options3Items.get(i).get(j)) {
                    // The first match in file order wins; the province, city and district names
                    // are joined by single spaces.
                    if (distCode.equals(districtMap.get(district))) {
                        return data.options1Items.get(i).getPickerViewText() + " " + city + " " + district;
                    }
                }
            }
        }
        return null;
    }
}
