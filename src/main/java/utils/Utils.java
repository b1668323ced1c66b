/*
 * Stateless static helpers shared across modules: string checks, time formatting, device and
 * network lookups, gzip with Base64, toasts, a return-URL intent and the request-header hash. Each
 * call reads the clock, the context or its arguments afresh.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import garlara.JSONHelper;
import garlara.Utilsnet;
import pay.cust.H5PayActivity;
import pay.cust.model.ReqHead;

/**
 * 各模块共用的工具：字符串、时间、设备信息、压缩等
 */
public class Utils {

	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, so "  " is treated like null.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 手机型号
	 */
	public static String getMODEL() {
		return Build.MODEL;
	}

	/**
	 * 打开 assets 下的文件，文件不存在时返回 null
	 */
	public static InputStream getInputStream(String fileName, Context context) {
		try {
			// The caller owns the returned stream and must close it.
			return context.getAssets().open(fileName);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 按 format 格式返回当前时间
	 */
	public static String getCurrentTime(String format) {
		// Formats in the device's default locale and time zone.
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 按 format 格式返回当前时间
	 */
	public static String getCurrentTimeStr(String format) {
		// Gives the same result as getCurrentTime.
		return getCurrentTime(format);
	}

	/**
	 * 按 format 格式返回 day 天前的日期，如日志保留 2 天时 getFormatedAddDateTime("yyyyMMdd", 2)
	 */
	public static String getFormatedAddDateTime(String format, int day) {
		Calendar calendar = Calendar.getInstance();
		// Calendar carries across month and year ends, so going 2 days back from the 1st lands in
		// the previous month; a negative day moves forward.
		calendar.add(Calendar.DAY_OF_MONTH, -day);
		return new SimpleDateFormat(format).format(calendar.getTime());
	}

	/**
	 * 设备号（IMEI）
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the phone-state permission and may return null, for example on devices without
		// telephony.
		return tm.getDeviceId();
	}

	/**
	 * 本机号码（SIM 卡未写入时为空）
	 */
	public static String getSimNumber(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}

	/**
	 * 本应用的包信息
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Callers must handle a null result here.
			return null;
		}
	}

	/**
	 * 本机 IPv4 地址，没有网络时返回 null
	 */
	public static String getIPAddress(Activity activity) {
		try {
			// Returns the first non-loopback IPv4 address in the order the system lists
			// interfaces. A SocketException falls through to null.
			for (Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces(); nis.hasMoreElements();) {
				for (Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses(); addrs.hasMoreElements();) {
					InetAddress addr = addrs.nextElement();
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(bos);
		gzip.write(data);
		// close must run before toByteArray because it writes the gzip trailer; without it the
		// output is cut short.
		gzip.close();
		return bos.toByteArray();
	}

	public static byte[] unGzip(byte[] data) throws IOException {
		GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		// Reads in 1 KB chunks until end of stream, so the whole unpacked data is held in memory.
		while ((len = gzip.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		gzip.close();
		return bos.toByteArray();
	}

	/**
	 * 文件内容 gzip 压缩后转 Base64
	 */
	public static String gzipDataWithBase64(File file) throws IOException {
		FileInputStream fis = new FileInputStream(file);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		// The whole file is read into memory before compressing.
		while ((len = fis.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		fis.close();
		// Base64.DEFAULT breaks long output into lines, so the text contains newlines.
		return Base64.encodeToString(gzip(bos.toByteArray()), Base64.DEFAULT);
	}

	/**
	 * @param isLong true 长时间显示
	 */
	public static void Toast(Context context, String msg, boolean isLong) {
		Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * 支付完成后打开的返回地址
	 */
	public static Intent parseReturnUrl(String returnUrl, H5PayActivity activity) {
		// Uri.parse does not validate, so any string yields an Intent; the caller is the one that
		// starts it.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl));
	}

	/**
	 * 报文头签名：报文头（签名前）的 JSON 串拼接密钥后取 MD5
	 */
	public static String Md5(ReqHead head, String key) {
		// The key is appended directly after the JSON text with no separator, and the whole string
		// is hashed in Const.DEFAULTCHARSET.
		return Utilsnet.sign(JSONHelper.toJSON(head) + key, Const.DEFAULTCHARSET);
	}
}
