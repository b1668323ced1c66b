/*
 * Base class for one step of the configurable business flow. When attached, it reads its step
 * parameters and direction from the arguments and keeps the host as the IControler. It also offers
 * a camera helper: the photo is saved full size to external storage, scaled down when the result
 * returns and passed to bitmapCallback. Subclasses supply initView, initData and next.
 */
package com.ems.teamsun.tc.shandong.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import java.io.File;
import java.util.HashMap;

/**
 * 业务步骤的基类。BusinessEasyActivity 按配置的类名创建子类（需要无参构造），
 * 通过 arguments 传入本步骤的参数 "paramete" 和前进/后退标志 "isNext"。
 */
public abstract class BusinessEasyFragment extends Fragment {

    /**
     * 拍照的请求码，BusinessEasyActivity 把结果转给当前步骤
     */
    private static final int REQUEST_CODE_CAMERA = 200;

    /**
     * 业务控制器，即宿主 BusinessEasyActivity；离开界面后为 null
     */
    protected IControler iControlerWR;
    /**
     * true：由下一步进入本步骤，false：由上一步返回
     */
    protected boolean isNext = true;

    private HashMap<String, String> paramete;
    private File cameraFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement IControler,
        // so every step must live in such a host.
        iControlerWR = (IControler) context;
        Bundle bundle = getArguments();
        // Without arguments, paramete stays null, so getParamByKey returns null for every key, and
        // isNext stays true.
        if (bundle != null) {
            paramete = (HashMap<String, String>) bundle.getSerializable("paramete");
            isNext = bundle.getBoolean("isNext", true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        iControlerWR = null;
    }

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void next();

    /**
     * 取本步骤的配置参数，没有时返回 null
     */
    public String getParamByKey(String key) {
        return paramete == null ? null : paramete.get(key);
    }

    /**
     * 调用系统相机拍照，照片压缩后通过 bitmapCallback 返回
     */
    public void getImageFromCamera() {
        // The file is kept in cameraFile so onActivityResult can find it later; its name is the
        // current time in milliseconds.
        cameraFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        getActivity().startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 拍照结果，子类重写处理照片
     */
    public void bitmapCallback(Bitmap bitmap) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cameraFile is null if this instance never started the camera, for example after the
        // fragment was recreated, and then the photo is ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null) {
            Bitmap bitmap = getSmallBitmap(cameraFile, 480, 800);
            if (bitmap != null) {
                bitmapCallback(bitmap);
            }
        }
    }

    /**
     * 按要求的宽高压缩读取图片，读取失败返回 null
     */
    public Bitmap getSmallBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The first decode only fills outWidth and outHeight; the second decodes the pixels at the
        // chosen sample size.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * 计算压缩比，取宽高比例中较小的一个，不需要压缩时为1
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // Example: a 1080x1920 photo against 480x800 gives heightRatio round(2.4)=2 and
            // widthRatio round(2.25)=2, so 2. A 900-high, 480-wide photo gives round(1.125)=1, so
            // it is not scaled although it is over the limit.
            int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
            int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }
}
