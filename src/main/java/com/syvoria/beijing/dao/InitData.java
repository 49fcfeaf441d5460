/*
 * Installs the city bus database by copying a bundled resource into the app's database directory
 * as beijing_nc2, after deleting files under three other names. dir and file are static and
 * shared: init, isHaveDBfile and reState each set them, and copyDB writes to whichever file was
 * set last. reState deletes the copy, so the next init finds it missing and copies it again.
 */
package com.syvoria.beijing.dao;

import android.content.Context;
import android.content.res.Resources;

import com.syvoria.beijing.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InitData {
	public static final String OLDDBNAME = "beijing";
	public static final String CITYNAME = "beijing_nc2";

	private static File oldFile1 = null;
	private static File oldFile2 = null;
	private static File oldFile3 = null;

	private static File file = null;
	private static File dir = null;

	public static void copyDB(Context context) {

		// file is null until init, isHaveDBfile or reState has run, so one of them must come
		// first.
		loadDbFile(R.drawable.beijing_nc2, file, context.getResources(),
				context.getPackageName());
	}

	public static void init(Context context) {
		dir = context.getDatabasePath(CITYNAME).getParentFile();
		// mkdir creates only this last directory, not any missing parents.
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdir();
		}
		// With OLDDBNAME "beijing" these names are beijingdb, beijing_nc and beijing.
		oldFile1 = new File(dir, OLDDBNAME + "db");
		oldFile2 = new File(dir, OLDDBNAME + "_nc");
		oldFile3 = new File(dir, OLDDBNAME);
		// 删去以前的数据文件
		if (oldFile1.exists()) {
			oldFile1.delete();
		}
		if (oldFile2.exists()) {
			oldFile2.delete();
		}

		if (oldFile3.exists()) {
			oldFile3.delete();
		}

		file = new File(dir, CITYNAME);
		if (!file.exists()) {
			copyDB(context);
		}
	}

	public static boolean isHaveDBfile(Context context) {
		dir = context.getDatabasePath(CITYNAME).getParentFile();
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdir();
		}
		file = new File(dir, CITYNAME);
		return file.exists();
	}

	public static void reState(Context context) {
		dir = context.getDatabasePath(CITYNAME).getParentFile();
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdir();
		}
		file = new File(dir, CITYNAME);
		file.delete();
	}

	public static void loadDbFile(int dbFile, File file, Resources resources,
			String packageName) {
		InputStream is = resources.openRawResource(dbFile);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int count = 0;
			// read returns -1 at end of stream, which ends the loop, and each pass writes only the
			// count bytes read, so a short last chunk, e.g. 300 of 1024, is not padded.
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
		} catch (FileNotFoundException e) {
			// Here the output file could not be opened, so nothing was written and there is
			// nothing to delete.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// A partial copy is deleted, so that the next init copies it again.
			file.delete();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
