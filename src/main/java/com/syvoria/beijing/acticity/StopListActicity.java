/*
 * Shows the stops of one bus line in either direction and opens a stop's detail on tap. The Line
 * arrives in the intent extra "linename", is reloaded in full by its name, and its direction "0"
 * stops fill the list. The spinner swaps the list between directions "0" and "1". The item click
 * reads the same list field, so a tapped row maps to the direction currently shown.
 */
package com.syvoria.beijing.acticity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syvoria.beijing.R;
import com.syvoria.beijing.po.Line;
import com.syvoria.beijing.serices.ActicityHandler;
import com.syvoria.beijing.serices.BusstopManager;

import java.util.ArrayList;
import java.util.List;

public class StopListActicity extends Activity {
	private ListView lv;
	private Line line;
	private BusstopManager bsm = new BusstopManager(this);
	private TextView name;
	private List<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stop_list);
		ActicityHandler.add(this);
		Intent intent = this.getIntent();
		// getExtras() is used directly, so the activity must be started with the "linename" extra,
		// as BusListActicity does.
		line = (Line) intent.getExtras().get("linename");
		// Only the name of the passed Line is used; the comment shown below comes from this
		// reloaded object.
		line = bsm.getLineFullByname(line.getName());
		list = bsm.getStopnamesByLineName(line.getName(), "0");
		name = (TextView) findViewById(R.id.stop_list_name);
		name.setText("  " + line.getName());
		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(StopListActicity.this, line.getComment(), Toast.LENGTH_LONG)
						.show();
			}
		});
		lv = (ListView) findViewById(R.id.a2);
		StopViewAdapter sva = new StopViewAdapter(this, list);
		lv.setAdapter(sva);
		List<String> ways = new ArrayList<String>();
		ways.add("上行");
		ways.add("下行");
		Spinner way = (Spinner) findViewById(R.id.stop_list_way);
		ArrayAdapter<String> sad = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, ways);
		sad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		way.setPrompt("选择方向");
		way.setAdapter(sad);
		way.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Spinner position 0 (the first entry) maps to direction "0", and any other
				// position maps to "1".
				if (position == 0) {
					list = bsm.getStopnamesByLineName(line.getName(), "0");
				} else {
					list = bsm
							.getStopnamesByLineName(line.getName(), "1");
				}
				StopViewAdapter sva = new StopViewAdapter(StopListActicity.this,
						list);
				lv.setAdapter(sva);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(StopListActicity.this,
						StopSelectOuterActicity.class);
				// The tapped stop name goes to StopSelectOuterActicity under the key "stopname".
				intent.putExtra("stopname", list.get(position));
				startActivity(intent);
			}
		});
		// The line's comment is shown once on open, and tapping the name shows it again.
		Toast.makeText(StopListActicity.this, line.getComment(), Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, "退出");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			ActicityHandler.exitApp();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
