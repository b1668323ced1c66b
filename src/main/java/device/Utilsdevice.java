/*
 * Maps a phone model name to a device family name taken from deviceModel.xml. The file is parsed
 * once, under a double-checked lock, and the result is cached in a static list. readXML builds one
 * DeviceModel per device element, using its deviceModel attribute and the text of its model
 * children. getDeviceType then scans the cached list for an exact model match.
 */
package device;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.xmlpull.v1.XmlPullParser;

import utils.Utils;

/**
 * 设备厂商解析类
 */
public class Utilsdevice {
	/**
	 * Null until the XML has been parsed once.
	 */
	private static List<DeviceModel> list = null;
	private static Lock lock = new ReentrantLock();

	public static String getDeviceType(Context context, String deviceModel){
		if (list == null){
			lock.lock();
			try {
				// This second check stops threads that were waiting on the lock from parsing the
				// file again.
				if(list == null){
					InputStream inputReader = Utils.getInputStream("deviceModel.xml", context);
					if(inputReader != null){
						list = readXML(inputReader);
					}else{
						// Returns a message instead of throwing, and the finally block still
						// releases the lock. Because list stays null, the next call tries again.
						return "deviceModel.xml 不存在";
					}
				}
			} catch (Exception e) {
				return "deviceModel.xml 文件解析异常";
			} finally {
				lock.unlock();
			}
		}

		// The search is linear and case-sensitive. If a model appears under two devices, the one
		// earlier in the file wins.
		for(int i =0; i<list.size(); i++){
			DeviceModel device = list.get(i);
			List<String> modeles = device.getModels();
			for (int j=0;j<modeles.size(); j++){
				if (deviceModel.equals(modeles.get(j))){
					return device.getDeviceModel();
				}
			}
		}
		// An empty string means the model is not listed. DeviceCommon treats that like any other
		// unknown name.
		return "";
	}

	/* 以下是解析xml文件的代码 */
	public static List<DeviceModel> readXML(InputStream inStream) {
		List<DeviceModel> list = null;
		DeviceModel device = null;
		List<String> liModels = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(inStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// The result list is created at START_DOCUMENT, so it exists even when the
						// file contains no device elements.
						list = new ArrayList<DeviceModel>();
						break;
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						if (name.equalsIgnoreCase("device")) {
							liModels = new ArrayList<String>();
							device = new DeviceModel();
							// The namespace is null, and a missing attribute leaves the device
							// name null.
							device.setDeviceModel(parser.getAttributeValue(null, "deviceModel"));
						} else if (device != null) {
							if (name.equalsIgnoreCase("model")) {
								// nextText reads the element's text content and moves the parser
								// to its end tag.
								liModels.add(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if (parser.getName().equalsIgnoreCase("device")) {
							if (device != null) {
								// A device is added only when its end tag is reached, so a device
								// element left open is never added.
								device.setModels(liModels);
								list.add(device);
								device = null;
								liModels = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}
			inStream.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing throws.
		return null;
	}
}
