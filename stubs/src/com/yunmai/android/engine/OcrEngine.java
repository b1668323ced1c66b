// Stand-in for the Yunmai ID-card OCR SDK's OcrEngine (not served by any registry). The OCR engine
// is not rebuilt: it recognises nothing and answers status 9, "engine not initialised".
package com.yunmai.android.engine;

import android.content.Context;

import com.yunmai.android.vo.IDCard;

public class OcrEngine {

    private static final int RECOG_ENGINE_INIT_ERROR = 9;

    public IDCard recognize(Context context, byte[] image, Object arg1, Object arg2) {
        return new IDCard(RECOG_ENGINE_INIT_ERROR);
    }
}
