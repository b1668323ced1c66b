/*
 * Sends a request: the synchronous sendMessage parses the JSON header, fills a missing URL from
 * ServerUrl, checks required fields, builds a PublicModel, matches the method against the XML
 * interface config and, with a network present, hands it all to HttpConnectionV2. Helpers pass
 * results back in Object arrays: index 0 holds a flag or the header model, 1 a message, 2 the
 * PublicModel and 3 the matched InterfeceModel. The parsed config is shared static state, loaded
 * under a lock while still null from a file named after the app name. The asynchronous overload
 * hands the header and body to HttpTask.
 */
package garlara.http;

import android.content.Context;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import logprint.ActionLog;

import logupload.LogCommon;

import org.json.JSONException;

import garlara.JSONHelper;
import garlara.Utilsnet;
import garlara.model.Enums;
import garlara.model.HeadModel;
import garlara.model.InterfeceModel;
import garlara.model.PublicModel;

import utils.Const;
import utils.ServerUrl;
import utils.Utils;

/**
 * 通讯入口方法
 */
public class Communication {


	/**
	 * Cache of parsed interface entries; volatile so a list set under the lock is seen by later
	 * callers that check it without the lock.
	 */
	private static volatile List<InterfeceModel> interfeces = null;
	//并发处理锁
	private static Lock lock = new ReentrantLock();


	/**
	 * 同步类 通讯入口
	 * @param context  上下文
	 * @param reqHead  请求报文头
	 * @param reqBody  请求报文体
	 * @return 返回请求JSON字符串
	 */
	public static String sendMessage(Context context,String reqHead,String reqBody) {

		String result = null;

		// Index 0 is the parsed HeadModel or null, index 1 the reason when it is null.
		Object[] arrGetheadModel = getheadModel(reqHead);
		//请求报文头模板
		HeadModel headModel = (HeadModel)arrGetheadModel[0];

		// 如果没有传入URL，则获取程序化注入的
		if (headModel != null && Utils.isEmpty(headModel.getUrl())){
			// Runs before validation so that checkReqData's URL check sees the injected address.
			headModel.setUrl(ServerUrl.get(Const.Entrance));
		}

		try{

			if(headModel == null){

				result = Utilsnet.getErrorMessage("0001", arrGetheadModel[1].toString(),"","");
				return result;
			}

			//请求参数验证
			Object[] arrcheckReqData = checkReqData(context,headModel,reqBody);

			// Index 2 holds the PublicModel only when index 0 is true.
			if((Boolean)arrcheckReqData[0]){

				//服务名称验证，和读取接口配置文件验证
				Object[] arrCheckInterfaceMethod =  checkInterfaceMethod(context,headModel,(PublicModel)arrcheckReqData[2]);

				if  ((Boolean) arrCheckInterfaceMethod[0]) {

					if( Utils.isNetworkConnected(context) ){

						//执行发送数据
						HttpConnectionV2.RequestParamBuilderV2  buider = new HttpConnectionV2.RequestParamBuilderV2();

						// Index 3 is the matched config entry; its actionLog flag goes out with
						// the PublicModel carrying the encrypt and zip flags, the raw body and the
						// URL.
						result = buider.connection(((InterfeceModel)arrCheckInterfaceMethod[3]).getActionLog(),
								(PublicModel) arrCheckInterfaceMethod[2], reqBody, headModel.getUrl());

					}else{

						//当前没有网络
						result = Utilsnet.getErrorMessage("0001","当前没有网络","","");
					}

				}else{
					result = Utilsnet.getErrorMessage("0001",(String)arrCheckInterfaceMethod[1],"","");
				}

			}else{
				result =  Utilsnet.getErrorMessage("0001",(String)arrcheckReqData[1],"","");
			}
		}catch(Exception e){

			// Any exception becomes an error reply with code "5000" and the exception message.
			result = Utilsnet.getErrorMessage(String.valueOf(5000),"通讯 异常捕获信息:" + e.getMessage() ,"","");
			//记录异常
			ActionLog.recordLog("1", "exceptionMessage\t"+headModel.getAppName()+"\t"+headModel.getInterfaceMethod()+Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+e.getMessage());

		}
		return result;
	}

	/**
	 * 异步通讯入口
	 * @param context  上下文
	 * @param reqHead  请求报文头
	 * @param reqBody  请求报文体
	 * @param listener  监听类，回调函数
	 */
	public static void sendMessage(Context context,String reqHead,String reqBody,ListenerHttpTask listener){
		// The request runs inside HttpTask, and its result goes to the listener rather than being
		// returned.
		HttpTask httpTask = new HttpTask(context,listener);
		httpTask.execute(reqHead,reqBody);
	}

	/**
	 * 获取请求报文头模板
	 * @param reqhead
	 */
	private static Object[] getheadModel(String reqhead){

		Object[] arr = new Object[2];

		HeadModel headModel = new HeadModel();
		String message = "";

		// 请求参数非空验证
		if( Utils.isEmpty(reqhead)){
			// An empty header gives a null model plus a message; a JSON parse error below does the
			// same.
			headModel  = null;
			message = "通讯接口sendMessage方法参数reqhead为null";

		}else{
			try {
				headModel = JSONHelper.parseObject(reqhead, HeadModel.class);
			} catch (JSONException e) {
				headModel = null;
				e.printStackTrace();
				message = "通讯接口sendMessage方法参数reqhead数据格式解析出错 :"+e.getMessage();
			}
		}

		arr[0] = headModel;
		arr[1] = message;
		return arr;
	}

	/**
	 * 返回需要加密的公共参数
	 * @param headModel
	 * @return
	 */
	private static PublicModel getPublicModel(Context context,HeadModel headModel){
		// Gathers device data, header fields and a timestamp to the second; the encrypt and zip
		// flags are added later from the config entry.
		PublicModel publicModel = new PublicModel();
		//设置设备标识
		publicModel.setDeviceNo(Utils.getDeviceId(context));
		//设置手机号
		publicModel.setMobileNo(Utils.getSimNumber(context));
		//设置Key(混淆串)
		publicModel.setKey(headModel.getKey());
		//设置应用名称
		publicModel.setAppName(headModel.getAppName());
		//设置客户端版本号
		publicModel.setClientVersion(Utils.getPackageInfo(context).versionName);
		//设备型号
		publicModel.setDataOrigin(Utils.getMODEL());
		//设置当前时间
		publicModel.setTimestamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
		//设置编码方式
		publicModel.setCharset("UTF-8");
		//交易方法
		publicModel.setMethod(headModel.getInterfaceMethod());
		//接口版本号
		publicModel.setInterfaceVersion(headModel.getInterfaceVersion());
		// 版本号
		publicModel.setVersion(headModel.getVersion());

		return publicModel;
	}

	/**
	 * 请求参数非空，验证
	 * @param context  非空
	 * @param headModel 非空
	 * @param request  非空
	 * @return
	 */
	private static Object[] checkReqData(Context context,HeadModel headModel,String request){

		Object[] arr = new Object[3];

		String message = "";
		boolean flag = true;
		// do-while(false) lets each check break at the first failure, so only one message is
		// reported, checked in order context, URL, key, app name, interface version, method, body.
		do{
			if (context == null) {
				flag = false;
				message ="上下文为null";
				break;
			}
			if (Utils.isEmpty(headModel.getUrl())) {
				flag = false;
				message ="url为null";
				break;
			}
			if (Utils.isEmpty(headModel.getKey())) {
				flag = false;
				message ="Key为null";
				break;
			}

			if (Utils.isEmpty(headModel.getAppName())) {
				flag = false;
				message ="App名称为null";
				break;
			}
			if (Utils.isEmpty(headModel.getInterfaceVersion())) {
				flag = false;
				message ="请求接口版本号null";
				break;
			}
			if (Utils.isEmpty(headModel.getInterfaceMethod())) {
				flag = false;
				message ="请求服务名称为null";
				break;
			}
			if (Utils.isEmpty(request)) {
				flag = false;
				message ="请求业务信息体null";
				break;
			}
		}while (false);

		arr[0] = flag;
		arr[1] = message;
		// The PublicModel is built only after every check passes, since it reads the context and
		// header fields.
		if(flag){
			//返回需要加密的公共参数
			arr[2] = getPublicModel(context,headModel);
		}
		return arr;
	}

	/**
	 * 服务名称验证和读取接口配置文件
	 * @param context
	 * @param headModel
	 * @param publicModel
	 * @return
	 */
	private static Object[] checkInterfaceMethod(Context context,HeadModel headModel,PublicModel  publicModel){

		Object[] arr = new Object[4];

		// Once loaded, the list is read without locking; inside the lock it is checked again so
		// concurrent first callers load the file only once.
		if(interfeces==null){

			lock.lock();
			try {
				if(interfeces == null){

					//上报崩溃日志
					LogCommon.catchCrashMessage(context, publicModel.getMobileNo());

					//应用名称
					Const.appName = headModel.getAppName();
					//加载接口配置
					String fileName = "interfaceConfig"+headModel.getAppName()+".xml";
					InputStream inputReader = Utils.getInputStream(fileName,context);

					//文件不存在
					if (inputReader ==null) {
						// A missing file leaves interfeces null, so the next call tries the load
						// again.
						arr[0] = false;
						arr[1] = "interfaceConfig"+headModel.getAppName()+".xml 不存在";
					} else {
						interfeces =Utilsnet.readXML(inputReader);
						// If readXML returned null, getInterfeceModel throws on size() and the
						// catch reports a parse error.
						arr = getInterfeceModel(interfeces,headModel,publicModel);
					}

				}else{
					arr = getInterfeceModel(interfeces,headModel,publicModel);
				}
			}catch(Exception e){
				arr[0] = false;
				arr[1] = "interfaceConfig"+headModel.getAppName()+".xml 文件解析异常";
			}finally{
				// Released in finally so an exception cannot leave the lock held.
				lock.unlock();
			}
		}else{
			arr = getInterfeceModel(interfeces,headModel,publicModel);
		}
		return arr;
	}

	/**
	 * 获取配置信息
	 * @param interfeces   接口信息配置
	 * @param headModel   报文头信息
	 * @param publicModel   请求业务信息
	 * @return
	 */
	private static Object[] getInterfeceModel(List<InterfeceModel> interfeces,HeadModel headModel,PublicModel  publicModel){

		Object[] arr = new Object[4];

		boolean flag = false;
		String message = "";

		// Linear scan; the first entry whose method equals the header's, case-sensitively, is
		// used.
		for(int i =0 ;i<interfeces.size() ;i++){
			InterfeceModel inter = (InterfeceModel)interfeces.get(i);

			if(inter.getInterfaceMethod().equals(headModel.getInterfaceMethod())){

				//是否加密请求标识
				publicModel.setEncryptFlagReq(inter.getReqencrypt());
				//是否加密响应标识
				publicModel.setEncryptFlagRes(inter.getResencrypt());
				//是否压缩请求标识（传递过来的数据）
				publicModel.setRequestZipFlag(inter.getReqZip());
				//是否压缩响应标识
				publicModel.setResponseZipFlag(inter.getResZip());

				arr[2] = publicModel;

				arr[3] = inter;

				//入口标识为1时清理该应用的日志
				if("1".equals(inter.getEnterFlag())){

					ActionLog.deleteTxt(headModel.getAppName().toString());
					ActionLog.deleteDirectory(Enums.AppName.ConvertOf(headModel.getAppName()).toString());
				}

				flag = true;
				break;
			}
		}

		// With no match, indexes 2 and 3 stay null and only the flag and message are set.
		if (!flag) {
			message = "interfaceConfig"+headModel.getAppName()+".xml 服务名称"+headModel.getInterfaceMethod()+"不存在";
		}
		arr[0] = flag;
		arr[1] = message;

		return arr;
	}
}
