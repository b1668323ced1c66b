/*
 * Opens QRShowActivity with the payment type and content as extras. The logo bitmap is kept in the
 * static logobm rather than in the Intent, so each call overwrites the previous logo.
 */
package pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import pay.qr.QRShowActivity;

public class PayQRCommon {

	public static Bitmap logobm=null;
	public static void qrShow( Context context,Handler handler,String qrPayType,String conent	,Bitmap logoBm){
		logobm=logoBm;
		Intent intent = new Intent(context,QRShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("payType", qrPayType);
        bundle.putString("content", conent);
        intent.putExtras(bundle);
        context.startActivity(intent);
	}
	public static Handler handlerQRScanpay;
	public  static void getQr(){}
}
