/*
 * Inflates a layout found by its resource name at run time instead of through R constants.
 */
package utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 按文件名取布局，供没有 R 类可用的模块（如 dialog）使用
 */
public class MResource {

	/**
	 * @param layoutName res/layout 下的文件名，如 "assets_loading_dialog_view.xml"
	 */
	public static View getLayoutXmlView(Context context, String layoutName) {
		String name = layoutName.endsWith(".xml") ? layoutName.substring(0, layoutName.length() - 4) : layoutName;
		// getIdentifier returns 0 for an unknown name, and inflating 0 throws, so the layout must
		// exist in this package.
		int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
		return LayoutInflater.from(context).inflate(id, null);
	}
}
