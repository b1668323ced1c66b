/*
 * Writes files and directory trees into one zip archive at a given path. zipFolder opens the
 * stream, fills it through the recursive zipFiles, and closes it even when writing fails. Each
 * file becomes an entry named only by its file name, so files from subdirectories sit flat at the
 * archive root. An empty directory becomes one entry made of its name plus a separator.
 */
package logupload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
	public static void zipFolder(String srcFileString, File... FilesToZip) throws Exception {
		ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(srcFileString));
		try {
			zipFiles(outZip, FilesToZip);
			outZip.finish();
		} finally {
			outZip.close();
		}
	}
	/**
	 * 压缩文件
	 * @param outZip
	 * @param FilesToZip
	 * @throws Exception
	 */
	private static void zipFiles(ZipOutputStream outZip, File... FilesToZip)
			throws Exception {
		if (outZip != null) {
			for (int i = 0; i < FilesToZip.length; i++) {
				if (FilesToZip[i].isFile()) {
					ZipEntry zipEntry = new ZipEntry(FilesToZip[i].getName());
					FileInputStream inFile = new FileInputStream(FilesToZip[i]);
					try {
						outZip.putNextEntry(zipEntry);
						int len;
						// The input is copied in chunks of up to 100000 bytes until read returns
						// -1.
						byte[] buffer = new byte[100000];
						while ((len = inFile.read(buffer)) != -1) {
							outZip.write(buffer, 0, len);
						}
					} finally {
						inFile.close();
					}
					// Closed after the input stream so the entry's data is complete before the
					// next one starts.
					outZip.closeEntry();
				} else {
					String[] filePath = FilesToZip[i].list();
					if (filePath.length <=0) {
						ZipEntry zipEntry = new ZipEntry(FilesToZip[i].getName()+File.separator);
						outZip.putNextEntry(zipEntry);
						outZip.closeEntry();
					}else{
						zipFiles(outZip, FilesToZip[i].listFiles());
					}
				}
			}
		}
	}

}
