/*
 * Collects two photos for a business step: a required one shown in imageButton_driving and an
 * optional one in imageButton_insure. Before calling getImageFromCamera, each image button records
 * which slot it is for in imageIndex. bitmapCallback then uses that index to route the arriving
 * bitmap to the matching slot. next() requires the first photo, stores the second only if present,
 * and then calls taskNext. Both question-mark views open the same example-image dialog, and
 * initData restores nothing, so both slots start empty.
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
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

public class OldDrivingFragment extends BusinessEasyFragment implements View.OnClickListener{
    /**
     * Keys under which next() stores the required photo and the optional photo in the shared
     * business data.
     */
    public static final String DATA_KEY_OLD_DRIVING = "oldDrivingUImg";
    public static final String DATA_KEY_OLD_PROVE = "proveUImg";

    /**
     * Slot for the next incoming bitmap: 1 for the first image button, 2 for the second, and 0
     * before either is tapped.
     */
    private int imageIndex = 0;
    private TextView imageView1;
    private TextView imageView2;
    private ImageView imageView_driving;
    private ImageView imageView_insurance;
    private ImageView getImageView_driving_succeed;
    private ImageView getImageView_insurance_succeed;
    private TextView textView1;
    private TextView textView2;
    private Button button;

    private ImageButton imageButton_driving;
    private ImageButton imageButton_insure;

    /**
     * bitmap1 is the required photo and bitmap2 the optional one; both stay null until
     * bitmapCallback fills them.
     */
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_old_driving,container,false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        imageView1 = (TextView) view.findViewById(R.id.wh_1);
        imageView2 = (TextView) view.findViewById(R.id.wh_2);
        imageView_driving = (ImageView) view.findViewById(R.id.image_1);
        imageView_insurance = (ImageView) view.findViewById(R.id.image_2);
        button = (Button) view.findViewById(R.id.btn_updata);
        textView1 = (TextView) view.findViewById(R.id.text_1);
        textView2 = (TextView) view.findViewById(R.id.text_2);
        imageButton_driving = (ImageButton) view.findViewById(R.id.identity_img_drving);
        imageButton_insure = (ImageButton) view.findViewById(R.id.identity_img_insure);

        imageButton_driving.setOnClickListener(this);
        imageButton_insure.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.identity_img_drving:
                // Must be set before getImageFromCamera so that bitmapCallback knows which slot
                // the result belongs to.
                imageIndex = 1;
                getImageFromCamera();
                break;
            case R.id.identity_img_insure:
                imageIndex = 2;
                getImageFromCamera();
                break;
            case R.id.btn_updata:
                next();
                break;
            case R.id.wh_1:
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button mBtn_sure = (Button) view.findViewById(R.id.sl_btn_sure);
                ImageView mIvSet = (ImageView) view.findViewById(R.id.sl_img_set);
                // The dialog is not cancelable, so only the confirm button closes it. Setting y to
                // 200 with bottom gravity lifts the window 200 pixels above the bottom edge.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
                        .setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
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
            case R.id.wh_2:
                View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button mBtn_sure2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                ImageView mIvSet2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                // Built the same way as the dialog for wh_1, with its own view and dialog
                // instance, and it shows the same example image.
                final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false)
                        .setView(view2).create();
                Window window2 = mAlerDialog2.getWindow();
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp2.y = 200;
                window2.setAttributes(lp2);
                mIvSet2.setImageResource(R.mipmap.jzz);

                mBtn_sure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog2.dismiss();
                    }
                });
                mAlerDialog2.show();
                break;
        }
    }

    @Override
    public void bitmapCallback(Bitmap bitmap) {
        super.bitmapCallback(bitmap);
        // Only index 1 goes to the first slot; any other value, including the initial 0, goes to
        // the second. For example, a bitmap delivered before either button was tapped fills
        // bitmap2.
        if (imageIndex == 1) {
            setResidenceZ(bitmap);
        } else {
            setResidenceF(bitmap);
        }
    }

    /**
     * Holds the second photo and hides its prompt text and camera icon so the picture shows in its
     * button.
     */
    private void setResidenceF(Bitmap bitmap) {
        bitmap2 = bitmap;
        imageButton_insure.setImageBitmap(bitmap);
        textView2.setVisibility(View.GONE);
        imageView_insurance.setVisibility(View.GONE);
    }

    /**
     * Same as setResidenceF, but for the first, required slot.
     */
    private void setResidenceZ(Bitmap bitmap) {
        bitmap1 = bitmap;
        imageButton_driving.setImageBitmap(bitmap);
        textView1.setVisibility(View.GONE);
        imageView_driving.setVisibility(View.GONE);
    }

    @Override
    public void next() {
        // Only bitmap1 gates advancing. If bitmap2 is still null, the step continues and
        // DATA_KEY_OLD_PROVE is simply not written.
        if(bitmap1!=null){
            iControlerWR.putBusDataByKey(DATA_KEY_OLD_DRIVING, bitmap1);
            if(bitmap2!=null){ //保单可以不传
                iControlerWR.putBusDataByKey(DATA_KEY_OLD_PROVE, bitmap2);
            }
            iControlerWR.taskNext();
        }else{
            Toast.makeText(getActivity(),"请添加您的照片",Toast.LENGTH_SHORT).show();
        }
    }
}
