/*
 * Downloads a file over HTTP into a local path while reporting progress through
 * ProgressDialogCommon, and offers helpers to query a remote file's size and format byte counts.
 * download reads AppUpgreadeCommon.mProgressVal to choose between a fresh and a resumed transfer,
 * and on a fresh one stores the reported length in AppUpgreadeCommon.fileLength and as the dialog
 * maximum.
 */
package upgrade.app;

import dialog.ProgressDialogCommon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import upgrade.AppUpgreadeCommon;

public class DownloadAppUtil {
    public static boolean download(String urlStr, String filePath) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;//文件流对象
        RandomAccessFile writer = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // On a fresh download, getContentLength opens the connection and reads the headers; it
            // returns -1 when the server sends no length.
            if (AppUpgreadeCommon.mProgressVal == 0) {
                //读取服务端返回的内容长度
                AppUpgreadeCommon.fileLength = conn.getContentLength();
                //设置滚动条最大值
                ProgressDialogCommon.setMax(AppUpgreadeCommon.fileLength);
            }
            //设置超时时间
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            //文件不存在时创建
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();//创建文件所在的目录
                file.createNewFile();
            }
            int currentNumber = 0;
            // Mode "rwd" writes file content synchronously to storage on each write.
            writer = new RandomAccessFile(file, "rwd");
            if (AppUpgreadeCommon.mProgressVal > 0) {
                // 设置续传请求属性.
                conn.setRequestProperty("Range", "bytes=" + AppUpgreadeCommon.mProgressVal + "-" + AppUpgreadeCommon.fileLength);
                // 指定写入本地文件系统时的起始写入点, 就是上次下载时, 断点数据的位置.
                writer.seek(AppUpgreadeCommon.mProgressVal);
                currentNumber = AppUpgreadeCommon.mProgressVal;
            }
            inputStream = conn.getInputStream();//获取输入流
            byte buf[] = new byte[1024];
            while (true) {
                int length = inputStream.read(buf);
                if (length == -1) {
                    break;
                }
                System.out.println("length2_" + length);
                writer.write(buf, 0, length);
                // The counter starts at the resume offset, so progress is the absolute byte
                // position measured against fileLength.
                currentNumber += length;
                ProgressDialogCommon.setProgress(currentNumber);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure (bad URL, timeout, I/O) reports 1 to the dialog and returns false,
            // leaving the partial file on disk.
            ProgressDialogCommon.progressDialog.onProgressChanged(1);
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (writer != null) {
                    writer.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // True means only that the stream ended without an exception; the byte count is not
        // compared with fileLength.
        return true;
    }

    /**
     * 获取文件大小
     */
    public static int getFileLength(String urlStr) {
        // Returns 0 if the request fails and -1 if the server gives no length.
        int filedLength = 0;
        try {
            //定义连接对象
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //定义连接方式（特别注意："GET"，全部大写）
            conn.setRequestMethod("GET");
            //定义读取超时时间
            conn.setReadTimeout(3000);
            //获取文件大小
            filedLength = conn.getContentLength();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filedLength;
    }

    //文件大小转换单位
    public static String byteToMB(long size) {
        String baseUnit;
        long KB = 1024;
        long MB = 1024 * 1024;
        long GB = 1024 * 1024 * 1024;
        if (size >= GB) {
            baseUnit = String.format("%.1f GB", (float) size / GB);
        } else if (size >= MB) {
            float f = (float) size / MB;
            // Whole units above 100 drop the decimal: 157286400 bytes gives "150 MB", 5242880
            // gives "5.0 MB"; exactly 1024 fails "size > KB" and prints "1024 B".
            baseUnit = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size > KB) {
            float f = (float) size / KB;
            baseUnit = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            baseUnit = String.format("%d B", size);
        }
        return baseUnit;
    }
}
