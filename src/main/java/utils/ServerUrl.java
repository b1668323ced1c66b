/*
 * Rewrites a fixed URL to point at the server named by the KEY system property; URLs without "://"
 * come back unchanged.
 */
package utils;

/**
 * 服务器地址设置：系统属性 shandong.server（如 http://127.0.0.1:8080/）有值时，
 * 代码中固定地址的协议、主机和端口换成它，路径保留；没有值时返回原地址。
 */
public class ServerUrl {

	public static final String KEY = "shandong.server";

	public static String get(String url) {
		String base = System.getProperty(KEY);
		if (base == null || base.isEmpty() || url == null || !url.contains("://")) {
			return url;
		}
		// The path starts at the first / after the host. Trailing slashes on base are trimmed so
		// the two parts join without a double slash.
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return base.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
	}
}
