/*
 * Shows the about layout and registers the activity with ActicityHandler, as every screen here
 * does.
 */
package com.syvoria.beijing.acticity;

import android.app.Activity;
import android.os.Bundle;

import com.syvoria.beijing.R;
import com.syvoria.beijing.serices.ActicityHandler;

public class AboutActicity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		ActicityHandler.add(this);
	}
}
