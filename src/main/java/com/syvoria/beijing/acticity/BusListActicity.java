/*
 * Lets the user type a line name, lists the matching lines from BusstopManager when the button is
 * pressed, and opens StopListActicity for a tapped line. The list field is shared between the two
 * listeners. The button replaces it and the item click indexes into it, so a row position always
 * matches the list last shown.
 */
package com.syvoria.beijing.acticity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.po.Line;
import com.syvoria.beijing.serices.ActicityHandler;
import com.syvoria.beijing.serices.BusstopManager;
import com.kuguo.pushads.PushAdsManager;

import java.util.ArrayList;
import java.util.List;

public class BusListActicity extends Activity {
	private AutoCompleteTextView actv = null;
	private ListView buslist = null;
	private BusstopManager bsm = new BusstopManager(this);
	private List<Line> list = new ArrayList<Line>();
	private Button ok = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_list);
		ActicityHandler.add(this);
		actv = (AutoCompleteTextView) this.findViewById(R.id.busname);
		buslist = (ListView) this.findViewById(R.id.show_bus_buslist);
		PushAdsManager.getInstance().receivePushMessage(this);
		ok = (Button) this.findViewById(R.id.bus_list_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skips the search only for an empty field or exactly one space; "  " (two spaces)
				// still goes through to the query.
				if (!"".equals(actv.getText().toString())
						&& !" ".equals(actv.getText().toString())) {
					list = bsm.getBusesLikeNameStart(actv.getText().toString());
					buslist.setAdapter(new ListViewAdapter(BusListActicity.this,
							list));
				}
			}
		});
		buslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(BusListActicity.this,
						StopListActicity.class);
				// The whole Line object goes in the extra, and StopListActicity reads it back
				// under the same key.
				intent.putExtra("linename", list.get(position));
				startActivity(intent);

			}
		});
	}
}
