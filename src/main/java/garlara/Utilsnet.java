/*
 * Provides the communication layer's helpers: MD5 signing of request data, AES/CBC encryption and
 * decryption carried as Base64 text, reading a stream into a string, parsing the interface
 * configuration XML into InterfeceModel objects, and building JSON error replies. The
 * parameter-based sign sorts four public fields by key, joins them after the app key and before
 * the content, then hashes with MD5Upper32, which turns each digest byte into two characters taken
 * from a digit table. encrpt and decrpt both build their cipher from the shared static iv array,
 * so they round-trip only with each other while it stays the same. Most failures are caught and
 * reported as an empty string or null rather than thrown.
 */
package garlara;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.xmlpull.v1.XmlPullParser;

import garlara.model.ErrorModel;
import garlara.model.InterfeceModel;
import garlara.model.PublicModel;

/**
 * 通讯层辅助类
 */
public class Utilsnet {
	
	/**
	 * 初始向量，同时用作AES密钥
	 * 要求16位
	 */
	public static byte iv[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 *  MD5 加密
	 */
	public static String sign(String content, String charset) {
		// A null or empty charset falls back to UTF-8, which is then used both to re-decode the
		// content and to encode it for hashing.
		if (charset == null || "".equals(charset)) {
			charset = "UTF-8";
		}
		String sign = "";
		try {
			// getBytes() with no argument uses the platform default charset, so the content is
			// re-read from those bytes as charset before hashing.
			content = new String(content.getBytes(), charset);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] m5 = md5.digest(content.getBytes(charset));
			// Gives lowercase hex with two characters per byte, so the 16-byte MD5 digest becomes
			// 32 characters.
			sign = bytesToHexString(m5);
		} catch (UnsupportedEncodingException e) {
			// On either failure sign keeps its empty value and "" is returned.
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sign;
	}
	
	/**
	 * MD5 加密
	 */
	  public static String sign(PublicModel publicModel ,String content, String charset) {
	    	if (charset == null || "".equals(charset)) {
	    		charset = "UTF-8";
			}
	    	String sign = "";
	    	// Only these four public fields take part in the signature; a null value makes
	    	// URLEncoder throw, and sign then stays "".
	    	Map<String, String> params = new HashMap<String, String>();
	    	params.put("app_key", publicModel.getKey());
	    	params.put("method", publicModel.getMethod());
	    	params.put("timestamp", publicModel.getTimestamp());
	    	params.put("v", publicModel.getClientVersion());
	    	// The app key both prefixes the signed string and appears again inside it as the
	    	// app_key parameter.
	    	String auCode =  publicModel.getKey();
			try {
				// Digit table for MD5Upper32: the character at index i stands for nibble value i,
				// so the signature comes out as 32 uppercase hex characters.
				String key = "0123456789ABCDEF";
				Map<String,String> trMap = new TreeMap<String,String>(new Comparator<String>() {
					@Override
					public int compare(String obj1, String obj2) {
						// Compares char by char up to the shorter length, then puts the shorter
						// string first; the four fixed keys therefore sort as app_key, method,
						// timestamp, v.
						int length = (obj1.length() > obj2.length()) ? obj2.length() : obj1.length();
						for(int i=0;i<length;i++){
							int r = obj1.charAt(i) - obj2.charAt(i);
							if(r != 0){
								return r;
							}
						}
						return obj1.length() -obj2.length() ;
					}
				});
				trMap.putAll(params);
				StringBuilder sbr = new StringBuilder();
				StringBuilder sbr2 = new StringBuilder();
				sbr.append(auCode);
				//拼接参数
				for(Iterator<Map.Entry<String, String>> iter = trMap.entrySet().iterator(); iter.hasNext();){
					Map.Entry<String,String> e = iter.next();
					sbr.append(e.getKey()).append(e.getValue());
					sbr2.append(e.getKey()).append("=").append(URLEncoder.encode(e.getValue(), charset)).append("&");
				}
				//去掉最后一个&
				sbr2.deleteCharAt(sbr2.length()-1);
				sbr.append(content);
				// The joined string is encoded in charset before hashing, so the same fields
				// hashed under another charset can give a different signature.
				sign = MD5Upper32(sbr.toString(), key, charset);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sign;  
	  } 
    /**
     *  MD5加密
     */
	  protected static String MD5Upper32(String strObj, String key, String charset) {
	        String resultString = null ;
	        
	        // Splits the key into one-character strings; byteToHexString indexes up to 15, so the
	        // key needs at least 16 characters.
	        String[] hexDigits = new String[key.length()] ;
	        for(int i=0 ;i<key.length() ;i++){
	        	hexDigits[i] = String.valueOf(key.charAt(i));
	        }
	        try  {
	            resultString = new String(strObj);
	            MessageDigest md = MessageDigest.getInstance("MD5");
	            // Each of the 16 digest bytes becomes two table characters, giving a 32-character
	            // result.
	            resultString = byteArrayToHexString(md.digest(resultString.getBytes(charset)), hexDigits) ;
	        } catch (Exception ex) {

	        }
	        return resultString;
	    }

	  /**
	   * byte[] 转换为 String
	   * @param b
	   * @param hexDigits
	   * @return
	   */
	    private static String byteArrayToHexString(byte b[], String[] hexDigits) {  
	        StringBuffer resultSb = new StringBuffer();  
	        for(int i=0; i<b.length ;i++)
	            resultSb.append(byteToHexString(b[i], hexDigits));  
	        return resultSb.toString();  
	    }

	    /**
	     * byte 转换为 String 
	     * @param b
	     * @param hexDigits
	     * @return
	     */
	    private static String byteToHexString(byte b, String[] hexDigits) {  
	        // Java bytes are signed, so negatives are shifted into 0..255 before splitting into
	        // high and low nibble.
	        int n = b;  
	        if (n < 0){
	            n = 256 + n;  
	        }
	        // Example: byte -1 becomes 255, d1 = 15, d2 = 15, giving "FF" with the table from
	        // sign; byte 10 gives d1 = 0, d2 = 10, "0A".
	        int d1 = n / 16;  
	        int d2 = n % 16;  
	        return hexDigits[d1] + hexDigits[d2];  
	    }  
	    
	    /**
	     * byte to String
	     * @param src
	     * @return
	     */
	    public static String bytesToHexString(byte[] src) {  
	        StringBuilder stringBuilder = new StringBuilder("");  
	        // Null or empty input returns null, not an empty string.
	        if (src == null || src.length <= 0) {  
	            return null;  
	        }  
	        for (int i = 0; i < src.length; i++) {  
	            // Masking gives 0..255; toHexString drops the leading zero, so 10 yields "a",
	            // which is padded to "0a".
	            int v = src[i] & 0xFF;  
	            String hv = Integer.toHexString(v);  
	            if (hv.length() < 2) {  
	                stringBuilder.append(0);  
	            }  
	            stringBuilder.append(hv);  
	        }  
	        return stringBuilder.toString();  
	    }  
	    
	    
	    /**
		 * AES加密
		 */
		public static String encrpt(String data) {
			//初始向量的方法
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			//加密秘钥
			SecretKeySpec key = new SecretKeySpec(iv, "AES");
			// 加密明文
			String s = null;
			try {
				// PKCS5 padding rounds the UTF-8 length up to the next multiple of 16, so 5 bytes
				// become 16 and exactly 16 become 32 before Base64 encoding.
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
				// 加密
				byte[] encryptedData = cipher.doFinal(data.getBytes("UTF-8"));// 这里使用的是UTF-8格式
				// 输出base64加密后的字符串
				s = new String(Base64.encodeBase64(encryptedData));

			} catch (Exception e) {
				// Any failure, including null data, leaves s null and null is returned.
				e.printStackTrace();
			}
			return s;
		}
		
		/**
		 * AES解密
		 */
		public static String decrpt(String data) {
			// Base64解码
			byte[] byteMi = null;
			// This decode runs before the try, so null data throws out of the method instead of
			// returning null.
			byteMi = Base64.decodeBase64(data.getBytes());
	
			// 解密
			String s = null;
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			SecretKeySpec key = new SecretKeySpec(iv, "AES");
			try {
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
	
				// Input that was not produced with the same key and IV, or whose length is not a
				// multiple of 16, makes doFinal throw; the catch then leaves s null.
				byte[] decryptedData = cipher.doFinal(byteMi);
				// 解密明文转字符串保存
				s = new String(decryptedData, "UTF-8");
	
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			return s;
	
		}

	/**
	 * 从InputStream当中读取内容，并且同时转码为字符串
	 * @param is
	 * @return 返回读取到的字符串
	 */
	public static String getTextFromStream(InputStream is) {
		// Reads in 1024-byte chunks until read returns -1 at end of stream.
		byte[] b = new byte[1024];
		int len = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		String s = null;

		try {
			while ((len = is.read(b)) != -1) {
				bos.write(b, 0, len);
			}
			// Decodes with the platform default charset; the caller's stream is not closed here.
			s = new String(bos.toByteArray());
			bos.close();
		} catch (IOException e) {
			// A read error is printed and null is returned.
			e.printStackTrace();
		}
		return s;
	}
    
	  /**
	   * 解析接口配置XML
	   * @param inStream
	   * @return
	   */
	public static List<InterfeceModel> readXML(InputStream inStream) {
		List<InterfeceModel> interfeces = null;
		InterfeceModel interfece = null;
		// Events are walked in order: an interface start tag opens a model, its child tags fill
		// it, and the matching end tag appends it to the list.
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		try {
			parser.setInput(inStream, "UTF-8"); // 设置输入流 并指明编码方式
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The list exists only after START_DOCUMENT, so a failure before that point
					// leaves it null.
					interfeces = new ArrayList<InterfeceModel>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equalsIgnoreCase("interface")) {
						interfece = new InterfeceModel();
						interfece.setInterfaceMethod(parser.getAttributeValue(null, "interfaceMethod")); // 属性值
						interfece.setDescription(parser.getAttributeValue(null, "description"));
						interfece.setEnterFlag(parser.getAttributeValue(null, "enterFlag"));
						interfece.setActionLog(parser.getAttributeValue(null, "actionLog"));
					} else if (interfece != null) {
						if (name.equalsIgnoreCase("reqZip")) {
							// nextText returns the element's text and moves the parser to its end
							// tag.
							interfece.setReqZip(parser.nextText());
						} else if (name.equalsIgnoreCase("resZip")) {
							interfece.setResZip(parser.nextText());
						}else if(name.equalsIgnoreCase("reqencrypt")){
							interfece.setReqencrypt(parser.nextText());
						}else if (name.equalsIgnoreCase("resencrypt")) {
							interfece.setResencrypt(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Appends only a model that was opened, then clears it so later child tags
					// cannot change it.
					if (parser.getName().equalsIgnoreCase("interface") && interfece != null) {
						interfeces.add(interfece);
						interfece = null;
					}
					break;
				}
				eventType = parser.next();
			}
			// The stream is closed only on the success path.
			inStream.close();
		} catch (Exception e) {
			// Any parse or read failure returns null rather than a partial list.
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return interfeces;
	}
	

	/**
	 * Always marks the reply as failed with success "0" and prefixes the message with "通讯层返回："
	 * before converting it to JSON.
	 */
	public  static String getErrorMessage(String errorCode,String errorMsg,String successflg,String errorFlg){

		//返回对象
		ErrorModel errorModel = new ErrorModel();
		//失败标志
		errorModel.setSuccess("0");
		//错误编码
		errorModel.setErrorCode(errorCode);
		//错误描述
		errorModel.setErrorMsg("通讯层返回："+errorMsg);
		//实体类转换为JSON字符串

		return  JSONHelper.toJSON(errorModel);
	}
}
