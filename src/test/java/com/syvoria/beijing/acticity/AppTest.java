/*
 * End-to-end checks of the main screen: the first start copies the database, the tab host has four
 * tabs with the line list first, the exit menu closes other screens, and tab 3 shows the about
 * layout.
 */
package com.syvoria.beijing.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvoria.beijing.dao.InitData;
import com.syvoria.beijing.po.Line;
import com.syvoria.beijing.serices.BusstopManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startCopiesTheDatabaseAndShowsFourTabs() throws Exception {
		// No database file exists before the start, so the launch itself must copy it.
		assertFalse(InitData.isHaveDBfile(RuntimeEnvironment.getApplication()));
		MainActicity main = App.start();

		assertFalse(main.pd.isShowing());
		assertTrue(InitData.isHaveDBfile(main));
		// A lookup through the copied file proves its content, not just that it exists.
		assertEquals("1路", new BusstopManager(main).getLineFullByname("1路").getName());
		TabHost host = main.getTabHost();
		assertEquals(4, host.getTabWidget().getTabCount());
		assertEquals(0, host.getCurrentTab());
		assertTrue(main.getCurrentActivity() instanceof BusListActicity);
	}

	@Test
	public void exitMenuFinishesEveryScreen() throws Exception {
		MainActicity main = App.start();
		Intent intent = new Intent(main, StopListActicity.class).putExtra("linename", new Line("1路", ""));
		Activity stops = Robolectric.buildActivity(StopListActicity.class, intent).setup().get();

		// The line screen is built apart from the main screen, so its finishing shows the exit
		// item reaches screens outside the tab host too.
		shadowOf((Activity) main).clickMenuItem(0);
		assertTrue(main.isFinishing());
		assertTrue(stops.isFinishing());
	}

	@Test
	public void aboutTabShowsTheAboutLayout() throws Exception {
		MainActicity main = App.start();
		main.getTabHost().setCurrentTab(3);

		Activity about = main.getCurrentActivity();
		assertTrue(about instanceof AboutActicity);
		ViewGroup content = about.findViewById(android.R.id.content);
		// The first child under android.R.id.content is the text with the app title.
		assertEquals("北京公交", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
