/*
 * Writes every zip entry under outPath and creates parent folders as needed. After each entry it
 * posts message 4 to the handler, carrying a percent taken from how far the input stream has been
 * read.
 */
package com.telderia.sanguo.utils;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压资源包
 */
public class ZipUtility {

	/**
	 * 把资源包的每一项解压到outPath下,以消息4发送解压进度(0-100)
	 */
	public static void UnZipFolder(InputStream input, String outPath, Handler handler) throws IOException {
		int total = Math.max(input.available(), 1);
		ZipInputStream zip = new ZipInputStream(input);
		byte[] buffer = new byte[8192];
		ZipEntry entry;
		while ((entry = zip.getNextEntry()) != null) {
			File file = new File(outPath, entry.getName());
			if (entry.isDirectory()) {
				file.mkdirs();
			} else {
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				int count;
				while ((count = zip.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
			}
			// With total 1000 and 250 bytes still unread, this gives (1000-250)*100/1000 = 75. The
			// 100L keeps the product in long range, and total is available() read before
			// unzipping, floored at 1.
			int percent = (int) ((total - input.available()) * 100L / total);
			handler.obtainMessage(4, percent).sendToTarget();
		}
		zip.close();
	}
}
