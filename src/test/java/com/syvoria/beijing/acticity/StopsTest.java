/*
 * Covers the stop tab inside the main tabs and the stop screen opened with a stopname extra:
 * suggestions, the lines through a stop, a tapped line opening the line screen, and the history
 * drop-down.
 */
package com.syvoria.beijing.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.dao.InitData;
import com.syvoria.beijing.po.Line;
import com.syvoria.beijing.serices.BusstopManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StopsTest {

	@Test
	public void stopsTabSuggestsListsLinesAndDropsDownHistory() throws Exception {
		MainActicity main = App.start();
		main.getTabHost().setCurrentTab(1);
		Activity stops = main.getCurrentActivity();
		AutoCompleteTextView name = stops.findViewById(R.id.stop_select_stopname);
		ListView lines = stops.findViewById(R.id.stop_select_buslist);
		// Opened from the main tabs, the stop field starts empty.
		assertEquals("", name.getText().toString());

		name.setText("王");
		// 王府井 is the only stop that starts with 王.
		assertEquals(1, name.getAdapter().getCount());
		assertEquals("王府井", name.getAdapter().getItem(0));
		name.setText("王府井");
		// Typing the full name lists the two lines through 王府井 without any button press.
		assertEquals(2, lines.getAdapter().getCount());
		lines.performItemClick(null, 1, 1);
		Intent next = shadowOf(stops).getNextStartedActivity();
		assertEquals(StopListActicity.class.getName(), next.getComponent().getClassName());
		assertEquals(((Line) lines.getAdapter().getItem(1)).getName(),
				((Line) next.getSerializableExtra("linename")).getName());

		// Emptied and clicked, the field drops down the history under its hint; after the 王府井
		// lookup, that stop is the only entry.
		name.setText("");
		name.performClick();
		assertTrue(name.isPopupShowing());
		assertEquals("最常查询的车站", name.getCompletionHint());
		assertEquals(1, name.getAdapter().getCount());
		assertEquals("王府井", name.getAdapter().getItem(0));
	}

	@Test
	public void stopScreenOpensOnTheStopsTabWithTheStopsLines() {
		Context context = RuntimeEnvironment.getApplication();
		// This test starts without the main screen, so it copies the database first.
		InitData.init(context);
		Intent intent = new Intent(context, StopSelectOuterActicity.class).putExtra("stopname", "东单");
		StopSelectOuterActicity outer = Robolectric.buildActivity(StopSelectOuterActicity.class, intent)
				.setup().get();

		assertEquals(4, outer.getTabHost().getTabWidget().getTabCount());
		// The stop screen builds the same four tabs but opens tab 1, with the stop filled in and
		// its lines listed.
		assertEquals(1, outer.getTabHost().getCurrentTab());
		Activity stops = outer.getCurrentActivity();
		assertEquals("东单", ((AutoCompleteTextView) stops.findViewById(R.id.stop_select_stopname))
				.getText().toString());
		assertEquals(2, ((ListView) stops.findViewById(R.id.stop_select_buslist)).getAdapter().getCount());
		// Opening with a stop counts as a query, so 东单 is added to the history.
		assertEquals(Arrays.asList("东单"), new BusstopManager(context).readHistory());

		// Menu item 0 finishes this screen as well.
		shadowOf((Activity) outer).clickMenuItem(0);
		assertTrue(outer.isFinishing());
	}
}
