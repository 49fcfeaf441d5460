package com.syvoria.beijing.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// 打开InitData从资源复制来的数据库文件
public class DaoHelper extends SQLiteOpenHelper {

	public DaoHelper(Context context) {
		super(context, InitData.CITYNAME, null, 1);
	}

	// The tables come with the copied file, so nothing is created here.
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
