/*
 * upLoadLog zips the chosen logs into upload.zip under LogDIR and sends them, gzipped and
 * Base64-encoded inside a JSON request, with a header built from HeadModel. It deletes the zip and
 * returns "1" on success, the server's errorMsg, or "0". uploadMessage sends a mobile number and
 * text to a second endpoint on a new thread, then ends the process.
 */
package logupload;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import garlara.JSONHelper;
import garlara.http.Communication;
import garlara.model.HeadModel;

import utils.Const;
import utils.ServerUrl;
import utils.Utils;

public class Upload {

	/**
	 * Params in order: app name, database path, device id, user code, org code.
	 */
	public static String upLoadLog(String... params) throws JSONException {
		File filehttp = null;
		String result = "0";
		File fileDB = null;
		String httpPath = Const.LogDIR + params[0];
		File nBasePath = new File(httpPath);
		// Created if missing, so zipping the log folder still works on first use.
		if (!nBasePath.exists()) {
			nBasePath.mkdirs();
		}
		filehttp = new File(httpPath);

		String dbPath = params[1];
		if (!Utils.isEmpty(dbPath)) {
			fileDB = new File(dbPath);
		}
		
		try {
			String uploadPath = Const.LogDIR + "upload.zip";
			// One selection zips only that source: "0" is the log folder, anything else the
			// database. Example: ["0","1"] zips both; ["1"] zips only the database.
			if (LogCommon.checkBoxData.size() < 2) {
				if ("0".equals(LogCommon.checkBoxData.get(0))) {
					ZipUtil.zipFolder(uploadPath, filehttp);
				} else {
					ZipUtil.zipFolder(uploadPath, fileDB);
				}
			} else {
				ZipUtil.zipFolder(uploadPath, filehttp,fileDB);
			}
			
			File filePath = new File(uploadPath);
			if (filePath != null && filePath.exists()) {
				JSONObject jsonObject = new JSONObject();
				JSONObject json1 = new JSONObject();
				JSONObject json2 = new JSONObject();
				JSONObject json = new JSONObject();
				json.put("deviceNo", params[2]);
				json.put("userCode", params[3]);
				json.put("orgCode", params[4]);
				json.put("uploadFile", Utils.gzipDataWithBase64(filePath));
				json.put("uploadTime",Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
				json2.put("logUp", json);
				String request = json2.toString();
				jsonObject.put("logup", json1);
				
				HeadModel headModel = new HeadModel();
				headModel.setUrl(ServerUrl.get("http://203.0.113.10:8000/mobile/getcast"));
				headModel.setKey("YOUR_API_KEY");
				headModel.setAppName(params[0]);
				headModel.setInterfaceVersion("1.1");
				headModel.setInterfaceMethod("com.ems.e.logUpload");
				String head = JSONHelper.toJSON(headModel);
				
				String resposne = Communication.sendMessage(LogCommon.cnt, head, request);
				
				// The zip is removed after sending, whatever the response.
				filePath.delete();
				
				if (!TextUtils.isEmpty(resposne)) {
					try {
						JSONObject jo = new JSONObject(resposne);
						// If "success" is missing, the JSONException leaves result at "0".
						// Example: {"success":"0","errorMsg":"x"} returns "x".
						result = jo.getString("success");
						if (!"1".equals(result)) {
							result = jo.getString("errorMsg");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	public static void uploadMessage(final String mobile, final String result) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
					HeadModel headModel = new HeadModel();
					headModel
							.setUrl(ServerUrl.get("http://203.0.113.20:8008/web/getcast"));
					headModel.setKey("YOUR_API_KEY");
					try {
						headModel.setAppName(Const.appName);
					} catch (Exception e) {
						// Falls back to "3" if reading Const.appName throws.
						headModel.setAppName("3");
					}
					headModel.setInterfaceVersion("1.1");
					headModel
							.setInterfaceMethod("com.ems.tlwl.uploadInformation");
					String head = JSONHelper.toJSON(headModel);
					// 值经过 JSON 转义，避免破坏报文结构
					String request = "{"
							+ "\"mobile\": " + JSONObject.quote(mobile) + ","
							+ "\"excContent\": " + JSONObject.quote(result) + ","
							+ "\"remark\": " + "\"" + "" + "\"" + "}";

					try {
						String resposne = Communication.sendMessage(LogCommon.cnt, head,
								request);
						if (!TextUtils.isEmpty(resposne)) {
							try {
								JSONObject jo = new JSONObject(resposne);
								jo.getString("success");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// Ends the app after the send attempt, whether it worked or not, so this call
					// is meant to finish the program.
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

}
