/*
 * Collects one photo for a business step. Tapping the image button calls getImageFromCamera, and
 * the bitmap that later arrives through bitmapCallback is shown in that button. initData first
 * restores a photo saved under DATA_KEY_DRIVING_FACE, so returning to the step shows the earlier
 * picture. next() stores the held bitmap under the same key and advances with taskNext; if no
 * bitmap is held, it shows a toast and stays on the step. The question-mark view opens an
 * example-image dialog.
 */
package com.ems.teamsun.tc.shandong.business.newBusiness;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

public class DrivingFaceFragment extends BusinessEasyFragment implements View.OnClickListener{
    public static final String DATA_KEY_DRIVING_FACE = "drivingFaceImg";//头像
    private ImageButton imageButton_old;
    private TextView imageView_wh;
    private Button button_upload;
    /**
     * The photo currently held. It stays null until one is restored or delivered, and next()
     * refuses to advance while it is null.
     */
    private Bitmap bitmap1;
    private ImageView imageView_jh;
    private TextView textView;
    private RelativeLayout relativeLayout;
    private byte [] imageBytes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_driving_face,container,false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        button_upload = (Button) view.findViewById(R.id.btn_updata_old);
        textView = (TextView) view.findViewById(R.id.text_old);
        imageView_jh = (ImageView) view.findViewById(R.id.image_old);//照相机图片
        imageView_wh = (TextView) view.findViewById(R.id.img_wh);//疑问图片
        imageButton_old = (ImageButton) view.findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relayout_old);

        button_upload.setOnClickListener(this);
        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Restoring through setResidenceZ, rather than only setting the image, keeps bitmap1 in
        // step, so a user who comes back and taps upload without taking a new photo still passes
        // the null check in next().
        Bitmap bitmap = iControlerWR.getBusDataBitmapByKey(DATA_KEY_DRIVING_FACE);
        if (bitmap != null) {
            setResidenceZ(bitmap);
        }
    }


    /**
     * Keeps the bitmap for next() and hides the prompt text and camera icon so the picture shows
     * in the image button.
     */
    private void setResidenceZ(Bitmap bitmap) {
        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap) {
        super.bitmapCallback(bitmap);
        // A newer bitmap simply replaces the previous one, since this step has a single slot.
        setResidenceZ(bitmap);
    }

    @Override
    public void next() {
        if(bitmap1!=null){
            iControlerWR.putBusDataByKey(DATA_KEY_DRIVING_FACE, bitmap1);
            iControlerWR.taskNext();
        }else{
            Toast.makeText(getActivity(),"请添加您的照片",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_updata_old:
                next();
                break;
            case R.id.identity_img_old:
                getImageFromCamera();
                break;
            case R.id.img_wh:
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button mBtn_sure = (Button) view.findViewById(R.id.sl_btn_sure);
                ImageView mIvSet = (ImageView) view.findViewById(R.id.sl_img_set);
                // The dialog is not cancelable, so a back press or an outside touch leaves it open
                // and only the confirm button below dismisses it.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
                        .setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // With bottom gravity, y is measured up from the bottom edge, so the dialog sits
                // 200 pixels above the screen bottom.
                lp.y = 200;
                window.setAttributes(lp);
                mIvSet.setImageResource(R.mipmap.jzz);
                mBtn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
        }
    }
}
