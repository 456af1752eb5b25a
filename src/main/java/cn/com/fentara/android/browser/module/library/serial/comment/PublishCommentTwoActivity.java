/*
 * Second step of publishing a comment; it only shows its layout on top of the base activity and
 * holds no logic of its own.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.os.Bundle;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class PublishCommentTwoActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_comment_two_activity);
	}
}
