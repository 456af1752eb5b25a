/*
 * An activity that hosts MoreChannelFragment in its fragmentContainer view, with start as the way
 * to open it.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseActivity;

public class MoreChannelActivity extends BaseActivity {

    /**
     * Starts the activity from the given context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MoreChannelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_channel);
        // This runs only on first creation; on recreation the restored fragment in the
        // container is kept.
        if (savedInstanceState == null) {
            // The fragment is tagged "MoreChannelFragment" so the fragment manager can find it by
            // that tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, MoreChannelFragment.newInstance(), "MoreChannelFragment")
                    .commit();
        }
    }
}
