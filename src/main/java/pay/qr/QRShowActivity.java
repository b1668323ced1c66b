/*
 * Shows a QR code for the string passed in the "content" extra. The code is sized from the screen,
 * and an optional logo bitmap is drawn at its center.
 */
package pay.qr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import pay.PayQRCommon;

/**
 * 显示支付二维码（内容为content，中间绘制PayQRCommon.logobm）
 */
public class QRShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() is null when the intent has no extras, so this activity must be started with
		// "content" set.
		String content = getIntent().getExtras().getString("content");
		// Four fifths of the shorter screen side: a 1080 by 1920 screen gives 1080 * 4 / 5 = 864
		// pixels square.
		int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 4 / 5;
		ImageView imageView = new ImageView(this);
		try {
			imageView.setImageBitmap(createQRCode(content, size, PayQRCommon.logobm));
		} catch (WriterException e) {
			// If encoding fails, the image view stays empty but is still shown.
			e.printStackTrace();
		}
		setContentView(imageView);
	}

	/**
	 * 生成二维码图片，logo不为空时绘制在中间
	 */
	private Bitmap createQRCode(String content, int size, Bitmap logo) throws WriterException {
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				// Row-major fill: index y * size + x matches the setPixels call below, which uses
				// a stride of size.
				pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		if (logo != null) {
			// The logo takes a fifth of the width: at 864 it is 172 pixels, placed (864 - 172) / 2
			// = 346 pixels from the left and top.
			int logoSize = size / 5;
			Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
			new Canvas(bitmap).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
		}
		return bitmap;
	}
}
