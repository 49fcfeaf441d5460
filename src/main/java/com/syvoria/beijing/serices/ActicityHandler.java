/*
 * Holds a static list of added activities; exitApp finishes each one and then empties the list, so
 * a later exit starts from nothing.
 */
package com.syvoria.beijing.serices;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// 记下打开的界面，退出时全部关闭
public class ActicityHandler {
	private static List<Activity> activities = new ArrayList<Activity>();

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
