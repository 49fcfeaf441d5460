/*
 * Shows each stop name of a line in stop_item's stop_item_stopname text view, using ArrayAdapter's
 * own binding.
 */
package com.syvoria.beijing.acticity;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.syvoria.beijing.R;

import java.util.List;

// 一条线路的站名列表
public class StopViewAdapter extends ArrayAdapter<String> {

	public StopViewAdapter(Context context, List<String> list) {
		super(context, R.layout.stop_item, R.id.stop_item_stopname, list);
	}
}
