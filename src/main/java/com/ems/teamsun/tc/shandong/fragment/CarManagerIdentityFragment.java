/*
 * A fragment that captures both sides of an identity card and passes the recognised fields on to
 * the next step. Tapping the front or back button records which side is wanted in identityType,
 * names a new timestamped file in outputImage, and starts IdRecActivity with request code 100.
 * onActivityResult uses identityType to send the result to the front or back handler. Each handler
 * checks the extras and stores fields and a bitmap only when they are complete. Upload is refused
 * until both side bitmaps exist, then builds a CarManagerBase for
 * CarManagerVetifyActivity.startNext.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;
import com.ems.teamsun.tc.shandong.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 车管-证件
 *
 * @see {@link CarManagerVetifyActivity}
 *
 */
public class CarManagerIdentityFragment extends BaseFragment {
	@Override
	public int settingViewById() {
		return R.layout.fragment_car_manager_identity;
	}

	@Override
	public int settingTitleTextById() {
		return R.string.car_manager_identity;
	}

	@Override
	public void init() {
		// Needs arguments to be set on the fragment, or getArguments() returns null and this
		// throws; the bitmap is passed on unchanged by upload().
		idBitmap = getArguments().getParcelable(BUNDLE_ID_IMAGE);

		identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
		identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
		identityAddrTV = (TextView) getMainView().findViewById(R.id.identity_addr);

		// One listener instance serves all five views and branches on the view id.
		ButOnClick butOnClick = new ButOnClick();

		identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
		identityImgZIB.setOnClickListener(butOnClick);

		identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
		identityImgFIB.setOnClickListener(butOnClick);

		identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
		identityUplpadBut.setOnClickListener(butOnClick);

		imageView1=(TextView)getMainView().findViewById(R.id.wh_3);
		imageView1.setOnClickListener(butOnClick);
		imageView2=(TextView)getMainView().findViewById(R.id.wh_4);
		imageView2.setOnClickListener(butOnClick);

	}

	@Override
	public void close() {
	}

	public static final String BUNDLE_ID_IMAGE = "BUNDLE_ID_IMAGE";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Both sides are launched with the same code 100, so the code alone cannot tell them
		// apart; identityType, set just before launch, picks the handler.
		switch (requestCode) {
		case 100: // 识别身份
			// A cancelled or failed recognition leaves all earlier fields and bitmaps untouched.
			if (resultCode != getBaseActivity().RESULT_OK) {
				return;
			}
			if (identityType == 1){ // 识别证件正面
				handlerIdentityZheng(intent);
			} else if (identityType == 2){ // 识别证件反面
				handlerIdentityFan(intent);
			}
			break;
		}
	}

	private void handlerIdentityFan(Intent intent) {
		String identityStartPeriod = null;
		String identityEndPeriod = null;
		// Example: "2010.01.01-2030.01.01" splits on "-" into start "2010-01-01" and end
		// "2030-01-01"; a value with no "-" yields a null end and is rejected below.
		String time = intent.getExtras().getString("idCardPeriod");
		if(!TextUtils.isEmpty(time)) {
			String[] timeArray = intent.getExtras().getString("idCardPeriod").split("-");
			identityStartPeriod = timeArray[0].replace(".", "-");
			identityEndPeriod = timeArray.length > 1 ? timeArray[1].replace(".", "-") : null;
		}
		// On rejection, fields from any earlier successful scan are kept and the back bitmap is
		// not replaced, so upload still sees the old back image.
		if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
			Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
			return;
		}

		// 获取参数
		this.identityStartPeriod = identityStartPeriod;
		this.identityEndPeriod = identityEndPeriod;

		// 设置图片
		byte[] bis = intent.getExtras().getByteArray("imgByteArray");
		identityImgF = ImageUtils.getBitmap(bis,0);
		identityImgFIB.setImageBitmap(identityImgF);
	}

	private void handlerIdentityZheng(Intent intent) {
		String identityName = null;
		String identityNo = null;
		String identitySex = null;
		String identityBirth = null;
		String identityAddress = null;

		// 获取身份证信息
		identityName = intent.getExtras().getString("idCardName");
		identityNo = intent.getExtras().getString("idCardNo");
		identitySex = intent.getExtras().getString("idCardSex");
		identityBirth = intent.getExtras().getString("idCardBirth");
		identityAddress = intent.getExtras().getString("idCardAddress");

		// 格式化时间
		SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			if(!TextUtils.isEmpty(identityBirth)) {
				Date d = sf.parse(identityBirth);
				identityBirth = DateUtils.formatDate("yyyy-MM-dd", d);
			}
		} catch (ParseException e) {
			identityBirth = null;
		}

		// All five fields must be non-empty before anything is stored, so a partial read never
		// overwrites a complete earlier one.
		if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityNo) 
				|| TextUtils.isEmpty(identitySex) || TextUtils.isEmpty(identityBirth)
				|| TextUtils.isEmpty(identityAddress)) {
			Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
			return;
		} 

		// 获取参数
		this.identityName = identityName;
		this.identityNo = identityNo;
		this.identitySex = identitySex;
		this.identityBirth = identityBirth;
		this.identityAddress = identityAddress;

		// 设置图片
		byte[] bis = intent.getExtras().getByteArray("imgByteArray");
		identityImgZ = ImageUtils.getBitmap(bis,0);
		identityImgZIB.setImageBitmap(identityImgZ);

		// 设置文本信息
		identityNameTV.setText(identityName);
		identityNoTV.setText(identityNo);
	}

	/**
	 * 上传
	 */
	 private void upload() {
		// Only reached from the upload button after both bitmaps exist, which means both handlers
		// succeeded and every string field is non-empty.
		CarManagerBase result = new CarManagerBase();

		result.setIdentityAddress(identityAddress);
		Log.e("起始时间",identityStartPeriod);
		Log.e("截止时间",identityEndPeriod);
		Log.e("出生日期",identityBirth);
		//将默认的时间过滤掉

		if(!Utils.ConverToDate(identityStartPeriod).equals("")) {
			result.setIdentityStartPeriod(identityStartPeriod);
		}else
			{
				result.setIdentityStartPeriod("");
		}	if(!Utils.ConverToDate(identityEndPeriod).equals("")) {
			result.setIdentityEndPeriod(identityEndPeriod);
		}else
			{
				result.setIdentityEndPeriod("");
		}	if(!Utils.ConverToDate(identityBirth).equals("")) {
			result.setIdentityBirth(identityBirth);
		}else {
			result.setIdentityBirth("");
		}
		result.setIdentitySex(identitySex);
		result.setIdentityNo(identityNo);
		result.setIdentityName(identityName);
		result.setIdBitmap(idBitmap);
		result.setIdentityImgZ(identityImgZ);
		result.setIdentityImgF(identityImgF);

		// The cast assumes the fragment is hosted by CarManagerVetifyActivity; any other host
		// throws ClassCastException.
		CarManagerVetifyActivity activity = (CarManagerVetifyActivity) this.getBaseActivity();
		activity.startNext(result);
	}

	 // 身份名字
	 private String identityName;
	 // 身份号码
	 private String identityNo;
	 // 身份住址
	 private String identityAddress;
	 // 生日
	 private String identityBirth;
	 // 身份性别
	 private String identitySex;
	 // 身份有效起始时期时间
	 private String identityStartPeriod;
	 // 身份有效截至时期时间
	 private String identityEndPeriod;

	 // 姓名
	 private TextView identityNameTV;
	 // 身份证号码
	 private TextView identityNoTV;
	 // 住址
	 private TextView identityAddrTV;
	 // 身份证正面
	 private ImageButton identityImgZIB;
	 // 身份证反面
	 private ImageButton identityImgFIB;
	 // 上传
	 private Button identityUplpadBut;
	private TextView imageView1;
	private TextView imageView2;

	 private Bitmap idBitmap;
	 private Bitmap bitmap;
	 // 0 还未识别  1 识别正面  2 识别反面
	 private int identityType;
	 // 身份证正面bitmap
	 private Bitmap identityImgZ;
	 // 身份证反面bitmap
	 private Bitmap identityImgF;
	 // 设置文件
	 private File outputImage;
	 /**
	  * Reads the image size first without decoding pixels, picks a sample size, then decodes the
	  * downsampled bitmap and writes it as JPEG at quality 100 to outputImage. Any exception,
	  * including a null outputImage, is logged and makes it return null.
	  */
	 public Bitmap getSmallBitmap(File file, int dw, int dh) {
		  Bitmap bitmap1 = null;
		  try {
		   String filePath = file.getAbsolutePath();

		   // 1获取图片的边界
		   BitmapFactory.Options options = new BitmapFactory.Options();
		   options.inJustDecodeBounds = true;
		   BitmapFactory.decodeFile(filePath, options);

		   // 2计算实际缩放比例
		   options.inSampleSize = calculateInSampleSize(options, dw, dh);

		   options.inJustDecodeBounds = false;

		   // 3 创建位图
		   bitmap1 = BitmapFactory.decodeFile(filePath, options);
		   // 输出文件
		   BufferedOutputStream bos = new BufferedOutputStream(
		     new FileOutputStream( outputImage ));
		   // 将位图写入文件
		   bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		   bos.flush();
		   bos.close();

		  } catch (Exception e) {
		   Log.d("wzc", "类:" + this.getClass().getName() + " 方法："
		     + Thread.currentThread().getStackTrace()[0].getMethodName()
		     + " 异常 " + e);
		   bitmap1 = null;
		  }

		  return bitmap1;
	 }

	 /**
	  * Expects options filled by a bounds-only decode. Example: height 3000, width 2000, dh 1000,
	  * dw 1000 gives ratios 3 and 2, and the smaller, 2, is returned so neither side drops below
	  * its target. An image already within both limits returns 1.
	  */
	 public int calculateInSampleSize(BitmapFactory.Options options, int dw, int dh) {
		  int inSampleSize = 1;
		  try {

		   final int height = options.outHeight; // 获取图像的高
		   final int width = options.outWidth;// 获取图像的宽
		   if (height <= dh && width <= dw) {
		    return inSampleSize;
		   }

		   // 计算高度上的缩放率
		   final int heightRatio = Math.round((float) height / (float) dh);

		   // 计算宽度上的缩放率
		   final int widthRatio = Math.round((float) width / (float) dw);

		   // 选用宽高中较小的一个缩放率作为实际缩放条件
		   inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		  } catch (Exception e) {
		   Log.d("wzc", "类:" + this.getClass().getName() + " 方法："
		     + Thread.currentThread().getStackTrace()[0].getMethodName()
		     + " 异常 " + e);
		  }
		  return inSampleSize;
	 }
	
	 /**
	  * The loop lowers JPEG quality by 10 from 100 until the encoded size, in whole kilobytes by
	  * integer division, is at most 100; for example 100.9 KB counts as 100 and stops it. Only the
	  * bytes written to filepath are compressed: the returned Bitmap is the same input object, or
	  * null on IOException.
	  */
	 private Bitmap compressImage(Bitmap image,String filepath) {  
		  try {
		   ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		   image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中  
		   int options = 100;  
		   while ( baos.toByteArray().length / 1024>100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩  
		    baos.reset();//重置baos即清空baos  
		    options -= 10;//每次都减少10  
		    image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中  
		   }
		    FileOutputStream fos = new FileOutputStream(filepath);
		    fos.write(baos.toByteArray());
		    fos.flush();
		    fos.close();


		  } catch (IOException e) {
		   e.printStackTrace();

		   image=null;
		  }  
		  return image;
	 }

	class ButOnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Shows the front-side example image in a dialog that cannot be cancelled, so it
			// closes only through its confirm button.
			case R.id.wh_3 :{
				final View item = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_img_example, null, false);
				Button bt_sure=(Button)item.findViewById(R.id.sl_btn_sure);
				ImageView imageView=(ImageView)item.findViewById(R.id.sl_img_set);
				final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
						.setCancelable(false).setView(item).create();
				Window window = mAlerDialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				// With bottom gravity, y is an offset up from the bottom edge, which lifts the
				// dialog 200 pixels.
				lp.y = 200;
				window.setAttributes(lp);
				imageView.setImageResource(R.mipmap.sfzz);
				bt_sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mAlerDialog.dismiss();
					}
				});
				mAlerDialog.show();
				break;
			}
			case R.id.identity_img_z: // 识别正面
				outputImage = new File(Environment.getExternalStorageDirectory(),
						System.currentTimeMillis() + ".jpg");
				// Must be set before launching, because onActivityResult reads it to choose the
				// front handler.
				identityType = 1; // 正面
				getBaseActivity().startActivityForResult(
						new Intent(getBaseActivity(), IdRecActivity.class), 100);
				break;
			case R.id.identity_img_f: // 识别反面

				outputImage = new File(Environment.getExternalStorageDirectory(),
						System.currentTimeMillis() + ".jpg");

				// Same request code as the front, so this value alone routes the result to the
				// back handler.
				identityType = 2; // 反面
				getBaseActivity().startActivityForResult(
						new Intent(getBaseActivity(), IdRecActivity.class), 100);
				break;
			// Same dialog as the front example, but shows the back-side sample image.
			case R.id.wh_4:{
				final View item1 = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_img_example, null, false);
				Button bt_sure1=(Button)item1.findViewById(R.id.sl_btn_sure);
				ImageView imageView1=(ImageView)item1.findViewById(R.id.sl_img_set);
				final AlertDialog mAlerDialog1 = new AlertDialog.Builder(getActivity())
						.setCancelable(false).setView(item1).create();
				Window window = mAlerDialog1.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				lp.y = 200;
				window.setAttributes(lp);
				imageView1.setImageResource(R.mipmap.sfzf);
				bt_sure1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mAlerDialog1.dismiss();
					}
				});
				mAlerDialog1.show();
				break;
			}
			case R.id.identity_upload: // 上传
				// Requires both sides to have been recognised successfully; the bitmaps are set
				// only after each handler's checks pass.
				if (identityImgZ == null || identityImgF == null) {
					Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
					return;
				}
				upload();
				break;
			}
		}
	}
}
