/*
 * Lets the user look up a bus stop by name and see the lines that pass it. The stop name arrives
 * in the intent, and each later edit of the text field reloads both the name suggestions and the
 * list of lines from BusstopManager. Tapping a line opens StopListActicity for that line.
 * busEntityList and the ListView adapter are replaced together, and a name is written to history
 * only when at least one line is found for it.
 */
package com.syvoria.beijing.acticity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.syvoria.beijing.R;
import com.syvoria.beijing.po.Line;
import com.syvoria.beijing.serices.ActicityHandler;
import com.syvoria.beijing.serices.BusstopManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 让用户选车站的界面 输入车站名称 提供补全提示 名称下面显示经过该站的路线 点击路线 显示该路线的站点名
 */
public class StopSelectActicity extends Activity {

	private ListView buslist;
	private AutoCompleteTextView actv;
	private ArrayAdapter<String> actvAdapter;
	ArrayAdapter<String> aad;
	// 提示的车站名字
	List<String> list = new ArrayList<String>();
	/**
	 * Created during field initialization with this activity as its context, and every lookup and
	 * history write below goes through it.
	 */
	private BusstopManager bsm = new BusstopManager(this);

	// 经过所选车站的路线
	private List<Line> busEntityList = new ArrayList<Line>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stop_select);
		// Registers the activity with ActicityHandler, whose exitApp the outer tab activity calls
		// from its exit menu item.
		ActicityHandler.add(this);
		aad = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, list);
		aad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		buslist = (ListView) this.findViewById(R.id.stop_select_buslist);
		actv = (AutoCompleteTextView) this.findViewById(R.id.stop_select_stopname);
		// 提示字符串数
		actv.setThreshold(1);
		Intent it = this.getIntent();

		String stopname = (String) it.getExtras().get("stopname");
		// StopSelectOuterActicity passes "-1" when it got no stop name, so in that case the field
		// stays empty and no lines are loaded.
		if (!"-1".equals(stopname)) {
			actv.setText(stopname);
			busEntityList = bsm.getLinesByPassSname(stopname);
			buslist.setAdapter(new ListViewAdapter(this, busEntityList));
			if (busEntityList != null && busEntityList.size() > 0) {
				// Only names with at least one line are recorded, so text that matches no stop
				// never reaches the history.
				bsm.writeHistory(actv.getText().toString());
			}
		}
		actv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "".endsWith(x) is true only when x is empty, so the history list is shown only
				// on a tap in an empty field.
				if ("".endsWith(actv.getText().toString())) {
					list = bsm.readHistory();
					actvAdapter = new ArrayAdapter<String>(
							StopSelectActicity.this,
							android.R.layout.simple_dropdown_item_1line, list);
					actv.setAdapter(actvAdapter);
					actv.setCompletionHint("最常查询的车站");
					actv.showDropDown();
				}
			}
		});
		actv.addTextChangedListener(new TextWatcher() {
			/**
			 * 根据文本来把提示字符串数组放在列表
			 */
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.clear();
				// Suggestions are rebuilt on every change from stop names starting with the
				// current text, and a new adapter is set each time.
				list = bsm.getStopsNameLikeNameStart(actv.getText().toString());
				actvAdapter = new ArrayAdapter<String>(StopSelectActicity.this,
						android.R.layout.simple_dropdown_item_1line, list);

				actv.setAdapter(actvAdapter);
				busEntityList = bsm.getLinesByPassSname(actv.getText()
						.toString());
				buslist.setAdapter(new ListViewAdapter(StopSelectActicity.this,
						busEntityList));
				// This runs on each edit, so any intermediate text for which lines are found is
				// written to history too.
				if (busEntityList != null && busEntityList.size() > 0) {
					bsm.writeHistory(actv.getText().toString());
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		buslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent it = new Intent(StopSelectActicity.this,
						StopListActicity.class);
				// position indexes busEntityList, which must stay the same list that backs the
				// current ListView adapter. Both are replaced together above.
				it.putExtra("linename", busEntityList.get(position));
				startActivity(it);
			}

		});
	}

}
