/*
 * Drives the route tab, tab 2: stop suggestions, the input checks, the result list, and the dialog
 * a tapped result opens with its show and send buttons.
 */
package com.syvoria.beijing.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.serices.BusstopManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FindRouteTest {
	private Activity find;
	private AutoCompleteTextView begin;
	private AutoCompleteTextView end;
	private ListView results;

	private void openTab() throws Exception {
		MainActicity main = App.start();
		main.getTabHost().setCurrentTab(2);
		find = main.getCurrentActivity();
		begin = find.findViewById(R.id.find_route_begin);
		end = find.findViewById(R.id.find_route_end);
		results = find.findViewById(R.id.find_route_buslist);
	}

	private void clickInDialog(int button) {
		// Tapping result 0 opens an AlertDialog; the looper runs after the button click so that
		// its posted work completes.
		results.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchListsRoutesAndSendsTheTappedOne() throws Exception {
		openTab();
		begin.setText("西");
		// Typing 西 suggests the stops whose names start with it.
		assertEquals(Arrays.asList("西单", "西直门"),
				Arrays.asList(begin.getAdapter().getItem(0), begin.getAdapter().getItem(1)));
		begin.setText("西单");
		end.setText("国贸");
		find.findViewById(R.id.find_route_ok).performClick();
		// 西单 to 国贸 is one direct ride, so only the direct query's line is listed.
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("1路(上行)，坐5站", results.getAdapter().getItem(0));

		clickInDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1路(上行)，坐5站", ShadowToast.getTextOfLatestToast());
		// The neutral button opens the SMS composer with a body that names both stops and the
		// route.
		clickInDialog(DialogInterface.BUTTON_NEUTRAL);
		Intent sms = shadowOf(find).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("从西单到国贸:1路(上行)，坐5站", sms.getStringExtra("sms_body"));

		// After this successful search, an emptied end field shows two history entries when
		// clicked.
		end.setText("");
		end.performClick();
		assertTrue(end.isPopupShowing());
		assertEquals(2, end.getAdapter().getCount());
	}

	@Test
	public void okChecksBothStopsAndToastsAnEmptyResult() throws Exception {
		openTab();
		find.findViewById(R.id.find_route_ok).performClick();
		// Checks run in order: empty start, empty end, then the same stop; the first two expected
		// texts end in a space, and none of these sets an adapter.
		assertEquals("起点不能为空 ", ShadowToast.getTextOfLatestToast());
		begin.setText("北京站");
		find.findViewById(R.id.find_route_ok).performClick();
		assertEquals("终点不能为空 ", ShadowToast.getTextOfLatestToast());
		end.setText("北京站");
		find.findViewById(R.id.find_route_ok).performClick();
		assertEquals("起点和终点不能为同一位置", ShadowToast.getTextOfLatestToast());
		assertNull(results.getAdapter());

		end.setText("前门");
		find.findViewById(R.id.find_route_ok).performClick();
		// 北京站 to 前门 has neither a direct nor a one-change route; the empty result still gets an
		// adapter, and the failed search writes no history.
		assertEquals("查询结果为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, results.getAdapter().getCount());
		assertTrue(new BusstopManager(find).readHistory().isEmpty());
	}
}
