/*
 * Packs a Bitmap into an upload record. The constructor gets the image's bytes from ImageUtils,
 * stores them as Base64 text in pic, and names the file from the type code. ImgFileType lists the
 * codes, but the constructor takes a plain String, so callers pass getType().
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.util.Base64;

import com.ems.teamsun.tc.shandong.utils.ImageUtils;

/**
 * 上传图像数据模型
 */
public class ImgFile {

    //图片类型：001 身份证人像面，002 反面资料，003 驾驶证  004 行驶证
    public enum ImgFileType{
        Identity_Img_Zheng("001"),Identity_Img_Fan("002"),Drive_Img_Fan("003"),Car_Img_Fan("004");
        private String type;

        ImgFileType (String type){
            this.type = type;
        }

        public String getType ( ) {
            return type;
        }
    }
    private String fileName;    // 图片名字
    private String fileSuffix = "jpg";      // 图后缀
    private String fileNo;      // 图片类型
    private String pic; //Base64 编码的图片

    public ImgFile(Bitmap bmp, String fileno){
        this.fileNo = fileno;
        // The field initializer has already set fileSuffix to jpg, so fileno 001 yields 001.jpg.
        // Later calls to setFileSuffix or setFileNo do not rebuild fileName.
        fileName = fileno+"."+fileSuffix;
        // Base64.DEFAULT wraps the output into lines, so pic contains newline characters.
        pic = Base64.encodeToString(ImageUtils.getBitmapImageBytes(bmp), Base64.DEFAULT);
    }

    public String getFileName ( ) {
        return fileName;
    }

    public void setFileName (String fileName) {
        this.fileName = fileName;
    }

    public String getFileSuffix ( ) {
        return fileSuffix;
    }

    public void setFileSuffix (String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileNo ( ) {
        return fileNo;
    }

    public void setFileNo (String fileNo) {
        this.fileNo = fileNo;
    }

    public String getPic ( ) {
        return pic;
    }

    public void setPic (String pic) {
        this.pic = pic;
    }
}
