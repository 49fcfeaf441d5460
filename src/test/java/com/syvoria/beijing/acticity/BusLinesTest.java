/*
 * Covers the line tab and the line screen: a prefix search lists Line rows, and a tapped row
 * starts StopListActicity with that Line. The line screen switches its stops by way and opens a
 * tapped stop.
 */
package com.syvoria.beijing.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.po.Line;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusLinesTest {

	@Test
	public void typedStartListsLinesAndTappedRowOpensThatLine() throws Exception {
		Activity bus = App.start().getCurrentActivity();
		TextView name = bus.findViewById(R.id.busname);
		ListView lines = bus.findViewById(R.id.show_bus_buslist);

		bus.findViewById(R.id.bus_list_ok).performClick();
		// With the name field empty, OK sets no adapter at all.
		assertNull(lines.getAdapter());

		name.setText("1");
		bus.findViewById(R.id.bus_list_ok).performClick();
		ListAdapter adapter = lines.getAdapter();
		// The prefix 1 matches 1路, 10路 and 103路, so row 1 is 10路.
		assertEquals(3, adapter.getCount());
		View row = adapter.getView(1, null, lines);
		assertEquals("10路", ((TextView) row.findViewById(R.id.bus_item_busname)).getText().toString());
		assertEquals("动物园—三元桥，5:30—22:30，票价1元",
				((TextView) row.findViewById(R.id.bus_item_businfo)).getText().toString());

		lines.performItemClick(row, 1, 1);
		Intent next = shadowOf(bus).getNextStartedActivity();
		assertEquals(StopListActicity.class.getName(), next.getComponent().getClassName());
		assertEquals("10路", ((Line) next.getSerializableExtra("linename")).getName());
	}

	@Test
	public void lineScreenListsStopsOfEitherWayAndOpensATappedStop() throws Exception {
		MainActicity main = App.start();
		// The Line carries a null comment, yet the toast below shows the database's comment, so
		// the screen looks the line up by its name.
		Intent intent = new Intent(main, StopListActicity.class).putExtra("linename", new Line("10路", null));
		StopListActicity stops = Robolectric.buildActivity(StopListActicity.class, intent).setup().get();
		TextView name = stops.findViewById(R.id.stop_list_name);
		ListView list = stops.findViewById(R.id.a2);

		assertEquals("  10路", name.getText().toString());
		assertEquals("动物园—三元桥，5:30—22:30，票价1元", ShadowToast.getTextOfLatestToast());
		name.performClick();
		// One toast came when the screen opened; tapping the title shows the comment again, for
		// two in all.
		assertEquals(2, ShadowToast.shownToastCount());
		// Way 0 of 10路 has seven stops starting at 动物园; way 1 runs the other way, starting at 三元桥.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("动物园", list.getAdapter().getItem(0));

		((Spinner) stops.findViewById(R.id.stop_list_way)).setSelection(1);
		// The spinner's selection callback is posted, so the looper must run before the list
		// changes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("三元桥", list.getAdapter().getItem(0));

		// Position 1 of the reversed way is 东直门, which is passed on as the stopname extra.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(stops).getNextStartedActivity();
		assertEquals(StopSelectOuterActicity.class.getName(), next.getComponent().getClassName());
		assertEquals("东直门", next.getStringExtra("stopname"));

		shadowOf(stops).clickMenuItem(0);
		assertTrue(stops.isFinishing());
	}
}
