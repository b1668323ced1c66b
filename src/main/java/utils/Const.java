/*
 * Holds app-wide constants for log files, HTTP timeouts and error codes, time formats, marker
 * strings and the request endpoint and signing key. Most fields are final; appName, Entrance and
 * SIGNKEY are plain statics that other code can reassign at runtime.
 */
package utils;

public class Const {
	
	//log保存天数
	public static final int LogDay = 2;
	public static final String CrashExceptionMessageFileName = "CrashexceptionMessage";
	/**
	 * Used as the first tab-separated field of the failure records written during a database
	 * upgrade.
	 */
	public static final String ExceptionMessageFileName = "exceptionMessage";
	public static final String ZIPName = "upload.zip";
	//日志分割线
	public static final String Separator = "\t";
	
	public static final String PREFIX = "*_*";
	public static final String SUFFIX = "_*_";
	public static final String AND = "&";
	/**
	 * Wraps the symbol in the prefix and suffix, giving "*_*&_*_"; EQUAL_PS below likewise gives
	 * "*_*=_*_".
	 */
	public static final String AND_PS = PREFIX + AND + SUFFIX;
	public static final String EQUAL = "=";
	public static final String EQUAL_PS = PREFIX + EQUAL + SUFFIX;
	public static final String DEFAULTCHARSET = "UTF-8";
	
	public static final int wuhanType = 1;	//武汉项目
	public static final int wiexinType = 2;	//微信项目
	
	//默认请求超时时间 30秒
	public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
	//默认从服务端读取数据超时时间 30秒
	public static final int DEFAULT_READ_TIMEOUT = 30000;
	
	/**
	 * Evaluated once when the class loads, so LogDIR is fixed to whatever directory FileUtils
	 * reported at that moment.
	 */
	public static final String sdCardPath = FileUtils.GetFileSaveDirectory();
	public static final String LogDIR = sdCardPath+"/lantou/httpdata/";
	public static String appName = "13";
	public static final String HTTP_errorMessage1 = "通讯 无法在所请求的端口上访问站点";
	public static final String HTTP_errorMessage2 = "通讯 网络连接异常";
	public static final String HTTP_errorMessage3 = "通讯 错误异常";
	public static final String HTTP_errorMessage4 = "通讯 例外异常";
	public static final String HTTP_errorMessage5 = "通讯 异常捕获信息";
	public static final String response_data_errorMessage = "响应数据解析异常";
	/**
	 * Numeric error types are in thousands, while the request and response error codes below are
	 * four-character strings.
	 */
	public static final int TYPE_ERROR_NETWORK_DEACTIVE = 2000;//网络未连接
	public static final int TYPE_ERROR_EXCEPTION = 3000;//错误异常
	public static final int TYPE_ERROR_OHTER = 4000;//例外异常
	public static final int SendHttpRequestCATCH_ERROR_EXCEPTION = 5000;//异常捕获信息
	public static final String reqest_data_errorCode = "0001";
	public static final String response_data_errorCode = "0002";

	public static final String version = "1";
	//支付插件交易流水号、交易时间格式，接口版本号
	public static final String TimeF = "yyyyMMddHHmmssSSS";
	/**
	 * Same pattern as the timestamp in the upgrade failure log.
	 */
	public static final String TimeF2 = "yyyy-MM-dd HH:mm:ss";
	public static final String InterfaceVersion = "1.1";
	public static final String Device_MODEL_ZL = "";
	public static final String DEVICE_MODEL_XSQ = "";
	/**
	 * Not final, so the endpoint can be replaced at runtime.
	 */
	public static String Entrance = "http://203.0.113.10:8080/wms-pda-dock/api/getAway";
	public static String SIGNKEY = "YOUR_SIGN_KEY";
}
