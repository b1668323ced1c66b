// Stand-in for the Yunmai ID-card OCR SDK's OcrEngine (not served by any registry). The OCR engine
// is not rebuilt: it reads the card's printed fields from a QR code in the picture (decoded with
// the served zxing core), one "label:value" line per field under the card's own labels (姓名, 性别,
// 出生, 住址, 公民身份号码 on the front; 签发机关, 有效期限 on the back). A picture it cannot decode,
// or one without a card field, answers the engine's code 3 (blurred, not recognised).
package com.yunmai.android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yunmai.android.vo.IDCard;

import java.util.HashMap;
import java.util.Map;

public class OcrEngine {

    private static final int RECOG_OK = 1;
    private static final int RECOG_BLUR = 3;
    private static final String[] LABELS = {"姓名", "性别", "出生", "住址", "公民身份号码", "签发机关", "有效期限"};

    public IDCard recognize(Context context, byte[] image, Object arg1, Object arg2) {
        Map<String, String> fields = new HashMap<>();
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            return new IDCard(RECOG_BLUR, fields);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return new IDCard(RECOG_BLUR, fields);
        }
        for (String line : text.split("\n")) {
            int i = line.indexOf(':');
            for (String label : LABELS) {
                if (i > 0 && label.equals(line.substring(0, i).trim())) {
                    fields.put(label, line.substring(i + 1).trim());
                }
            }
        }
        return new IDCard(fields.isEmpty() ? RECOG_BLUR : RECOG_OK, fields);
    }
}
