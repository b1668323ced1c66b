/*
 * Downloads a URL over HttpURLConnection and decodes the body into a Bitmap, closing the stream
 * and the connection in every case.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 根据地址下载图片，会阻塞，需在子线程调用
 */
public class UrlGetBitmapUtils {

    /**
     * @return 图片，下载失败返回 null
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // Returns null when the body is not an image; an HTTP error status makes
            // getInputStream throw, which also ends in null.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            // A malformed URL is an IOException too, so it also yields null.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
}
