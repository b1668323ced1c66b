/*
 * Lets the user sign an agreement for a vehicle-management request, then either submits it as a
 * new order or resubmits an existing one. The intent extra "type" picks the path: "15" is a new
 * submission and "o" is re-signing an existing order. The saved request arrives over RxBus through
 * MyEvent. The signature bitmap comes from the photo handler or, when re-signing, from a
 * downloaded copy. A successful create opens PayActivity, and a successful modify posts a refresh
 * event and closes the business activity stack.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.ShowFaceActivity;
import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.net.DriverInfoCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignInfoFragment extends BaseFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	/**
	 * Tag under which MyApplication.getModel delivers the saved request; the string differs from
	 * the constant's name, so senders must use the constant itself.
	 */
	public static final String BUS_KEY_SIGN_INFO = "BUS_KEY_SIGN_INFOT";

	private CheckBox cb1,cb2;
	private CardView cardView;
	private ImageView img_sign;

	/**
	 * "15" means new submission and "o" means re-signing; for any other value the upload button
	 * does nothing.
	 */
	private String type;

	private Button btn_upload;
	/**
	 * Signature bitmap, null until captured or downloaded; both upload paths refuse to continue
	 * while it is null.
	 */
	private Bitmap image;

	private TextView tv_msg,tv_1;
	private TextView tv_megg;

	//跳转支付界面
	private String qian;
	private String addr;
	private double money;

	/**
	 * Filled from the create response in registerSuccess and forwarded to PayActivity.
	 */
	private String orderNo;

	/**
	 * Null until MyEvent receives the saved model; every upload path skips its save and network
	 * work while it is null.
	 */
	private CarManagerDriverInfoRequest mCarManagerTemporaryRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int settingViewById() {
		return R.layout.fragment_sign_info;
	}

	@Override
	public int settingTitleTextById() {
		return R.string.sign_an_agreement;
	}

	@Override
	public void init() {

		type = getBaseActivity().getIntent().getStringExtra("type");
		qian = getBaseActivity().getIntent().getStringExtra("qian");
		// Falls back to 0.01 when the caller supplied no "money" extra.
		money = getBaseActivity().getIntent().getDoubleExtra("money",0.01);
		Log.e("+type+", type);

		cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
		cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
		cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
		img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
		btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
		tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
		tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
		tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);

		String agreementText = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
		TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), agreementText);
		tv_1.setText(textViewFormatUtils.format());

		// Both boxes get this listener, but onCheckedChanged is empty; upload reads cb1's state
		// directly and never consults cb2.
		cardView.setOnClickListener(this);
		cb1.setOnCheckedChangeListener(this);
		cb2.setOnCheckedChangeListener(this);
		btn_upload.setOnClickListener(this);

	}

	/**
	 * Receives the image query result; the 10 in the tag matches the request code the re-sign path
	 * passes to QueryImageNetTask.
	 */
	@Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
	public void GetImage1(QueryImageModel model){//接收签名图片查询结果
		String imgUrl = model.getImgUrl();
		final String imgIDZhengUrl= URLDecoder.decode(imgUrl);

		// The bitmap is fetched off the main thread, and only the view update is posted back to
		// the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
				Activity activity = getActivity();
				// The fragment may be detached by the time the download ends, and then
				// getActivity() is null, so the result is dropped.
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A signature the user captured while the download was running wins, and
						// the downloaded copy is discarded.
						if (image != null) {
							return;
						}
						image = bitmap;
						img_sign.setImageBitmap(image);
						tv_msg.setVisibility(View.GONE);
						tv_megg.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// MyEvent is registered before the model is requested, so a post tagged BUS_KEY_SIGN_INFO
		// already has a subscriber.
		myEvent = new MyEvent();
		RxBus.get().register(myEvent);
		MyApplication.getModel("KEY_SAVE_MODEl_INFO", BUS_KEY_SIGN_INFO);
	}

	MyEvent myEvent;
	/**
	 * Separate subscriber object that holds the model-delivery handler; it is registered in
	 * onActivityCreated and unregistered in onDestroyView.
	 */
	public class MyEvent{

		@Subscribe(tags = {
				@Tag(BUS_KEY_SIGN_INFO)
		})
		public void getModelUser(CarManagerDriverInfoRequest carManagerTemporaryRequest) {
			if (carManagerTemporaryRequest != null) {
				mCarManagerTemporaryRequest = carManagerTemporaryRequest;
				// When re-signing, the agreement box is pre-checked and the stored signature is
				// queried by its file number; the result comes back through GetImage1.
				if (type.equals("o")){
					cb1.setChecked(true);
					//查询已签名图片
					String signImg = mCarManagerTemporaryRequest.getSignImgNo();
					QueryImageNetTask task1 = new QueryImageNetTask(getContext(),10);
					task1.setFileNo(signImg);
					task1.execute();
				}
			}
		}
	}
	@Override
	public void close() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opens the capture tool; the captured bitmap comes back through handlerSignature as
			// message 1.
			case R.id.agreement_view: // 签名
				//初始化拍照工具类
				TakePictrueCommon.takePictrues(getActivity(), handlerSignature);

				break;
			case R.id.btn_upload: // 上传
				// New submission checks in order: agreement box, then signature, then model. It
				// saves the signature into the persisted model and then asks whether to view the
				// visa.
				if (type.equals("15")) {
					//业务：在线办理 在线车管办理 立即提交 填写协议
					if (cb1.isChecked() == true){
						//授权
						if (image != null) {

							//车管办理保存
							if (mCarManagerTemporaryRequest != null) {
								mCarManagerTemporaryRequest.setSignAgreementImg(image);
								MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerTemporaryRequest, null);
								showDialog();
							}
						} else {
							Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
						}
					}else{
						//未授权
						initDialog();
					}

				}else if (type.equals("o")){
					//在线办理车管业务-->办理订单中心->协议重新签约提交
					if (cb1.isChecked() == true){
						//已签约
						//车管办理保存
						if (image == null) {
							Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
						} else if (mCarManagerTemporaryRequest != null) {
						mCarManagerTemporaryRequest.setSignAgreementImg(image);
						MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerTemporaryRequest, null);
						//车管业务修改
						DriverInfoModifyNetTask orderModifytask = new DriverInfoModifyNetTask(getContext());
						orderModifytask.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
						orderModifytask.execute();
						}
					}else {
						//未授权
						initDialog();
					}
				}
				break;
			default:
				break;
		}

	}


	//车管业务修改成功回调
	@Subscribe(tags = {
			@Tag("DriverInfoModifyNetTask_ModifySuccess")
	})
	public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
		// Clicking the confirmation refreshes one of two lists: a null isAllCome posts
		// KEY_GET_REFURBISH, and any other value posts KEY_ALL_ORDER_REFURBISH. It then closes the
		// business activity stack.
		ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String refreshMessage = "成功咯";
				String isAllCome = mCarManagerTemporaryRequest.getIsAllCome();

				if (isAllCome == null) {
					RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
				}else {
					RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
				}
				getBaseActivity().closeBusActivityStack();
			}
		});

	}

	/**
	 * Created without a looper argument, so it runs on the looper of the thread that builds the
	 * fragment. Only what == 1 is handled, and its obj must be a Bitmap; other codes are ignored.
	 */
	Handler handlerSignature = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					image = (Bitmap) msg.obj;
					img_sign.setImageBitmap(image);
					tv_msg.setVisibility(View.GONE);
					tv_megg.setVisibility(View.GONE);
					break;
			}
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	//未授权信息说明弹窗
	private void initDialog() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
		ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
		Button button = (Button) view.findViewById(R.id.dialog_comfirm);

		final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
				.setCancelable(false)
				.setView(view)
				.create();

		Window window = mAlerDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// With BOTTOM gravity, y = 200 lifts the dialog 200 pixels above the bottom edge.
		lp.y = 200;
		window.setAttributes(lp);

		img_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlerDialog.dismiss();
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlerDialog.dismiss();
			}
		});
		mAlerDialog.show();
	}

	//去支付
	private void showDialog() {
		// The message text opens ShowFaceActivity without dismissing. Confirm submits with "1" and
		// cancel submits with "0", and both dismiss the dialog afterwards.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
		TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
		Button button = (Button) view.findViewById(R.id.face_dialog_done);
		Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);

		final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
				.setCancelable(false)
				.setView(view)
				.create();

		Window window = mAlerDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.y = 200;
		window.setAttributes(lp);

		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
				intent.putExtra("type", "15");
				intent.putExtra("qian", qian);
				startActivity(intent);
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyOrder("1");
				mAlerDialog.dismiss();
			}

		});
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyOrder("0");
				mAlerDialog.dismiss();
			}
		});

		mAlerDialog.show();
	}
	/**
	 * Only reached from showDialog, which is shown only once the model is non-null, so the model
	 * is never null here. It saves the visa choice and then sends the create request with code 1.
	 */
	private void applyOrder(String isVisaView) {
		//车管业务提交信息
		//保存数据
		mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
		MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerTemporaryRequest, null);

		DriverInfoCreateNetTask task = new DriverInfoCreateNetTask(getActivity(), 1);
		task.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
		task.execute();
	}

	//车管业务提交信息回调
	@Subscribe(tags = {
			@Tag("DriverInfoCreateNetTask_Success")
	})
	public void registerSuccess(DriverAllModel respons) {
		// Assumes the response, its data and its order number are all present.
		orderNo = respons.getResponse().getData().getOrderNo();
		Log.e("orderNo", orderNo);

		if (mCarManagerTemporaryRequest != null) {
			mCarManagerTemporaryRequest.setOrderNo(orderNo);
			MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerTemporaryRequest, null);
		}
		//跳转支付界面
		Intent intent = new Intent(getActivity(), PayActivity.class);
		intent.putExtra("type", "15");
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("qian", qian);
		// The business activity stack is closed before the pay screen starts, so returning from
		// payment does not land back on this form.
		getBaseActivity().closeBusActivityStack();
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onActivityCreated; a recreated view registers a fresh
		// MyEvent.
		RxBus.get().unregister(myEvent);
	}

}
