/*
 * Builds the main screen as four tabs, each hosting an activity: bus lines, stop search, route
 * search and about. A stopname extra from the launching intent is forwarded to the stop search
 * tab, which opens by default. The options menu offers a single exit item.
 */
package com.syvoria.beijing.acticity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.syvoria.beijing.serices.ActicityHandler;

public class StopSelectOuterActicity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActicityHandler.add(this);
		TabHost tabHost = getTabHost();

		// 为每个Tab按钮设置文字和内容
		Intent intent1 = new Intent(this, BusListActicity.class);
		Intent intent2 = new Intent(this, StopSelectActicity.class);
		Intent intent3 = new Intent(this, FindRouteActicity.class);
		Intent intent4 = new Intent(this, AboutActicity.class);
		
		Intent it = this.getIntent();
		Bundle extras = it.getExtras();
		String stopname = (String) extras.get("stopname");
		// The stop tab treats "-1" as no name given, and both branches put the extra, so the stop
		// tab always receives one.
		if (stopname != null) {
			intent2.putExtra("stopname", stopname);
		} else {
			intent2.putExtra("stopname", "-1");
		}
		// 将Intent与TabSpec绑定
		TabHost.TabSpec tab1 = tabHost.newTabSpec("tab1").setIndicator("公交线路").setContent(intent1);
		TabHost.TabSpec tab2 = tabHost.newTabSpec("tab2").setIndicator("站名查询").setContent(intent2);
		TabHost.TabSpec tab3 = tabHost.newTabSpec("tab3").setIndicator("路线搜索").setContent(intent3);
		TabHost.TabSpec tab4 = tabHost.newTabSpec("tab4").setIndicator("关于").setContent(intent4);
		
		// 添加tab按钮到tabHost中
		tabHost.addTab(tab1);
		// Tabs take indexes in the order they are added, so tab2, the stop search tab, gets index
		// 1, the default chosen below.
		tabHost.addTab(tab2);
		
		tabHost.addTab(tab3);
		tabHost.addTab(tab4);
		//设置默认tab
		tabHost.setCurrentTab(1);
	}
	
	
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the value matched by case 0 in onOptionsItemSelected.
		menu.add(0, 0, 0, "退出");
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0: 
			// Exit goes through ActicityHandler, which both activities here register with in
			// onCreate.
			ActicityHandler.exitApp();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
