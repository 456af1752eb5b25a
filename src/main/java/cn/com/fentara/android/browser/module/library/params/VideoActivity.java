/*
 * Reads the "url" extra and, if it is empty, shows a short toast and closes. Otherwise it opens
 * the url in the layout's video view. Orientation changes show or hide the back button and
 * relayout the player. The player is paused when the screen is finishing, and it is released on
 * destroy only if a url was given, the same case in which it was opened.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.databinding.ActivityCarSerialParamsVideoBinding;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

/**
 * Plays the video of a parameter (or of a chat message) given by the "url" extra in a
 * {@link VideoView}. Back leaves full screen first, then closes the page.
 */
public class VideoActivity extends BaseFragmentActivity {

    private ActivityCarSerialParamsVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarSerialParamsVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.carSerialParamsVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through onBackPressed, so it follows the same
                // landscape rule as the system Back key.
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
            // Returns right after finish, so the player is never opened. onDestroy checks the same
            // extra and skips release in this case.
            finish();
            return;
        }
        binding.videoView.open(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait clears the fullscreen window flag; landscape leaves the window flags as
            // they are.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.carSerialParamsVideoBack.setVisibility(View.VISIBLE);
        } else {
            binding.carSerialParamsVideoBack.setVisibility(View.GONE);
        }
        binding.videoView.requestLayout();
    }

    @Override
    public void onBackPressed() {
        if (binding != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.videoView.exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null && isFinishing()) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            binding.videoView.release();
        }
        super.onDestroy();
    }
}
