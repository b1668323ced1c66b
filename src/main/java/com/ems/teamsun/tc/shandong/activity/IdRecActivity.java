/*
 * Photographs an ID card with the device camera, recognises it with an OCR engine and returns the
 * parsed fields to the caller. The surface callbacks open, size and close the camera through
 * CameraManager, and the captured picture arrives in mHandler as message 1. Pressing the recognise
 * button runs this class as a Runnable on a new thread; run() posts the engine's status to
 * mHandler, which on the main thread either shows an error toast and resets the preview, or on
 * code 111 packs the fields and image into the result Intent and finishes. A photo must come
 * first, since idcardA stays null until message 1 arrives.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.yunmai.android.engine.OcrEngine;
import com.yunmai.android.other.CameraManager;
import com.yunmai.android.vo.IDCard;

import java.util.ArrayList;
import java.util.List;

public class IdRecActivity extends AppCompatActivity implements SurfaceHolder.Callback, Runnable {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Built in initView with mHandler, the handler whose message 1 carries the picture bytes under
     * "picData".
     */
    private CameraManager mCameraManager;

    private Button camera_shutter_a;
    private Button camera_recog;
    private Button camera_flash;


    /**
     * Result of the last recognition; written by run() on the worker thread and read by mHandler
     * when handling code 111.
     */
    private IDCard idCard;
    /**
     * Bytes of the captured card photo; null until message 1 stores them and reset to null in
     * onResume, and recognition will not start while it is null.
     */
    private byte[] idcardA = null;

    /**
     * Created only when the recognise button is pressed; while it is null, mHandler ignores every
     * message except 1, since all those branches dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Flash modes the camera reports as supported, in the order off, on, auto; flashPostion
     * indexes the mode currently set.
     */
    private List<String> flashList;// 闪光灯
    private int flashPostion = 0;

    /**
     * Created during activity construction with no Looper argument, so it is bound to the main
     * thread and its branches may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every branch but 1 calls dismiss on the dialog, so without this check a message
            // arriving before any recognition would dereference null.
            if (msg.what != 1 && progressDialog == null) {
                return;
            }
            switch (msg.what) {
                case 1:// 拍照完成

                    Bundle d = msg.getData();
                    idcardA = d.getByteArray("picData");
                    break;

                // -2 is what run() sends when the engine throws; it and 3 share the blurred-image
                // message, as does the default branch. Each failure branch dismisses the dialog,
                // re-enables the shutter and reinitialises the preview so a new photo can be
                // taken.
                case -2:// 识别失败
                case 3:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_blur, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 8:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_licens, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 7:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_time_out, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 9:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_engine_init, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 6:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_cdma, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 5:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_imei, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                case 10:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_fail_copy, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
                // Reached when run() saw recognition status 1; the fields and the raw photo go
                // back to the caller under these keys through setResult, and the activity
                // finishes.
                case 111:// 识别完成
                    progressDialog.dismiss();
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("idCardName", idCard.getName());
                    bundle.putString("idCardNo", idCard.getCardNo());
                    bundle.putString("idCardSex", idCard.getSex());
                    bundle.putString("idCardBirth", idCard.getBirth());
                    bundle.putString("idCardAddress", idCard.getAddress());
                    bundle.putString("idCardPeriod", idCard.getPeriod());
                    bundle.putByteArray("imgByteArray", idcardA);
                    Log.e("===", idCard.toString());
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    break;

                default:
                    progressDialog.dismiss();
                    Toast.makeText(IdRecActivity.this, R.string.reco_dialog_blur, Toast.LENGTH_SHORT).show();
                    camera_shutter_a.setEnabled(true);
                    mCameraManager.initDisplay();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_rec);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        idcardA = null;
    }

    /**
     * Binds the preview surface to this class's SurfaceHolder callbacks, so camera setup waits for
     * surfaceCreated rather than happening here.
     */
    private void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.camera_preview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mCameraManager = new CameraManager(this, mHandler);

        camera_shutter_a = (Button) findViewById(R.id.camera_shutter_a);
        camera_recog = (Button) findViewById(R.id.camera_recog);
        camera_flash = (Button) findViewById(R.id.camera_flash);
    }

    /**
     * Dispatches the three buttons by view id; this class does not register itself as a click
     * listener on them.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_flash:

                // Cycles through the supported modes and wraps to the start; with [off, on, auto]
                // the position goes 0, 1, 2, then back to 0.
                flashPostion += 1;
                if (flashPostion < flashList.size()) {
                    setFlash(flashList.get(flashPostion));
                } else {
                    flashPostion = 0;
                    setFlash(flashList.get(flashPostion));
                }

                break;

            case R.id.camera_shutter_a:
                // Stays disabled until a failure branch in mHandler re-enables it, so repeated
                // presses cannot request another shot until then.
                camera_shutter_a.setEnabled(false);
                mCameraManager.setTakeIdcardA();
                mCameraManager.requestFocuse();
                break;

            case R.id.camera_recog:

                // Shown before the check so mHandler's null guard lets result messages through;
                // with no photo yet it is dismissed at once and a toast asks for one.
                progressDialog = ProgressDialog.show(IdRecActivity.this, null, "识别中……");

                if (idcardA == null) {
                    Toast.makeText(IdRecActivity.this, "请先拍摄证件照", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } else {
                    new Thread(IdRecActivity.this).start();
                }

                break;
        }
    }

    /**
     * Applies the mode, then labels the button; any mode other than on or off, which here can only
     * be auto, is labelled automatic.
     */
    private void setFlash(String str) {
        mCameraManager.setCameraFlashMode(str);
        if (str.equals(Camera.Parameters.FLASH_MODE_ON)) {
            camera_flash.setText("闪光灯开");
        } else if (str.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            camera_flash.setText("闪光灯关");
        } else {
            camera_flash.setText("闪光灯自动");
        }
    }

    /**
     * Builds the list in fixed order off, on, auto, keeping only modes the camera supports;
     * surfaceCreated starts with the first entry, so off is chosen whenever it is supported.
     */
    private List<String> getSupportFlashModel() {
        List<String> flashlist = new ArrayList<>();
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_OFF)) {
            flashlist.add(Camera.Parameters.FLASH_MODE_OFF);
        }
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_ON)) {
            flashlist.add(Camera.Parameters.FLASH_MODE_ON);
        }
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_AUTO)) {
            flashlist.add(Camera.Parameters.FLASH_MODE_AUTO);
        }

        return flashlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Opens the camera once the preview surface exists; if no flash mode is supported the flash
     * button is disabled, which keeps onClick from indexing an empty list.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCameraManager.openCamera(holder);

            flashList = getSupportFlashModel();
            if (flashList == null || flashList.size() == 0) {
                camera_flash.setText("闪光灯无法设置");
                camera_flash.setEnabled(false);
            } else {
                camera_flash.setEnabled(true);
                setFlash(flashList.get(0));
            }

            if (!mCameraManager.isSupportAutoFocus()) {
                Toast.makeText(getBaseContext(), "不支持自动对焦！", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // On failure a toast is shown and the flash button disabled; flashList may then still be null.
            camera_flash.setEnabled(false);
            Toast.makeText(IdRecActivity.this, R.string.camera_open_error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the larger dimension first, so a 1080x1920 portrait surface sets a 1920x1080
        // preview size; initDisplay is called after the size is set.
        if (width > height) {
            mCameraManager.setPreviewSize(width, height);
        } else {
            mCameraManager.setPreviewSize(height, width);
        }
        mCameraManager.initDisplay();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away; surfaceCreated opens it again when
        // the surface returns.
        mCameraManager.closeCamera();
    }

    /**
     * Runs on the thread started from the recognise button. Engine status 1 becomes message 111
     * for the success branch; any other status is forwarded as the message code and picks the
     * matching toast in mHandler, and any exception becomes -2.
     */
    @Override
    public void run() {

        // A fresh engine instance is made for each recognition run.
        OcrEngine mOcrEngine = new OcrEngine();
        try {

            // 引擎识别
            idCard = mOcrEngine.recognize(this, idcardA, null, null);

            if(idCard.getRecogStatus() == 1){
                mHandler.sendMessage(mHandler.obtainMessage(111, null));
            }else {
                mHandler.sendEmptyMessage(idCard.getRecogStatus());
            }

        } catch (Exception e) {
            mHandler.sendEmptyMessage(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; nulling it makes
        // mHandler drop any later messages other than 1.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
