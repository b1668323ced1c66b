/*
 * Sends the same owner-confirmation request for the transfer-in change step, using holder identity
 * and receiver fields from busData, then on success handles payment and uploads the captured
 * photos. exec keeps the controller and busData in fields because the HTTP callback, the payment
 * callback and uploadImage use them later. The success callback fills mortgageDoneResponse,
 * handlerPersonPay either closes the flow or opens payment via callPay, and uploadImage then sends
 * six bitmaps. After a confirmed payment an unchecked notice is sent and the flow finishes
 * directly.
 */
package com.ems.teamsun.tc.shandong.business.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.business.BusinessEasyPayActivity;
import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.business.IBusinessHandler;
import com.ems.teamsun.tc.shandong.business.IControler;
import com.ems.teamsun.tc.shandong.business.IResult;
import com.ems.teamsun.tc.shandong.business.task.BusinessUploadImage;
import com.ems.teamsun.tc.shandong.model.mortgage.MortgageDoneResponse;
import com.ems.teamsun.tc.shandong.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：他行转入变更，第二步点下一步的处理
 * 
 */
public class HandlerShiftInChangeDone implements IBusinessHandler {
	/**
	 * Request code used to match the payment screen's result in the IResult callback.
	 */
	private static final int PAY_REQUEST = 1;
	private IControler refrence;
	/**
	 * Set only on a successful reply; uploadImage depends on it being filled first.
	 */
	private MortgageDoneResponse mortgageDoneResponse;
	/**
	 * Set inside getBody; each holds the raw busData value or "" when the date check fails.
	 */
	private String idCardBirthDate;
	private String idCardExpiryStart;
	private String idCardExpiryEnd;
	private HashMap<String, String> busData;

	public boolean exec(IControler refrence, HashMap<String, String> busData,
			HashMap<String, String> parameter) {
		this.refrence = refrence;
		this.busData = busData;

		// Every callback branch below hides this dialog.
		refrence.showDialogByProgress("正在发送请求,请稍等..");
		BusinessHttp.requestHttpAsync(refrence, "sdgv.cgs.pledge.owner.sure",
				getBody(busData, parameter), new BusinessHttp.HttpCallback() {

					public void success(JSONObject resultJSON) {
						mortgageDoneResponse = new MortgageDoneResponse();
						try {
							// A missing "response" or "data" object throws and is swallowed,
							// leaving fields unset while payment and upload still go ahead;
							// optString gives "" for absent keys.
							JSONObject data = resultJSON
									.getJSONObject("response")
									.getJSONObject("data");
							mortgageDoneResponse.setIdCardBefore(data
									.optString("idCardBefore"));
							mortgageDoneResponse.setIdCardBack(data
									.optString("idCardBack"));
							mortgageDoneResponse.setFaceRecogn(data
									.optString("faceRecogn"));
							mortgageDoneResponse.setClientSignature(data
									.optString("clientSignature"));
							mortgageDoneResponse.setCar(data.optString("car"));
							// 居住证上传
							mortgageDoneResponse.setResidentBefore(data
									.optString("residentBefore"));
							mortgageDoneResponse.setResidentBack(data
									.optString("residentBack"));
						} catch (JSONException e) {
						}
						refrence.hiddenDialogByProgress();
						handlerPersonPay();// 生成订单
						// Runs right after payment is started, not after it completes.
						uploadImage();
					}

					public void error(String msg, String code) {
						refrence.hiddenDialogByProgress();
						Toast.makeText(refrence.getActivity().get(),
								"请求失败," + msg, Toast.LENGTH_SHORT).show();
					}

					public void netError(String msg) {
						refrence.hiddenDialogByProgress();
						Toast.makeText(refrence.getActivity().get(), msg,
								Toast.LENGTH_SHORT).show();
					}
				});
		// Returns immediately; results come back through the callbacks.
		return true;
	}

	/**
	 * 判断是否需要支付，如果需要支付，调用支付
	 */
	private void handlerPersonPay() {
		// Only "1" ends the flow without payment; null or any other value opens payment.
		String payStr = busData.get("companyDeliveryType");
		if ("1".equals(payStr)) {
			refrence.showDialogByMsg("订单已经生成", "确定", new View.OnClickListener() {

				public void onClick(View v) {
					refrence.busFinish();
				}
			}, null, null);
		} else {
			Toast.makeText(refrence.getActivity().get(), "订单已经生成,正在调用支付..",
					Toast.LENGTH_SHORT).show();
			callPay();
		}
	}

	/**
	 * 
	 * 调用支付，并且根据支付情况在引用此类里面进行处理跳转还是重新支付
	 */
	private void callPay() {
		Intent intent = new Intent(refrence.getActivity().get(),
				BusinessEasyPayActivity.class);
		// Extras money and orderId are taken from busData keys pay_account and pay_no.
		intent.putExtra("money", busData.get("pay_account"));
		intent.putExtra("orderId", busData.get("pay_no"));
		refrence.startActivityForResult(PAY_REQUEST, intent, new IResult() {

			@Override
			public void callback(int reqestCode, int resultCode, Intent data) {
				if (reqestCode == PAY_REQUEST) {
					boolean flag = false;
					// A null Intent or a missing result flag leaves flag false, which is handled
					// as a failed payment.
					if (data != null) {
						flag = data.getBooleanExtra("result", false);
					}
					if (resultCode == Activity.RESULT_OK && flag) {
						refrence.showDialogByMsg("支付成功", "完成",
								new View.OnClickListener() {
									public void onClick(View v) {
										// 通知后台支付成功，不处理返回结果
										requestPaySuccess();
										refrence.busFinish();
									}
								}, null, null);
					} else {
						refrence.showDialogByMsg("支持失败,请问要重新支付吗?", "支付",
								new View.OnClickListener() {
									public void onClick(View v) {
										// 如果重新支付
										callPay();
									}
								}, "退出", new View.OnClickListener() {
									public void onClick(View v) {
										refrence.busFinish();
									}
								});
					}
				}
			}
		});
	}

	/**
	 * 通知后台支付成功
	 */
	private void requestPaySuccess() {

		// Stays null if put throws, and null is then sent as the body.
		String body = null;
		JSONObject jo = new JSONObject();
		try {
			jo.put("payNo", busData.get("pay_no"));
			body = jo.toString();
		} catch (JSONException e) {
		}

		BusinessHttp.requestHttpAsync(refrence, "sdgv.cgs.pledge.public.pay",
				body, new BusinessHttp.HttpCallback() {

					public void success(JSONObject resultJSON) {
					}

					public void error(String msg, String code) {
					}

					public void netError(String msg) {
					}
				});
	}

	/**
	 * 
	 * 将相应的照片进行上传
	 */
	private void uploadImage() {
		// Each upload pairs a target from the reply with a bitmap under a busData key, for example
		// faceRecogn with id_bitmap.
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getIdCardBefore(),
				refrence.getBusDataBitmapByKey("identityImgZ"));
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getIdCardBack(),
				refrence.getBusDataBitmapByKey("identityImgF"));
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getFaceRecogn(),
				refrence.getBusDataBitmapByKey("id_bitmap"));
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getClientSignature(),
				refrence.getBusDataBitmapByKey("signImg"));
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getResidentBefore(),
				refrence.getBusDataBitmapByKey("residencePermitImg"));
		BusinessUploadImage.uploadImage(refrence,
				mortgageDoneResponse.getResidentBack(),
				refrence.getBusDataBitmapByKey("residencePermitImgFan"));
	}

	private String getBody(HashMap<String, String> busData,
			HashMap<String, String> parameter) {
		String body = null;

		// 日期无法转换时传空串
		if (!Utils.ConverToDate(
				busData.get("identityBirth"))
				.equals("")) {
			idCardBirthDate = busData
					.get("identityBirth");
		} else {
			idCardBirthDate = "";
		}

		if (!Utils.ConverToDate(
				busData.get("identityStartPeriod")).equals("")) {
			idCardExpiryStart = busData
					.get("identityStartPeriod");
		} else {
			idCardExpiryStart = "";
		}
		if (!Utils.ConverToDate(
				busData.get("identityEndPeriod")).equals("")) {
			idCardExpiryEnd = busData.get("identityEndPeriod");
		} else {
			idCardExpiryEnd = "";
		}

		try {
			JSONObject jo = new JSONObject();
			// This body carries only holder identity, receiver and company fields, with no
			// ownerPhone or car.
			jo.put("idCardNo", busData.get("identityNo"));
			jo.put("idCardName",
					busData.get("identityName"));
			String sex = busData.get("identitySex");
			// Anything other than "男", including null, is sent as "0".
			jo.put("idCardSex", "男".equals(sex) ? "1" : "0");
			jo.put("idCardBirthDate", idCardBirthDate);
			jo.put("idCardRegisterAdrs",
					busData.get("identityAddress"));
			jo.put("idCardExpiryStart", idCardExpiryStart);
			jo.put("idCardExpiryEnd", idCardExpiryEnd);
			// 默认传的是1是身份证
			jo.put("authType", "1");
			jo.put("receiveLinker",
					busData.get("receiveName"));
			jo.put("receiveLinkPhone",
					busData.get("receivePhone"));
			jo.put("receiveDistCode",
					busData.get("receiveDistCode"));
			jo.put("receiveAdrs",
					busData.get("receiveAdrs"));
			// Read from parameter, not busData.
			jo.put("companyNature",
					parameter.get("companyNature"));
			body = jo.toString();
		} catch (JSONException e) {
		}
		// Null when JSON building failed.
		return body;
	}

}
