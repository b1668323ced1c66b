/*
 * Plain holder for one device type and its model names; setModels stores the given list itself, so
 * later changes to that list show through getModels.
 */
package device;

import java.util.List;

/**
 * deviceModel.xml 中的一个 device 节点：设备类型及其包含的型号
 */
public class DeviceModel {
	//设备类型
	private String deviceModel;
	//型号列表
	private List<String> models;

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public List<String> getModels() {
		return models;
	}

	public void setModels(List<String> models) {
		this.models = models;
	}
}
