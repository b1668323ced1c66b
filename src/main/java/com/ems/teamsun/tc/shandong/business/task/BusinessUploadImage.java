/*
 * Checks the file number and bitmap, builds a JSON body from an ImgFile that wraps them, and sends
 * it asynchronously as request sdgv.cgs.material.upload through BusinessHttp. Every callback
 * outcome is ignored, and invalid input is only logged, so callers get no signal of success or
 * failure.
 */
package com.ems.teamsun.tc.shandong.business.task;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.business.IControler;
import com.ems.teamsun.tc.shandong.model.ImgFile;

import org.json.JSONObject;

public class BusinessUploadImage {
	private static final String TAG = BusinessUploadImage.class.getSimpleName();

	/**
	 * An empty items value or a null bitmap ends the call after an error log, and no request is
	 * sent.
	 */
	public static void uploadImage(IControler iControler, String items, Bitmap bitmap){
		if (TextUtils.isEmpty(items)){
			Log.e(TAG, "uploadImage: fileNo is null");
		}else if(bitmap == null){
			Log.e(TAG, "uploadImage: bitmap is null");
		}else{
			BusinessHttp.requestHttpAsync(iControler, "sdgv.cgs.material.upload", getBody(items, bitmap), new BusinessHttp.HttpCallback() {
				@Override
				public void success(JSONObject resultJSON) {
					//不操作
				}

				@Override
				public void error(String errorMsg, String errorCode) {
					//不操作
				}

				@Override
				public void netError(String msg) {
					//不操作
				}
			});
		}
	}

	private static String getBody(String items, Bitmap bitmap) {
		ImgFile imgFile = new ImgFile(bitmap,items);
		String body = null;
		// Any exception while filling the JSON is swallowed, and body stays null.
		try {
			JSONObject data = new JSONObject();
			data.put("fileName",imgFile.getFileName());
			data.put("fileSuffix",imgFile.getFileSuffix());
			data.put("fileNo",imgFile.getFileNo());
			data.put("pic",imgFile.getPic());
			body = data.toString();
		}catch (Exception ex){

		}
		Log.e("图片上传",body);
		// The pic length is read again from imgFile for logging only.
		int i = imgFile.getPic().length();
		Log.e("图片长度",i+"");
		return body;
	}


}
