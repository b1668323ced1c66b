// Stand-in for the Yunmai ID-card OCR SDK's result IDCard (not served by any registry): the
// recognition status (1 = recognised, otherwise the engine's failure code) and the fields read
// off the card (null where the side read does not carry them).
package com.yunmai.android.vo;

import java.util.Map;

public class IDCard {

    private final int recogStatus;
    private final Map<String, String> fields;

    public IDCard(int recogStatus, Map<String, String> fields) {
        this.recogStatus = recogStatus;
        this.fields = fields;
    }

    public int getRecogStatus() {
        return recogStatus;
    }

    public String getName() {
        return fields.get("姓名");
    }

    public String getCardNo() {
        return fields.get("公民身份号码");
    }

    public String getSex() {
        return fields.get("性别");
    }

    public String getBirth() {
        return fields.get("出生");
    }

    public String getAddress() {
        return fields.get("住址");
    }

    public String getPeriod() {
        return fields.get("有效期限");
    }

    @Override
    public String toString() {
        return "IDCard{recogStatus=" + recogStatus + ", " + fields + "}";
    }
}
