/*
 * Runs BusstopManager against the copied database: prefix matching, history counts, and direct or
 * one-change routes with their way and stop order.
 */
package com.syvoria.beijing.serices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvoria.beijing.dao.InitData;
import com.syvoria.beijing.po.Line;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusstopManagerTest {
	private BusstopManager bsm;

	/**
	 * The database is copied before each test, because the manager reads the file that InitData
	 * puts in place.
	 */
	@Before
	public void copyDatabase() {
		Context context = RuntimeEnvironment.getApplication();
		InitData.init(context);
		bsm = new BusstopManager(context);
	}

	private List<String> names(List<Line> lines) {
		List<String> names = new ArrayList<String>();
		for (Line line : lines) {
			names.add(line.getName());
		}
		return names;
	}

	@Test
	public void namesMatchOnlyAtTheirStart() {
		assertEquals(Arrays.asList("1路", "10路", "103路"), names(bsm.getBusesLikeNameStart("1")));
		assertEquals(Arrays.asList("10路", "103路"), names(bsm.getBusesLikeNameStart("10")));
		// % is matched literally, not as a LIKE wildcard.
		assertTrue(bsm.getBusesLikeNameStart("%").isEmpty());
		assertEquals(Arrays.asList("东单", "东直门"), bsm.getStopsNameLikeNameStart("东"));
	}

	@Test
	public void historyCountsQueriesAndGivesTheMostQueriedFirst() {
		bsm.writeHistory("西单");
		bsm.writeHistory("国贸");
		bsm.writeHistory("东单");
		bsm.writeHistory("国贸");
		bsm.writeHistory("东单");
		bsm.writeHistory("国贸");
		// The counts 3, 2 and 1 give this order.
		assertEquals(Arrays.asList("国贸", "东单", "西单"), bsm.readHistory());
	}

	@Test
	public void routesGoDirectElseWithOneChange() {
		assertEquals(Arrays.asList("1路(上行)，坐5站"), bsm.formatResult("西单", "国贸"));
		// No line runs straight from 西单 to 鼓楼, so one-change routes are listed, fewest total stops
		// first.
		assertEquals(Arrays.asList("1路(上行)到王府井换乘103路(上行)，共4站",
				"1路(上行)到东单换乘103路(上行)，共6站"), bsm.formatResult("西单", "鼓楼"));
		// With neither a direct nor a one-change route, the list is empty.
		assertTrue(bsm.formatResult("前门", "三元桥").isEmpty());
	}

	@Test
	public void routesFollowTheWayAndOrderOfTheStops() {
		assertEquals(Arrays.asList("1路(下行)，坐5站"), bsm.formatResult("国贸", "西单"));
		assertEquals(Arrays.asList("特1路(上行)，坐2站"), bsm.formatResult("前门", "北京站"));
		// Stops count only forward within a way, so the reverse trip finds nothing: no way of 特1路
		// reaches 北京站 before 前门.
		assertTrue(bsm.formatResult("北京站", "前门").isEmpty());
	}
}
