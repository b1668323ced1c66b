/*
 * Static helpers that decode byte arrays into Bitmaps, write a Bitmap to a file and encode one as
 * JPEG bytes; they keep no state.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 字节数组转图片
     *
     * @param sampleSize 压缩比，如 4 时宽高各为原图的 1/4；小于等于 1 时不压缩
     */
    public static Bitmap getBitmap(byte[] data, int sampleSize) {
        // With sampleSize 4 the decoded image has 1/16 of the pixels; data must not be null here,
        // unlike in bytes2Bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 字节数组转图片，空数组返回 null
     */
    public static Bitmap bytes2Bitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        // Returns null as well when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 以 format 格式把图片保存到 file，没有图片时不保存
     */
    public static void save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail for lossy formats; the stream is closed in finally
            // even when writing fails, and failures are only printed.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 图片转 JPEG 字节数组
     */
    public static byte[] getBitmapImageBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // bitmap must not be null; the result is always JPEG, whatever the source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
