/*
 * Uploads one bitmap as a material file tied to a file number, and reports success or failure as a
 * Boolean on RxBus. setBitmap and setFileNo must be called before the task runs. setBody wraps
 * both in an ImgFile, whose name, suffix, number and pic values form the JSON body.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ImgFile;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgFIleUploadNetTask extends BaseNetTask<Boolean> {

    /**
     * A single tag serves every upload, so listeners to several uploads receive only a Boolean and
     * cannot tell them apart by tag.
     */
    public static final String BUS_TAG_IMGFILE_UPLOAD = "ImgFIleUploadNetTask_imgFileUpload";

    private Bitmap bitmap;
    private String fileNo;

    public ImgFIleUploadNetTask(Context context) {
        super(context, false, false);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {

            // The catch takes any Exception, so a failure while building ImgFile or the JSON
            // leaves body null. Once body is assigned, a failure in the length logging below still
            // returns it.
            ImgFile imgFile = new ImgFile(bitmap, fileNo);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileName", imgFile.getFileName());
            jsonObject.put("fileSuffix", imgFile.getFileSuffix());
            jsonObject.put("fileNo", imgFile.getFileNo());
            jsonObject.put("pic", imgFile.getPic());

            body = jsonObject.toString();
            Log.e("图片", body);
            int tt = imgFile.getPic().length();
            Log.e("图片长度", "" + tt);

        } catch (Exception e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.material.upload";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // Stays false when the reply is not JSON or isSuccess rejects it.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            isSuccess = this.isSuccess(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        Log.e("result", result);
        return isSuccess;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean aBoolean) {
        RxBus.get().post(BUS_TAG_IMGFILE_UPLOAD, aBoolean);
    }
}
