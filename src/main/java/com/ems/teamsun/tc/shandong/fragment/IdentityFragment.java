/*
 * Captures both sides of an identity card through a recognition screen, checks the fields it
 * returns, and then stores a request and moves on to one of three next screens. init reads the
 * order values from the host activity's intent and wires one click listener to all buttons.
 * Tapping a card side records the side in identityType and starts IdRecActivity with request code
 * 100. onActivityResult then uses that side to pick the front or back handler, and each handler
 * validates the extras before saving fields and an image. upload needs both images, builds a
 * CarManagerQiyeIdentityRequest, saves it through MyApplication.saveModel, and chooses the next
 * activity from type, the address prefix and the delivery description.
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

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.PayFromCompanyActivity;
import com.ems.teamsun.tc.shandong.activity.ResidencePermitActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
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

public class IdentityFragment extends BaseFragment {

    public static final String BUNDLE_ID_IMAGE = "BUNDLE_ID_IMAGE";

    private ImageButton identityImgZIB;
    private ImageButton identityImgFIB;
    private Button identityUplpadBut;
    private TextView identityNameTV;
    private TextView identityNoTV;
    private TextView identityAddrTV;

    /**
     * Front and back card images stay null until a scan of that side passes validation, and upload
     * refuses to run while either is null.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;
    /**
     * The recognized fields below are overwritten only as a complete, validated set from one scan,
     * and dates are held as yyyy-MM-dd text.
     */
    private String identityNo;   //身份证号
    private String identityName; //姓名
    private String identityAddress;
    private String identityStartPeriod;
    private String identityEndPeriod;
    private String identityBirth;
    private String identitySex;

    /**
     * These order values are copied from the launching intent in init and passed on unchanged to
     * the next screen in upload.
     */
    private String orderNo;//订单号
    private String companyDeliveryTypeDes;//公司付费，到付的判断
    private String car;//车架号
    private String ownerPhone;//车主手机号码
    private String company;//集团客户的代码为空
    private String type; //判断正确的分类；

    private TextView imageView1;
    private TextView imageView2;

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
        // Any of these extras may come back null; upload calls equals on type and
        // companyDeliveryTypeDes, so launchers are expected to supply both.
        type = getBaseActivity().getIntent().getStringExtra("type");
        orderNo = getBaseActivity().getIntent().getStringExtra("orderNo");
        companyDeliveryTypeDes = getBaseActivity().getIntent().getStringExtra("companyDeliveryTypeDes");
        car = getBaseActivity().getIntent().getStringExtra("car");
        ownerPhone = getBaseActivity().getIntent().getStringExtra("ownerPhone");
        company = getBaseActivity().getIntent().getStringExtra("company");
        Log.e("重要参数", companyDeliveryTypeDes + "和" + car + "和" + ownerPhone + "和" + company);

        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
        identityAddrTV = (TextView) getMainView().findViewById(R.id.identity_addr);
        // A single listener instance serves every clickable view and tells them apart by view id.
        ButOnClick butOnClick = new ButOnClick();
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(butOnClick);
        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(butOnClick);
        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(butOnClick);
        //增加案例
        imageView1 = (TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(butOnClick);
        imageView2 = (TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {

    }

    //1：身份证正面，2：身份证反面
    private int identityType;
    private Bitmap bitmap;
    /**
     * A new timestamped JPEG file in external storage is assigned on each side tap; getSmallBitmap
     * reads this file and writes its compressed copy back to the same path.
     */
    private File outputImage;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100, used by both side buttons, is handled, and results other than
        // RESULT_OK are ignored, so a cancelled scan changes nothing.
        switch (requestCode) {
            case 100:
                if (getBaseActivity().RESULT_OK == resultCode) {
                    // The decoded file bitmap is kept in a field, but the image shown on the
                    // button comes from the imgByteArray extra in the handlers.
                    bitmap = getSmallBitmap(outputImage, 300, 500);
                    // identityType was set by the click handler just before launch, so the result
                    // goes to the side the user tapped last (1 front, 2 back).
                    if (identityType == 1) {//身份证正面

                        handlerIdentityZheng(data);

                    } else if (identityType == 2) {//身份证反面
                        handlerIdentityFan(data);

                    }

                }
                break;
        }

    }

    /**
     * Handles a back-side result: a valid period updates both dates and the back image, and an
     * invalid one only shows a toast, leaving any earlier back scan in place.
     */
    private void handlerIdentityFan(Intent data) {
        String identityStartPeriod = null;
        String identityEndPeriod = null;
        String time = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(time)) {
            // The period is read as start-end with dotted dates, e.g. "2010.01.01-2020.01.01"
            // gives start "2010-01-01" and end "2020-01-01". Text without a hyphen leaves both
            // dates unset.
            String[] identityPeriod = data.getExtras().getString("idCardPeriod").split("-");
            if (identityPeriod.length > 1) {
                identityStartPeriod = identityPeriod[0].replace(".", "-");
                identityEndPeriod = identityPeriod[1].replace(".", "-");
            }
        }
        // Both dates must be present; a period such as "2010.01.01" with no hyphen yields a single
        // part and ends up in the error toast.
        if (!TextUtils.isEmpty(identityStartPeriod) && !TextUtils.isEmpty(identityEndPeriod)) {
            this.identityStartPeriod = identityStartPeriod;
            this.identityEndPeriod = identityEndPeriod;
            // The image comes from the recognizer's byte array extra, not from outputImage.
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgF = ImageUtils.getBitmap(idcardA, 0);
            identityImgFIB.setImageBitmap(identityImgF);
        } else {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理身份证正面
     */
    private void handlerIdentityZheng(Intent data) {
        // Handles a front-side result; all five extras must be non-empty, otherwise nothing is
        // stored.
        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");

        //时间规则：1964年03月28日
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            if (!TextUtils.isEmpty(identityBirth)) {
                // For example "1964年03月28日" parses and is reformatted by DateUtils.formatDate to
                // "1964-03-28".
                Date date = formatter.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", date);
            }
        } catch (ParseException e) {
            // A birth date that can't be parsed becomes null, which makes the check below fail and
            // shows the error toast.
            identityBirth = null;
        }
        // All-or-nothing update: fields are copied to the instance only when every value is
        // present, so a bad rescan keeps the previous complete set.
        if (!TextUtils.isEmpty(identityName) && !TextUtils.isEmpty(identityNo) && !TextUtils.isEmpty(identitySex) && !TextUtils.isEmpty(identityBirth) && !TextUtils.isEmpty(identityAddress)) {
            this.identityName = identityName;
            this.identityNo = identityNo;
            this.identitySex = identitySex;
            this.identityBirth = identityBirth;
            this.identityAddress = identityAddress;


            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgZ = ImageUtils.getBitmap(idcardA, 0);
            identityImgZIB.setImageBitmap(identityImgZ);
            //姓名出来，
            identityNameTV.setText(identityName);
            //身份证号码出来，
            identityNoTV.setText(identityNo);
        } else {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Click dispatcher for the two capture buttons, the two sample-image links and the upload
     * button.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    //身份证正面
                    outputImage = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    // Side must be set before the launch because onActivityResult reads it when
                    // the result returns.
                    identityType = 1;
                    Intent intentZ = new Intent(getBaseActivity(), IdRecActivity.class);
                    // Started from the host activity with code 100, the same code onActivityResult
                    // switches on.
                    getBaseActivity().startActivityForResult(intentZ, 100);
                    break;
                case R.id.wh_3:
                    //正面的样本
                    View zhengView = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button btnSure = (Button) zhengView.findViewById(R.id.sl_btn_sure);
                    final ImageView imgSet = (ImageView) zhengView.findViewById(R.id.sl_img_set);

                    // The sample dialog is not cancelable, so only its confirm button closes it.
                    final android.support.v7.app.AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false).setView(zhengView).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  //dialog显示在底部并水平居中
                    lp.y = 200;  //设置Y轴偏移量
                    window.setAttributes(lp);
                    //赋值图片
                    imgSet.setImageResource(R.mipmap.sfzz);
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });

                    mAlerDialog.show();

                    break;

                case R.id.identity_img_f:
                    //身份证反面
                    outputImage = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    identityType = 2;
                    Intent intentF = new Intent(getBaseActivity(), IdRecActivity.class);
                    // Same request code as the front side; only identityType tells the two results
                    // apart.
                    getBaseActivity().startActivityForResult(intentF, 100);
                    break;
                case R.id.wh_4:
                    //反面的样板图片
                    View fanView = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button btnSureFan = (Button) fanView.findViewById(R.id.sl_btn_sure);
                    final ImageView imgSetFan = (ImageView) fanView.findViewById(R.id.sl_img_set);

                    // Same bottom-anchored sample dialog as the front, showing the back-side image
                    // instead.
                    final android.support.v7.app.AlertDialog mAlerDialogFan = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false).setView(fanView).create();
                    Window fanWindow = mAlerDialogFan.getWindow();
                    WindowManager.LayoutParams lpFan = fanWindow.getAttributes();
                    fanWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  //dialog显示在底部并水平居中
                    lpFan.y = 200;  //设置Y轴偏移量
                    fanWindow.setAttributes(lpFan);
                    imgSetFan.setImageResource(R.mipmap.sfzf);
                    btnSureFan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialogFan.dismiss();
                        }
                    });
                    mAlerDialogFan.show();

                    break;
                case R.id.identity_upload:
                    // Upload is gated on both images; the text fields are not checked again here
                    // because they are set together with the images.
                    if (identityImgZ == null || identityImgF == null) {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    upload();
                    break;
            }
        }
    }

    /**
     * Builds the request from the stored fields, saves it, then picks the next screen; there is no
     * network call here.
     */
    private void upload() {
        final CarManagerQiyeIdentityRequest identityRequest = new CarManagerQiyeIdentityRequest();
        identityRequest.setIdentityAddress(identityAddress);
        // When Utils.ConverToDate returns an empty string, the start and birth dates are sent as
        // empty text while the end date is sent as null.
        if (!Utils.ConverToDate(identityStartPeriod).equals("")) {
            identityRequest.setIdentityStartPeriod(identityStartPeriod);
        } else {
            identityRequest.setIdentityStartPeriod("");
        }
        if (!Utils.ConverToDate(identityEndPeriod).equals("")) {
            identityRequest.setIdentityEndPeriod(identityEndPeriod);
        } else {
            identityRequest.setIdentityEndPeriod(null);
        }
        if (!Utils.ConverToDate(identityBirth).equals("")) {
            identityRequest.setIdentityBirth(identityBirth);
        } else {
            identityRequest.setIdentityBirth("");
        }
        identityRequest.setIdentitySex(identitySex);
        identityRequest.setIdentityNo(identityNo);
        identityRequest.setIdentityName(identityName);
        identityRequest.setIdentityImgZ(identityImgZ);
        identityRequest.setIdentityImgF(identityImgF);
        identityRequest.setCar(car);
        identityRequest.setOwnerPhone(ownerPhone);
        identityRequest.setOrderNo(orderNo);
        // company is set only when it is non-null; otherwise the request keeps its own default.
        if (company != null) {
            identityRequest.setCompany(company);
        }
        // The request is saved under this key before any navigation starts.
        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", identityRequest, null);

        // The first six characters of the address serve as the region prefix that both branches
        // below compare against.
        String startAdrs = identityRequest.getIdentityAddress().substring(0, 6);
        // The two branches differ only in the type extra they forward: "01" for type "01", and
        // "02" for any other value.
        if (type.equals("01")) {
            if (startAdrs.equals("山东省德州市")) {

                // Inside the matching region, the company-pays description leads to
                // PayFromCompanyActivity and any other description to OrderResidenceActivity;
                // outside it, ResidencePermitActivity is used, and only that screen also receives
                // companyDeliveryTypeDes.
                if (companyDeliveryTypeDes.equals("公司付费")) {
                    Intent intent = new Intent(getActivity(), PayFromCompanyActivity.class);
                    intent.putExtra("type", "01");
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    intent.putExtra("company", company);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    intent.putExtra("company", company);
                    intent.putExtra("type", "01");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getContext(), ResidencePermitActivity.class);
                intent.putExtra("companyDeliveryTypeDes", companyDeliveryTypeDes);
                intent.putExtra("car", car);
                intent.putExtra("ownerPhone", ownerPhone);
                intent.putExtra("type", "01");
                intent.putExtra("company", company);
                startActivity(intent);

            }
        } else {
            if (startAdrs.equals("山东省德州市")) {
                if (companyDeliveryTypeDes.equals("公司付费")) {
                    Intent intent = new Intent(getActivity(), PayFromCompanyActivity.class);
                    intent.putExtra("type", "02");
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    intent.putExtra("company", company);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    intent.putExtra("company", company);
                    intent.putExtra("type", "02");
                    startActivity(intent);
                }

            } else {
                Intent intent = new Intent(getContext(), ResidencePermitActivity.class);
                intent.putExtra("companyDeliveryTypeDes", companyDeliveryTypeDes);
                intent.putExtra("car", car);
                intent.putExtra("ownerPhone", ownerPhone);
                intent.putExtra("type", "02");
                intent.putExtra("company", company);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取压缩后bitmap
     *
     * @param file
     * @param reqWidth  压缩后宽度
     * @param reqHeight 压缩后高度
     * @return
     */
    public Bitmap getSmallBitmap(File file, int reqWidth, int reqHeight) {
        // Two-pass decode: the first pass reads only the dimensions, the second decodes with the
        // computed sample size, and the result is then written as quality-100 JPEG to the
        // outputImage field rather than to the file parameter. Any exception makes the method
        // return null.
        Bitmap bm;
        try {
            String path = file.getAbsolutePath();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
            // allocating pixels, and those values feed calculateInSampleSize.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, options);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputImage));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            bm = null;
            Log.d("wzc", "类:" + this.getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
        }
        return bm;
    }

    /**
     * 计算bitmap压缩因子。当size值大于1时，计算因子等于size的值。
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits; otherwise it returns the smaller rounded ratio.
        // For example, width 1200 and height 800 against 300 by 500 give heightRatio round(1.6)=2
        // and widthRatio round(4.0)=4, so the result is 2.
        int inSampleSize = 1;
        try {
            // 源图片的高度和宽度
            final int height = options.outHeight;
            final int width = options.outWidth;
            if (height > reqHeight || width > reqWidth) {
                // 计算出实际宽高和目标宽高的比率
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);
                // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
                // 一定都会大于等于目标的宽和高。
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
        } catch (Exception e) {
            inSampleSize = 1;
            Log.d("wzc", "类:" + this.getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
        }
        return inSampleSize;
    }

    /**
     * 如果bitmap压缩后还大于100Kb，则继续压缩
     *
     * @param bmp
     * @define 压缩后保存图片路径
     */
    private Bitmap compressImage(Bitmap bmp, String defineFileName) {
        // Lowers JPEG quality from 100 in steps of 10 until the encoded size is within the limit,
        // writes those bytes to defineFileName and returns the input bitmap unchanged, or null on
        // IOException.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            while (baos.toByteArray().length / 1024 > 100) {
                baos.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            FileOutputStream fos = new FileOutputStream(defineFileName);

            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            bmp = null;
        }
        return bmp;
    }
}
