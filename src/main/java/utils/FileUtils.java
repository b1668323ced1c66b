/*
 * Picks a base storage directory based on whether external storage is mounted, and deletes single
 * files.
 */
package utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

	/**
	 * 文件保存根目录：有 SD 卡时为 SD 卡根目录，否则为系统数据目录
	 */
	public static String GetFileSaveDirectory() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return Environment.getDataDirectory().getAbsolutePath();
	}

	/**
	 * 删除单个文件
	 */
	public static boolean deleteFile(File file) {
		// Short-circuits, so directories and missing paths return false without a delete attempt.
		return file.isFile() && file.exists() && file.delete();
	}
}
