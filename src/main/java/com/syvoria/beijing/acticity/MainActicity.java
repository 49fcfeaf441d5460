/*
 * Builds the four-tab home screen, with each tab hosting one activity through an intent, and on
 * first run fills the database off the main thread. When InitData reports no database file, a
 * non-cancelable progress dialog blocks input. Meanwhile run() calls InitData.init on a new thread
 * and then dismisses the dialog. That thread is started only in this case, which is also where pd
 * is set.
 */
package com.syvoria.beijing.acticity;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.syvoria.beijing.dao.InitData;
import com.syvoria.beijing.serices.ActicityHandler;

public class MainActicity extends TabActivity implements Runnable {
	ProgressDialog pd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActicityHandler.add(this);
		TabHost host = this.getTabHost();
		Intent tab1 = new Intent(this, BusListActicity.class);
		Intent tab2 = new Intent(this, StopSelectActicity.class);
		Intent tab3 = new Intent(this, FindRouteActicity.class);
		Intent tab4 = new Intent(this, AboutActicity.class);
		tab2.putExtra("stopname", "-1");
		host.addTab(host.newTabSpec("tab1").setIndicator("公交线路").setContent(tab1));
		host.addTab(host.newTabSpec("tab2").setIndicator("站名查询").setContent(tab2));
		host.addTab(host.newTabSpec("tab3").setIndicator("路线搜索").setContent(tab3));
		host.addTab(host.newTabSpec("tab4").setIndicator("关于").setContent(tab4));
		if (!InitData.isHaveDBfile(this)) {
			pd = ProgressDialog.show(this, "请稍候", "程序第一次运行需要初始化", true, false);
			new Thread(this).start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the exit entry handled in onOptionsItemSelected.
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

	@Override
	public void run() {
		InitData.init(this);
		pd.dismiss();
	}
}
