// Stand-in for the ZXing sample's camera scanner screen zxing.decoding.CaptureActivity (sample
// code normally copied into apps, not served by any registry). The camera is a device and is not
// rebuilt: the screen asks the camera app for a picture, decodes the barcode in the frame it gets
// back with the served zxing core, and hands the text to DeviceCommon.handlerBarCode (what 1),
// where the scanning screen reads it. No picture, or none with a barcode, ends the scan.
package zxing.decoding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

import device.DeviceCommon;

public class CaptureActivity extends Activity {

    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (picture != null) {
            int width = picture.getWidth(), height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                String text = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
                Handler handler = DeviceCommon.handlerBarCode;
                if (handler != null) {
                    handler.obtainMessage(1, text).sendToTarget();
                }
            } catch (NotFoundException e) {
                Toast.makeText(this, "未识别到条码", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
