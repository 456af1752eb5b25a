/*
 * Reply screen variant that fades in and replaces the root view's background color.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 透明Activity
 */
public class PostsReplyTranslucentActivity extends PostsReplyActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fade-in enter animation, no exit animation.
		overridePendingTransition(R.anim.anim_alpha_in, 0);
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, since views exist only once a layout is set.
		findViewById(R.id.bbs_post_root).setBackgroundColor(getColor(R.color.bbs_post_reply_activity_bg));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
