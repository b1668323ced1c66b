/*
 * Buffers log lines in a shared queue and appends them, on a background WriteThread, to per-app
 * daily text files under Const.LogDIR. It also deletes old day files and whole app log
 * directories. recordLog queues a line only when its key is "1" and starts a writer thread unless
 * one is flagged live; the thread drains the queue through writeToTxt. Each queued string must
 * hold a service name, an app name and the content, separated by tabs.
 */
package logprint;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import utils.Const;
import utils.FileUtils;
import utils.Utils;

public class ActionLog {

	/**
	 * Raw-typed queue shared with WriteThread, which polls entries and turns them back into
	 * strings with toString.
	 */
	public static ConcurrentLinkedQueue tempQueue = new ConcurrentLinkedQueue();

	/**
	 * Synchronized so the enqueue and the check-then-start run as one step per caller; the
	 * WriteThread constructor sets the live flag at once, so a second call before the thread runs
	 * starts no extra thread.
	 */
	public synchronized static void recordLog(String key, String content) {
		if ("1".equals(key)) {
			tempQueue.add(content);
			if (!WriteThread.isWriteThreadLive) {
				new WriteThread().start();
			}
		}
	}

	public static void writeToTxt(String result) {
		// SD 卡是否存在
		boolean isSDCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isSDCardExist) {
			FileWriter fm = null;
			BufferedWriter out = null;
			File TxtLog = null;
			try {
				// Fewer than three tab fields throw ArrayIndexOutOfBoundsException, which these
				// catches miss and WriteThread catches instead. Example: "pay\tappA\thello"
				// appends "hello" plus CRLF to LogDIR + "appA/" + the current yyyyMMdd +
				// ".pay.txt".
				String serviceName = result.split("\t")[0];
				String appName = result.split("\t")[1];
				String content = result.split("\t")[2];
				// 创建日志文件目录
				String path = Const.LogDIR + appName;
				File Log4Dir = new File(path);
				if (!Log4Dir.exists())
					Log4Dir.mkdirs();
				// 创建文件
				path = path + "/" + Utils.getCurrentTime("yyyyMMdd") + "."
						+ serviceName + ".txt";
				TxtLog = new File(path);
				// 写入
				fm = new FileWriter(TxtLog, true);
				out = new BufferedWriter(fm);
				out.write(content + "\r\n");
				out.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (out != null)
						out.close();
					if (fm != null)
						fm.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void deleteTxt(String appName) {
		// SD 卡是否存在
		boolean isSDCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isSDCardExist) {
			String filepath = Const.LogDIR + appName;
			try {
				File file = new File(filepath);
				if (file.exists()) {
					File[] subfile = file.listFiles();
					for (int i = 0; i < subfile.length; i++) {
						String filename = subfile[i].getName();
						// Names start with yyyyMMdd, so comparing them as integers keeps calendar
						// order; files at or before this computed day are deleted. A name that is
						// shorter or not numeric throws, and the outer catch stops the loop.
						int daymin = Integer.valueOf(Utils
								.getFormatedAddDateTime("yyyyMMdd", 2));
						int num = Integer.valueOf(filename.substring(0, 8));
						if (daymin > num || daymin == num) {
							FileUtils.deleteFile(subfile[i]);
						}
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
			}
		}
	}

	// 删除文件夹
	public static boolean deleteDirectory(String appName) {
		boolean flag = false;
		try {
			String sPath = Const.LogDIR + appName;
			// 如果sPath不以文件分隔符结尾，自动添加文件分隔符
			if (!sPath.endsWith(File.separator)) {
				sPath = sPath + File.separator;
			}
			File dirFile = new File(sPath);
			// 如果dir对应的文件不存在，或者不是一个目录，则退出
			if (!dirFile.exists() || !dirFile.isDirectory()) {
				return false;
			}
			// Starts true so an empty directory goes straight to deleting itself.
			flag = true;
			// 删除文件夹下的所有文件(包括子目录)
			File[] files = dirFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag = FileUtils.deleteFile(new File(files[i]
							.getAbsolutePath()));
					if (!flag)
						break;
				} // 删除子目录
				else {
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag)
						break;
				}
			}
			// The loop stops at the first failed deletion, and the directory itself is then left
			// in place.
			if (!flag)
				return false;
			// 删除当前目录
			if (dirFile.delete()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		return false;
	}
}
