/*
 * Searches routes between two stops typed into auto-complete fields and shows the results as a
 * list. Each keystroke in either field replaces that field's suggestion adapter with stops whose
 * names start with the text. Tapping an empty field shows the stored history instead. The button
 * validates both names, asks BusstopManager to format results, records both names to history
 * unless the search came back empty, and fills the list. Tapping a result opens a dialog to show
 * it or send it by SMS.
 */
package com.syvoria.beijing.acticity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.syvoria.beijing.R;
import com.syvoria.beijing.serices.ActicityHandler;
import com.syvoria.beijing.serices.BusstopManager;

import java.util.ArrayList;
import java.util.List;

public class FindRouteActicity extends Activity {
	private AutoCompleteTextView begin;
	private AutoCompleteTextView end;
	private Button b;
	private BusstopManager bsm = new BusstopManager(this);
	private List<String> beginList = new ArrayList<String>();
	private List<String> endList = new ArrayList<String>();
	ListViewAdapter4Result aa;
	private ArrayAdapter<String> beginAad;
	private ArrayAdapter<String> endAad;
	private ListView listview;
	List<String> list = null;
	/**
	 * Row last tapped. It is kept in a field because the dialog button listeners run later and
	 * read it then.
	 */
	int n = 0;
	private String beginName;
	private String endName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_route);

		ActicityHandler.add(this);
		begin = (AutoCompleteTextView) findViewById(R.id.find_route_begin);
		end = (AutoCompleteTextView) findViewById(R.id.find_route_end);
		// Suggestions start after the first character, which matches the per-keystroke lookup
		// below.
		begin.setThreshold(1);
		end.setThreshold(1);

		listview = (ListView) findViewById(R.id.find_route_buslist);
		b = (Button) findViewById(R.id.find_route_ok);
		begin.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				beginList.clear();
				// On each change the lookup's list is assigned to the field and wrapped in a new
				// adapter, so the dropdown follows the current prefix.
				beginList = bsm.getStopsNameLikeNameStart(begin.getText()
						.toString());
				beginAad = new ArrayAdapter<String>(FindRouteActicity.this,
						android.R.layout.simple_dropdown_item_1line, beginList);
				begin.setAdapter(beginAad);
			}
		});
		end.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				endList.clear();
				endList = bsm.getStopsNameLikeNameStart(end.getText()
						.toString());
				endAad = new ArrayAdapter<String>(FindRouteActicity.this,
						android.R.layout.simple_dropdown_item_1line, endList);
				end.setAdapter(endAad);
			}
		});
		begin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// "".endsWith(text) is true only when the text is empty, so history is shown just
				// for an empty field whose dropdown is not already open.
				if (!begin.isPopupShowing()
						&& "".endsWith(begin.getText().toString())) {
					beginList = bsm.readHistory();
					beginAad = new ArrayAdapter<String>(FindRouteActicity.this,
							android.R.layout.simple_dropdown_item_1line,
							beginList);
					begin.setAdapter(beginAad);
					// The hint text appears with the history dropdown to mark it as the most often
					// searched stops.
					begin.setCompletionHint("最常查询的车站");
					begin.showDropDown();
				}
			}

		});
		end.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!end.isPopupShowing()
						&& "".endsWith(end.getText().toString())) {
					endList = bsm.readHistory();
					endAad = new ArrayAdapter<String>(FindRouteActicity.this,
							android.R.layout.simple_dropdown_item_1line,
							endList);
					end.setAdapter(endAad);
					end.setCompletionHint("最常查询的车站");
					end.showDropDown();
				}
			}

		});
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks run in order: empty start, empty end, then identical names. For example,
				// start and end both "A" stops at the third check and makes no query.
				if ("".equals(begin.getText().toString())) {
					Toast.makeText(FindRouteActicity.this, "起点不能为空 ", Toast.LENGTH_LONG).show();
				} else if ("".equals(end.getText().toString())) {
					Toast.makeText(FindRouteActicity.this, "终点不能为空 ", Toast.LENGTH_LONG).show();
				} else if (begin.getText().toString()
						.equals(end.getText().toString())) {
					Toast.makeText(FindRouteActicity.this, "起点和终点不能为同一位置", Toast.LENGTH_LONG)
							.show();
				} else {
					beginName = begin.getText().toString();
					endName = end.getText().toString();
					list = bsm.formatResult(beginName, endName);
					// A null result falls into the else branch, so history is written for null as
					// well as for a non-empty list; only an empty list skips it.
					if (list != null && list.size() == 0) {
						Toast.makeText(FindRouteActicity.this, "查询结果为空", Toast.LENGTH_LONG)
								.show();
					} else {
						bsm.writeHistory(beginName);
						bsm.writeHistory(endName);
					}
					// The adapter is replaced even after an empty result, which clears the
					// previous results from the list.
					aa = new ListViewAdapter4Result(FindRouteActicity.this,
							list);
					listview.setAdapter(aa);
				}
			}

		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				n = position;

				Dialog dialog = new AlertDialog.Builder(FindRouteActicity.this)
						.setMessage("请选择操作")
						.setPositiveButton("查看线路",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// The view button only shows the tapped result's text in a
										// long toast.
										Toast.makeText(
												FindRouteActicity.this,
												list.get(n), Toast.LENGTH_LONG)
												.show();
									}
								})
						.setNeutralButton("发送线路",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// The message text takes the stops of the search that gave
										// the list, even if the fields were edited since.
										String msi = "从"+beginName+"到"+endName+":"+list.get(n);
										
										// A VIEW intent with the mms-sms directory type and an
										// sms_body extra opens the messaging app with the text
										// prefilled.
										Intent it = new Intent(
												"android.intent.action.VIEW");
										it.putExtra("sms_body",msi);
										it.setType("vnd.android-dir/mms-sms");
										startActivity(it);
									}
								})
						.setNegativeButton("取消",
																			new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).create();
				dialog.show();
			}
		});
	}
}
