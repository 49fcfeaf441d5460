/*
 * Shows each route result string in result_item's result_item_rs text view, using ArrayAdapter's
 * own binding.
 */
package com.syvoria.beijing.acticity;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.syvoria.beijing.R;

import java.util.List;

// 路线搜索的结果列表
public class ListViewAdapter4Result extends ArrayAdapter<String> {

	public ListViewAdapter4Result(Context context, List<String> list) {
		super(context, R.layout.result_item, R.id.result_item_rs, list);
	}
}
