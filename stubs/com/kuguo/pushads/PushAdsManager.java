// Stand-in for the push-ad service's client library, which this build cannot have:
// it only lets the app's calls run, and shows no ads.
package com.kuguo.pushads;

import android.content.Context;

public class PushAdsManager {
	private static final PushAdsManager INSTANCE = new PushAdsManager();

	public static PushAdsManager getInstance() {
		return INSTANCE;
	}

	public void receivePushMessage(Context context) {
	}
}
