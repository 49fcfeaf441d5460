/*
 * Runs SQL against the database opened by DaoHelper, reopening it on every update or query. On a
 * SQLiteException the call prints the trace and has InitData.reState delete the database file, so
 * the next InitData.init copies a fresh one. A query's cursor is kept in a field and must be read
 * before close(), which closes that cursor and the database. A second query replaces the field, so
 * close() releases only the latest cursor.
 */
package com.syvoria.beijing.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

// 用来控制Dao打开和关闭
public class Dao {
	private DaoHelper helper = null;

	private SQLiteDatabase db = null;

	private Cursor cursor = null;
	private Context context = null;

	public Dao(Context context) {
		super();
		this.helper = new DaoHelper(context);
		this.context = context;
	}

	public void init() {
		db = helper.getWritableDatabase();
	}

	public void update(String sql) {
		try {
			db = helper.getWritableDatabase();
			db.execSQL(sql);
		} catch (SQLiteException e) {
			e.printStackTrace();
			InitData.reState(context);
		}
	}

	public void update(String sql, Object[] args) {
		try {
			db = helper.getWritableDatabase();
			db.execSQL(sql, args);
		} catch (SQLiteException e) {
			e.printStackTrace();
			InitData.reState(context);
		}
	}

	public Cursor query(String sql) {
		try {
			db = helper.getReadableDatabase();
			// An empty argument array, so the SQL must have no ? placeholders to bind.
			cursor = db.rawQuery(sql, new String[] {});
		} catch (SQLiteException e) {
			e.printStackTrace();
			cursor = null;
			InitData.reState(context);
		}
		// After a failed query this returns null.
		return cursor;
	}

	public Cursor query(String sql, String[] s) {
		try {
			db = helper.getReadableDatabase();
			cursor = db.rawQuery(sql, s);
		} catch (SQLiteException e) {
			e.printStackTrace();
			cursor = null;
			InitData.reState(context);
		}
		return cursor;
	}

	public void close() {
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		if (db != null) {
			db.close();
			db = null;
		}
	}
}
