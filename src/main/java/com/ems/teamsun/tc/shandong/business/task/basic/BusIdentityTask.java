/*
 * Captures the front and back of an identity card through IdRecActivity, checks the recognized
 * fields, shows them, and passes them on through the shared business data store reached via
 * iControlerWR. Tapping either card image stores a timestamped output file, records which side is
 * being captured in identityType, and starts the recognizer with request code 100.
 * onActivityResult uses identityType to send the returned intent to the front or back handler.
 * Each handler updates the fields and bitmap only if its own checks pass. The upload button calls
 * next() only once both bitmaps exist, and initData restores earlier values from the store.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述：业务-》基础业务-》身份证录入
 */
public class BusIdentityTask extends BusinessEasyFragment {

    /**
     * Keys into the shared business data store: initData reads them and next writes them, so they
     * must stay the same on both sides for restoring to work.
     */
    public static final String DATA_KEY_IDENTITY_ADDRESS = "identityAddress";
    public static final String DATA_KEY_IDENTITY_STARTPERIOD = "identityStartPeriod";
    public static final String DATA_KEY_IDENTITY_ENDPERIOD = "identityEndPeriod";
    public static final String DATA_KEY_IDENTITY_BIRTH = "identityBirth";
    public static final String DATA_KEY_IDENTITY_SEX = "identitySex";
    public static final String DATA_KEY_IDENTITY_NO = "identityNo";
    public static final String DATA_KEY_IDENTITY_NAME = "identityName";
    public static final String DATA_KEY_IDENTITY_IMGZ = "identityImgZ";
    public static final String DATA_KEY_IDENTITY_IMGF = "identityImgF";


    private TextView identityNameTV;    //身份证名字
    private TextView identityNoTV;      //身份证号
    private TextView identityAddrTV;    //地址
    private ImageButton identityImgZIB; //身份证正面照片
    private ImageButton identityImgFIB; //身份号反面照片
    private Button identityUplpadBut;   //上传按钮
    /**
     * Reassigned on every capture tap; getSmallBitmap both reads from this file and writes its
     * downscaled JPEG back to it.
     */
    private File outputImage;
    /**
     * 1 means front and 2 means back. It is set before the recognizer starts and read in
     * onActivityResult; any other value makes a result do nothing.
     */
    private int identityType;


    /**
     * Values held until next() stores them. The two periods come from the back side and the rest
     * from the front side.
     */
    private String identityAddress;
    private String identityStartPeriod;
    private String identityEndPeriod;
    private String identityBirth;
    private String identitySex;
    private String identityNo;
    private String identityName;
    /**
     * Front (Z) and back (F) images; the upload button requires both to be non-null.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;


    /**
     * Declared as TextViews; tapping either one opens an example dialog.
     */
    private TextView imageView1;
    private TextView imageView2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. initView runs before
        // initData because initData writes into the views it looks up.
        View view = inflater.inflate(R.layout.fragment_bus_basic_identity, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        identityNameTV = (TextView) view.findViewById(R.id.identity_name);
        identityNoTV = (TextView) view.findViewById(R.id.identity_no);
        identityAddrTV = (TextView) view.findViewById(R.id.identity_addr);
        identityImgZIB = (ImageButton) view.findViewById(R.id.identity_img_z);
        // A single listener serves all five clickable views and picks the action from the view id.
        ButOnClick onClick = new ButOnClick();
        identityImgZIB.setOnClickListener(onClick);
        identityImgFIB = (ImageButton) view.findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(onClick);
        identityUplpadBut = (Button) view.findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(onClick);
        imageView1 = (TextView) view.findViewById(R.id.wh_3);
        imageView1.setOnClickListener(onClick);
        imageView2 = (TextView) view.findViewById(R.id.wh_4);
        imageView2.setOnClickListener(onClick);
    }

    @Override
    public void initData() {
        // The front bitmap decides whether anything is restored. Without it, no text or image is
        // loaded, even if other keys hold values. The back bitmap may still be null, and it is
        // passed to setImageBitmap as it is.
        Bitmap bitmapZ = iControlerWR.getBusDataBitmapByKey(DATA_KEY_IDENTITY_IMGZ);
        if (null != bitmapZ) {
            identityAddress = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_ADDRESS);
            identityStartPeriod = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_STARTPERIOD);
            identityEndPeriod = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_ENDPERIOD);
            identityBirth = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_BIRTH);
            identitySex = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_SEX);
            identityNo = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_NO);
            identityName = iControlerWR.getBusDataByKey(DATA_KEY_IDENTITY_NAME);
            identityImgZ = bitmapZ;
            identityImgF = iControlerWR.getBusDataBitmapByKey(DATA_KEY_IDENTITY_IMGF);

            identityImgZIB.setImageBitmap(identityImgZ);
            identityNameTV.setText(identityName);
            identityNoTV.setText(identityNo);
            identityImgFIB.setImageBitmap(identityImgF);
        }
    }

    /**
     * An inner class, so it reads and writes the fragment's capture state directly.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    // The file is only named here, in the external storage root and by the current
                    // millisecond; nothing is created on disk at this point.
                    outputImage = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    identityType = 1;
                    // The request code 100 must match the case in onActivityResult.
                    getActivity().startActivityForResult(new Intent(getActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_3:
                    // Inflated with no parent, because the dialog becomes the owner through
                    // setView.
                    View alertDialog = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button mDialogBut = (Button) alertDialog.findViewById(R.id.sl_btn_sure);
                    ImageView mImageView = (ImageView) alertDialog.findViewById(R.id.sl_img_set);
                    // Made non-cancelable, so only the confirm button in the layout can close it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(alertDialog).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // With BOTTOM gravity, y lifts the dialog 200 pixels up from the bottom edge.
                    lp.y = 200;
                    window.setAttributes(lp);
                    // This branch and the wh_4 branch are the same apart from the example image
                    // resource.
                    mImageView.setImageResource(R.mipmap.sfzz);
                    mDialogBut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;
                case R.id.identity_img_f:
                    outputImage = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    identityType = 2;
                    getActivity().startActivityForResult(new Intent(getActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_4:
                    View alertDialog1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button mDialogBut1 = (Button) alertDialog1.findViewById(R.id.sl_btn_sure);
                    ImageView mImageView1 = (ImageView) alertDialog1.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog1 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(alertDialog1).create();
                    Window window1 = mAlerDialog1.getWindow();
                    WindowManager.LayoutParams lp1 = window1.getAttributes();
                    window1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp1.y = 200;
                    window1.setAttributes(lp1);
                    mImageView1.setImageResource(R.mipmap.sfzf);
                    mDialogBut1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog1.dismiss();
                        }
                    });
                    mAlerDialog1.show();
                    break;
                case R.id.identity_upload:
                    // Only the bitmaps are checked. Each one is set only after its side's fields
                    // have passed validation, so two bitmaps mean both sides were accepted.
                    if (null != identityImgZ&&null!= identityImgF) {
                        next();
                    } else {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void next() {
        // All nine values are written before taskNext(), so the following task can already read
        // them from the store.
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_ADDRESS, identityAddress);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_STARTPERIOD, identityStartPeriod);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_ENDPERIOD, identityEndPeriod);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_BIRTH, identityBirth);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_SEX, identitySex);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_NO, identityNo);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_NAME, identityName);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_IMGZ, identityImgZ);
        iControlerWR.putBusDataByKey(DATA_KEY_IDENTITY_IMGF, identityImgF);
        iControlerWR.taskNext();
    }

    /**
     * 功能:根据路径 压缩图片
     *
     * @param file         文件
     * @param reqWidth  要求的宽度
     * @param reqHeight 要求的高度
     * @return Bitmap 压缩好的图片
     */
    @Override
    public Bitmap getSmallBitmap(File file, int reqWidth, int reqHeight) {
        // A two-pass decode. The first pass reads only the dimensions, the second decodes at the
        // chosen sample size, and the result is then written over the same file as a JPEG at
        // quality 100. Any exception, including a NullPointerException when the second decode
        // returns null, is logged and gives a null result.
        Bitmap bm = null;
        try {
            // 首先不加载图片,仅获取图片尺寸
            String pathName = file.getAbsolutePath();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;
            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
            BitmapFactory.decodeFile(pathName, options);

            // 计算压缩比例,如inSampleSize=4时图片会压缩成原图的1/4
            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);
            // 当inJustDecodeBounds设为false时BitmapFactory.decode...就会返回图片对象了
            options.inJustDecodeBounds = false;
            // 解码文件
            bm = BitmapFactory.decodeFile(pathName, options);

            // The stream is opened only after decoding has finished, because opening a
            // FileOutputStream truncates the file that was just read.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                    outputImage));

            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } finally {
                bos.close();
            }


        } catch (Exception e) {
            // Logs and clears bm, so callers see null instead of a half-processed image.
            Log.d("wzc", "类:" + this.getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
            bm = null;
        }


        return bm;
    }

    /**
     * 功能:计算压缩比
     *
     * @param options
     * @param reqWidth  要求的宽度
     * @param reqHeight 要求的高度
     * @return inSampleSize 压缩比
     */
    @Override
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                     int reqHeight) {
        // Stays 1 when the image already fits, or when decoding the bounds failed (outHeight and
        // outWidth are then -1, so the condition is false).
        int inSampleSize = 1;
        try {
            // 原始图片的高宽
            int height = options.outHeight;
            int width = options.outWidth;

            // 计算压缩后的长款占原图的比例
            if (height > reqHeight || width > reqWidth) {

                // Example: a 3000x4000 image with a request of 300x500 gives heightRatio
                // round(4000/500)=8 and widthRatio round(3000/300)=10. The smaller value, 8, is
                // used, so the larger dimension may still be above its requested size.
                final int heightRatio = Math.round((float) height
                        / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);

                // 选择最小的长宽比例
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
        } catch (Exception e) {
            // On any failure it falls back to 1, which means no subsampling.
            Log.d("wzc", "类:" + this.getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
            inSampleSize = 1;
        }

        return inSampleSize;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so the base fragment still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == getActivity().RESULT_OK) {
                    // The returned bitmap is ignored. The handlers build the displayed image from
                    // the intent's "imgByteArray" bytes instead.
                    getSmallBitmap(outputImage, 300, 500);
                    if (identityType == 1) {
                        handlerIdentityZheng(data);
                    } else if (identityType == 2) {
                        handlerIdentityFan(data);
                    }
                }
                break;
        }
    }

    private void handlerIdentityFan(Intent data) {
        String startPeriod = null;
        String endPeriod = null;
        // The period is expected as two dates joined by "-". Example: "2010.01.01-2030.01.01"
        // splits into "2010.01.01" and "2030.01.01", which become "2010-01-01" and "2030-01-01".
        String period = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(period)) {
            period = data.getExtras().getString("idCardPeriod");
            String[] periodParts = period.split("-");
            // If there are fewer than two parts, both dates stay null and the error toast is
            // shown; any parts after the second are ignored.
            if (periodParts.length > 1) {
                startPeriod = periodParts[0];
                endPeriod = periodParts[1];
                startPeriod = startPeriod.replace(".", "-");
                endPeriod = endPeriod.replace(".", "-");
            }
        }

        // Only a complete period replaces the stored dates and the back image; on failure the
        // earlier back capture is kept.
        if (!TextUtils.isEmpty(startPeriod) && !TextUtils.isEmpty(endPeriod)) {
            identityStartPeriod = startPeriod;
            identityEndPeriod = endPeriod;
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgF = ImageUtils.getBitmap(idcardA, 0);
            identityImgFIB.setImageBitmap(identityImgF);
        } else {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
        }
    }

    private void handlerIdentityZheng(Intent data) {
        String name = data.getExtras().getString("idCardName");
        String no = data.getExtras().getString("idCardNo");
        String sex = data.getExtras().getString("idCardSex");
        String birth = data.getExtras().getString("idCardBirth");
        String address = data.getExtras().getString("idCardAddress");
        // Birth arrives as year年month月day日. Example: "1990年01月02日" is parsed and passed to
        // DateUtils.formatDate with the "yyyy-MM-dd" pattern.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy年MM月dd日");
        try {
            if (!TextUtils.isEmpty(birth)) {
                Date fromDate = format.parse(birth);
                birth = DateUtils.formatDate("yyyy-MM-dd", fromDate);
            }
        } catch (ParseException e) {
            // A birth date that cannot be parsed becomes null, which then fails the emptiness
            // check below.
            birth = null;
        }
        // All five front fields must be non-empty. Otherwise nothing is changed and the previous
        // front capture stays in place.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(no) || TextUtils.isEmpty(sex)
                || TextUtils.isEmpty(birth) || TextUtils.isEmpty(address)) {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
        } else {
            identityName = name;
            identityNo = no;
            identitySex = sex;
            identityBirth = birth;
            identityAddress = address;
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgZ = ImageUtils.getBitmap(idcardA, 0);
            identityImgZIB.setImageBitmap(identityImgZ);
            identityNameTV.setText(identityName);
            identityNoTV.setText(identityNo);
        }
    }

}
