// Stand-in for the ZXing sample's camera scanner screen zxing.decoding.CaptureActivity (sample
// code normally copied into apps, not served by any registry). The camera is a device and is not
// rebuilt: the screen closes at once with RESULT_CANCELED and scans nothing.
package zxing.decoding;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
