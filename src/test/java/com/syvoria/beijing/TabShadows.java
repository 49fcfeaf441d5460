/*
 * Each nested class is a Robolectric shadow whose body is empty or nearly so, which leaves the
 * framework's own code running for that class.
 */
package com.syvoria.beijing;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Pass-through shadows, registered in robolectric.properties: Robolectric's own ones fake the
 * tab host, these let the real TabHost start the tab activities.
 */
public class TabShadows {
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(Activity.class)
	public static class RealParentActivity extends ShadowActivity {
		@Implementation
		protected Activity getParent() {
			Activity parent = super.getParent();
			// When the shadow reports no parent, the framework's own mParent field is read, so a
			// tab's child activity still finds the TabActivity that hosts it.
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends RealParentActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	/**
	 * This class is not in the public SDK, hence className and isInAndroidSdk false; answering
	 * false treats every started intent as an ordinary activity launch.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
