package com.syvoria.beijing.acticity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

// Starts the app as its launcher does and waits until the first-run copy dismissed its dialog.
class App {
	static MainActicity start() throws InterruptedException {
		MainActicity main = Robolectric.buildActivity(MainActicity.class).setup().get();
		for (int i = 0; i < 250 && main.pd.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return main;
	}
}
