// Stand-in for the Yunmai ID-card OCR SDK's result IDCard (not served by any registry): the
// recognition status and the fields read off the card (none, as no engine recognises anything).
package com.yunmai.android.vo;

public class IDCard {

    private final int recogStatus;

    public IDCard(int recogStatus) {
        this.recogStatus = recogStatus;
    }

    public int getRecogStatus() {
        return recogStatus;
    }

    public String getName() {
        return null;
    }

    public String getCardNo() {
        return null;
    }

    public String getSex() {
        return null;
    }

    public String getBirth() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public String getPeriod() {
        return null;
    }
}
