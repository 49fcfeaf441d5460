/*
 * Binds each Line to a bus_item row, showing its name and comment, and reuses the recycled row the
 * list passes in when there is one.
 */
package com.syvoria.beijing.acticity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.po.Line;

import java.util.List;

// 线路列表：每行显示线路名称和说明
public class ListViewAdapter extends ArrayAdapter<Line> {

	public ListViewAdapter(Context context, List<Line> list) {
		super(context, R.layout.bus_item, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A row is inflated only when no recycled one is offered; false leaves attaching the row
		// to the ListView.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.bus_item,
					parent, false);
		}
		// Both texts are set on every call, so a reused row shows none of its previous line.
		Line line = getItem(position);
		((TextView) view.findViewById(R.id.bus_item_busname)).setText(line
				.getName());
		((TextView) view.findViewById(R.id.bus_item_businfo)).setText(line
				.getComment());
		return view;
	}
}
