/*
 * Every query goes through strings or lines, which read all cursor rows into a list and then close
 * the Dao, so no cursor outlives a call. formatResult looks for direct rides first and runs the
 * four-way one-change join only when there are none.
 */
package com.syvoria.beijing.serices;

import android.content.Context;
import android.database.Cursor;

import com.syvoria.beijing.dao.Dao;
import com.syvoria.beijing.po.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询线路、车站、路线和查询历史。表：line(name, comment)，stop(line, way, seq, name)，
 * history(name, times)；way "0" 为上行，"1" 为下行。
 */
public class BusstopManager {
	private static final String LINE_COLUMNS = "SELECT name, comment FROM line WHERE ";

	private Dao dao;

	public BusstopManager(Context context) {
		dao = new Dao(context);
	}

	public List<Line> getBusesLikeNameStart(String name) {
		// The prefix test compares substr with the text itself instead of using LIKE, so % or _
		// match literally: "1" finds 10路, but "%" finds nothing.
		return lines(LINE_COLUMNS + "substr(name, 1, length(?1)) = ?1",
				new String[] { name });
	}

	public Line getLineFullByname(String name) {
		List<Line> found = lines(LINE_COLUMNS + "name = ?", new String[] { name });
		// Gives the first exact match, or null when no line has this name.
		return found.isEmpty() ? null : found.get(0);
	}

	public List<String> getStopnamesByLineName(String line, String way) {
		return strings("SELECT name FROM stop WHERE line = ? AND way = ? ORDER BY seq",
				new String[] { line, way });
	}

	public List<String> getStopsNameLikeNameStart(String name) {
		return strings("SELECT DISTINCT name FROM stop WHERE substr(name, 1, length(?1)) = ?1",
				new String[] { name });
	}

	public List<Line> getLinesByPassSname(String stopname) {
		return lines(LINE_COLUMNS + "name IN (SELECT line FROM stop WHERE name = ?)",
				new String[] { stopname });
	}

	// 查询次数多的车站在前
	public List<String> readHistory() {
		return strings("SELECT name FROM history ORDER BY times DESC", new String[] {});
	}

	public void writeHistory(String stopname) {
		// For a stop that already has a row, the insert is skipped, so the update adds exactly one
		// per call: three calls for 国贸 leave times at 3.
		dao.update("INSERT OR IGNORE INTO history (name, times) VALUES (?, 0)",
				new Object[] { stopname });
		dao.update("UPDATE history SET times = times + 1 WHERE name = ?",
				new Object[] { stopname });
		dao.close();
	}

	/**
	 * 直达的线路（起点之后到达终点），按站数排列；没有直达时列出换乘一次的路线。
	 */
	public List<String> formatResult(String begin, String end) {
		List<String> result = new ArrayList<String>();
		// The self-join keeps the same line and way, with b after a, so a ride only goes forward;
		// n counts the stops ridden, for example 5 from 西单 to 国贸 on 1路.
		Cursor cursor = dao.query("SELECT a.line, a.way, b.seq - a.seq AS n FROM stop a"
				+ " JOIN stop b ON b.line = a.line AND b.way = a.way AND b.seq > a.seq"
				+ " WHERE a.name = ? AND b.name = ? ORDER BY n, a.line",
				new String[] { begin, end });
		while (cursor != null && cursor.moveToNext()) {
			result.add(cursor.getString(0) + "(" + wayName(cursor.getString(1)) + ")，坐"
					+ cursor.getInt(2) + "站");
		}
		dao.close();
		// Used only when no direct ride exists: a rides to transfer stop b, c is that stop on
		// another line, and d is the end further along; n adds both legs, so 王府井 (4) sorts before
		// 东单 (6).
		if (result.isEmpty()) {
			cursor = dao.query("SELECT a.line, a.way, b.name, c.line, c.way,"
					+ " b.seq - a.seq + d.seq - c.seq AS n FROM stop a"
					+ " JOIN stop b ON b.line = a.line AND b.way = a.way AND b.seq > a.seq"
					+ " JOIN stop c ON c.name = b.name AND c.line <> a.line"
					+ " JOIN stop d ON d.line = c.line AND d.way = c.way AND d.seq > c.seq"
					+ " WHERE a.name = ? AND d.name = ? ORDER BY n, a.line, c.line",
					new String[] { begin, end });
			while (cursor != null && cursor.moveToNext()) {
				result.add(cursor.getString(0) + "(" + wayName(cursor.getString(1)) + ")到"
						+ cursor.getString(2) + "换乘" + cursor.getString(3) + "("
						+ wayName(cursor.getString(4)) + ")，共" + cursor.getInt(5) + "站");
			}
			dao.close();
		}
		return result;
	}

	private String wayName(String way) {
		// Any way other than "0", including null, reads as 下行.
		return "0".equals(way) ? "上行" : "下行";
	}

	private List<String> strings(String sql, String[] args) {
		List<String> list = new ArrayList<String>();
		Cursor cursor = dao.query(sql, args);
		while (cursor != null && cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		dao.close();
		return list;
	}

	private List<Line> lines(String sql, String[] args) {
		List<Line> list = new ArrayList<Line>();
		Cursor cursor = dao.query(sql, args);
		while (cursor != null && cursor.moveToNext()) {
			list.add(new Line(cursor.getString(0), cursor.getString(1)));
		}
		dao.close();
		return list;
	}
}
