/*
 * Lets the user photograph a document for an existing order and upload it. init reads the order
 * number and an optional BusKey from the host activity's intent and wires three click targets. The
 * image button hands capture to the host activity, and getImage stores the picture, shows it and
 * marks it ready. Upload is refused until then; SubmitImg re-encodes the bitmap as JPEG, gzips it,
 * Base64-encodes it and sends it with OrderRepairNetTask. When the success tag arrives,
 * makeUpSuccess shows a toast and posts a refresh event whose tag depends on whether BusKey was
 * given.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.net.OrderRepairNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 订单-补录证件照
 */
public class Order_makeUpFragment extends BaseFragment implements View.OnClickListener {

    private ImageButton ib;
    private TextView tv;
    private TextView imageView_wh;
    private ImageView iv;
    private RelativeLayout rl;

    private ShowDialogUtils dialogUtils;

    //判断是否上传图片
    private boolean isUp;
    private String orderNo;
    private byte[] imageBytes;
    private Bitmap bitmap;
    private String busKey;

    @Override
    public int settingViewById() {
        return R.layout.fragment_make_up;
    }

    /**
     * Needs init to have run first, because the preview button and hint text it updates are looked
     * up there. The stored bitmap is what SubmitImg later re-encodes and sends.
     */
    public void getImage(Bitmap bm, byte[] ima) {
        bitmap = bm;
        imageBytes = ima;
        //设置图片并设置isUp为true
        isUp = true;
        ib.setImageBitmap(bitmap);
        //设置tv文字为不可见
        tv.setVisibility(View.GONE);
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_make;
    }

    @Override
    public void init() {
        Intent intent = getActivity().getIntent();
        // orderNo names both the order and the uploaded file. BusKey only matters as null or
        // non-null: that choice picks which list is told to refresh after success.
        orderNo = intent.getStringExtra("orderNo");
        busKey = intent.getStringExtra("BusKey");


        imageView_wh = (TextView) getMainView().findViewById(R.id.wh_1);

        ib = (ImageButton) getMainView().findViewById(R.id.ib_make_up);
        tv = (TextView) getMainView().findViewById(R.id.make_up_text);
        Button bt_upload = (Button) getMainView().findViewById(R.id.bt_upload);

        imageView_wh.setOnClickListener(this);
        ib.setOnClickListener(this);
        bt_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wh_1:
                // Example picture dialog: it cannot be cancelled, so only its own button closes
                // it. It is anchored at the bottom centre, and lp.y = 200 lifts it 200 px up from
                // that bottom edge.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                final ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setView(view)
                        .create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 200;
                window.setAttributes(lp);
                imageView.setImageResource(R.mipmap.xsz);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.ib_make_up:
                // isUp stays false until getImage is called, so the upload button keeps refusing
                // until a picture has been delivered.
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.bt_upload:
                //如果没有上传照片，则提示并return。
                if (!isUp) {
                    ToastUtils.showShort(getContext(), "请先上传证件照片");
                    return;
                }
                SubmitImg();
                break;
            default:
                break;
        }
    }

    //提交图片
    private void SubmitImg() {
        // Payload for order "A1": file name "A1.jpg", suffix "jpg", and a blob built as bitmap →
        // JPEG bytes → gzip → Base64. Base64.DEFAULT wraps the text with line breaks.
        OrderRepairNetTask repairImgNetTask = new OrderRepairNetTask(getContext());
        repairImgNetTask.setOrderNo(orderNo);
        String name = orderNo + ".jpg";
        repairImgNetTask.setFileName(name);
        repairImgNetTask.setFileSuffix("jpg");
        byte[] pic = Bitmap2Bytes(bitmap);
        //gzip压缩
        byte[] gzip_pic = new byte[]{};
        try {
            gzip_pic = gzip(pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodePic = Base64.encodeToString(gzip_pic, Base64.DEFAULT);
        repairImgNetTask.setFileBlob(encodePic);
        repairImgNetTask.execute();

    }

    @Subscribe(
            tags = {
                    @Tag("OrderRepairNetTask_RepairSuccess")
            }
    )
    public void makeUpSuccess(OnlySuccessModle modle) {
        String msg = "补录证件照成功";
        ToastUtils.showShort(getContext(), msg);
//        返回WaitGet页面或AllOrder页面
        if (busKey == null) {
            RxBus.get().post("KEY_GET_REFURBISH", msg);
        } else {
            RxBus.get().post("KEY_ALL_ORDER_REFURBISH", msg);
        }

    }

    /**
     * Produces a fresh JPEG encoding at quality 100 from the decoded bitmap, not the camera's
     * original bytes.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * finish must run before the buffer is read so the gzip trailer is written; reading earlier
     * would give a truncated stream.
     */
    public static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(data);
        gzip.finish();
        gzip.close();
        byte[] ret = bos.toByteArray();
        bos.close();
        return ret;
    }

}
