/*
 * Collects photos of the front and back of a residence permit. Each photo button records the side
 * in i and starts a camera capture, and bitmapCallback routes the returned bitmap to that side,
 * showing it and hiding the side's hint. The example links open a dialog with a sample image. The
 * upload button calls next(), which advances only when both sides are set, storing them under the
 * two data keys that initData reads back to refill the screen.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

public class BusResidenceTask extends BusinessEasyFragment {
    /**
     * Keys for the front and back photos in the shared business data; next() writes them and
     * initData reads them.
     */
    public static final String DATA_KEY_RESIDENCE_PERMITIMG = "residencePermitImg";
    public static final String DATA_KEY_RESIDENCE_PERMITIMG_FAN = "residencePermitImgFan";
    private TextView imageView_wh;
    private ImageView imageView_jh;
    private TextView textView;
    private ImageButton imageButton;

    private TextView imageView_wh2;
    private ImageView imageView_jh2;
    private TextView textView2;
    private ImageButton imageButton2;
    private Button button_upload;

   /**
    * Front and back photos; null until captured or restored, and next() requires both.
    */
   private Bitmap bitmap1;
   private Bitmap bitmap2;
    /**
     * Side of the pending capture: 1 for front, 2 for back, 0 before any capture.
     */
    int i = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view  = inflater.inflate(R.layout.fragment_bus_basic_residence, container, false);
        // initView must run first because restoring photos touches the views it finds; initData
        // may also leave the task from here.
        initView(view);
        initData();

        return view;
    }

    @Override
    public void initView(View view) {
        //居住证正面
        imageView_wh = (TextView) view.findViewById(R.id.wh_2);
        imageView_jh = (ImageView) view.findViewById(R.id.image_2);
        textView = (TextView)view.findViewById(R.id.text_2);
        imageButton = (ImageButton)view.findViewById(R.id.identity_img_jzzzm);
        //居住证反面
        imageView_wh2 = (TextView) view.findViewById(R.id.wh_22);
        imageView_jh2 = (ImageView) view.findViewById(R.id.image_22);
        textView2 = (TextView)view.findViewById(R.id.text_22);
        imageButton2 = (ImageButton)view.findViewById(R.id.identity_img_jzzfm);
        //下一步
        button_upload = (Button)view.findViewById(R.id.btn_updata);

        BtnOnClick BtnOnClick = new BtnOnClick();
        imageView_wh.setOnClickListener(BtnOnClick);
        button_upload.setOnClickListener(BtnOnClick);
        imageButton.setOnClickListener(BtnOnClick);
        imageView_wh2.setOnClickListener(BtnOnClick);
        imageButton2.setOnClickListener(BtnOnClick);



    }

    @Override
    public void initData() {
        //判断是否是德州身份证
        String isOnlyNoSH = getParamByKey("isOnlyNoSH");
        // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" enables the
        // skip but "1" does not, and a missing parameter keeps the task. The skip also needs an
        // identity address containing 德州, and it follows isNext, so moving back passes over this
        // task too.
        if(isOnlyNoSH != null && Boolean.valueOf(isOnlyNoSH)) {
            String idAddress = iControlerWR.getBusDataByKey("identityAddress");
            if(!TextUtils.isEmpty(idAddress) && idAddress.indexOf("德州") != -1) {
                //直接点击下一步
                if(isNext) iControlerWR.taskNext();
                else iControlerWR.taskBack();
                return;
            }
        }

        // The back photo is restored only when a front photo exists; if the back is absent,
        // setResidenceF still runs with null, which empties the back slot and hides its hint.
        Bitmap bitmap = iControlerWR.getBusDataBitmapByKey(DATA_KEY_RESIDENCE_PERMITIMG);
        if (bitmap != null) {
            setResidenceZ(bitmap);
            bitmap = iControlerWR.getBusDataBitmapByKey(DATA_KEY_RESIDENCE_PERMITIMG_FAN);
            setResidenceF(bitmap);
        }
    }

    @Override
    public void next() {

        //判断居住证的图片是否为空
        if(bitmap1 != null&& bitmap2 != null){
            iControlerWR.putBusDataByKey(DATA_KEY_RESIDENCE_PERMITIMG, bitmap1);
            iControlerWR.putBusDataByKey(DATA_KEY_RESIDENCE_PERMITIMG_FAN, bitmap2);
            iControlerWR.taskNext();
        }else{
            Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
        }
}

    class BtnOnClick  implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wh_2:{//查看实例
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                    // Non-cancelable, so only the dialog's own button closes it; with bottom
                    // gravity, lp.y = 200 raises the window 200 pixels above the bottom edge.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.jzz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                }break;
                case R.id.identity_img_jzzzm:{//拍照
                    //调用系统相机
                    i = 1;
                    getImageFromCamera();
                }break;
                // Same dialog and same sample image as the front example.
                case R.id.wh_22:{
                    //查看实例
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.jzz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                }break;
                case R.id.identity_img_jzzfm:{//拍照
                    //调用系统相机
                    i = 2;
                    getImageFromCamera();

                }break;
                case R.id.btn_updata:{//保存信息
                   next();

                }break;
            }
        }
    }

    @Override
    public void bitmapCallback(Bitmap bitmap) {
        super.bitmapCallback(bitmap);
        // Any value other than 1, including the initial 0, sends the bitmap to the back slot.
        if (i == 1) {
            setResidenceZ(bitmap);
        } else {
            setResidenceF(bitmap);
        }
    }

    /**
     * The photo is stored in the field so next() can see it, and the hint text and icon are hidden
     * once a photo is shown.
     */
    private void setResidenceF(Bitmap bitmap) {
        bitmap2 = bitmap;
        imageButton2.setImageBitmap(bitmap);
        //点击后隐藏字和图片
        textView2.setVisibility(View.GONE);
        imageView_jh2.setVisibility(View.GONE);
    }

    private void setResidenceZ(Bitmap bitmap) {
        bitmap1 = bitmap;
        imageButton.setImageBitmap(bitmap);
        //点击后隐藏字和图片
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);


    }

}
