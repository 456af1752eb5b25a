/*
 * Shows one material item from the intent extra "item". An item with a positive duration is played
 * as video in a frame topped by its cover image; otherwise its material URL is shown as a still
 * image. isPlaying holds whether playback should be running: clicks on the video frame flip it,
 * and onPause pauses the player without clearing it. onResume resumes only while isPlaying is
 * still set, so a video the user paused stays paused after returning, and onDestroy releases the
 * player.
 */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.MaterialBean;
import com.aliyun.svideo.common.utils.StatusBarUtil;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.editor.effects.imv.ViewMediaPlayer;

public class MaterialDetailActivity extends Activity implements View.OnClickListener {

    private FrameLayout mVideoView;
    private ImageView mImageView;
    private TextView mTitle;
    private TextView mUsers;
    private TextView mDuration;
    private LinearLayout mDurationLayout;
    private Button useBtn;

    private MaterialBean.ResultListBean itemBean;
    private ViewMediaPlayer mPlayer;
    private boolean isPlaying;
    private ImageView thumbView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.StatusBarLightModeFullScreen(this);
        itemBean = (MaterialBean.ResultListBean) getIntent().getSerializableExtra("item");
        initView();
    }

    private void initView() {
        mVideoView = findViewById(R.id.mateiral_video_view);
        mImageView = findViewById(R.id.mateiral_image_view);
        mTitle = findViewById(R.id.material_detail_title);
        mUsers = findViewById(R.id.material_detail_users);
        mDuration = findViewById(R.id.material_detail_dur_time);
        mDurationLayout = findViewById(R.id.material_detail_dur_layout);
        useBtn = findViewById(R.id.material_detail_use);
        ImageLoaderConfig config = new ImageLoaderConfig.Builder().build();
        // A positive duration marks the item as a video; zero or a negative value falls through to
        // the image branch.
        if (itemBean.getDuration() > 0) {
            thumbView = new ImageView(this);
            //增加封面
            mVideoView.addView(thumbView, -1, -1);
            thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(itemBean.getCoverUrl(), thumbView, config, null);
            startPlayVideo();
            mVideoView.setOnClickListener(this);
            mVideoView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mDurationLayout.setVisibility(View.VISIBLE);
            // Splits the duration by 60 into minutes and seconds with integer division, e.g. 75
            // gives 1 and 15, shown as 1:15.
            int min = itemBean.getDuration() / 60;
            int sec = itemBean.getDuration() % 60;
            mDuration.setText(min + ":" + sec);
        } else {
            mVideoView.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            ImageLoader.load(itemBean.getMateriaUrl(), mImageView, config, null);
            mDurationLayout.setVisibility(View.GONE);
        }
        mTitle.setText(itemBean.getTitle());
        // Counts above 10000 are shown as whole ten-thousands with the 万 suffix, using integer
        // division, e.g. 25000 becomes 2万. A count of exactly 10000 or less is shown as the plain
        // number.
        mUsers.setText((itemBean.getUserNum() > 10000 ? itemBean.getUserNum() / 10000 + "万" : itemBean.getUserNum()) + "人已使用");
        findViewById(R.id.material_video_close).setOnClickListener(this);
        useBtn.setOnClickListener(this);
    }

    private ViewMediaPlayer createPlayer(Context app, Uri uri) {
        ViewMediaPlayer player = new ViewMediaPlayer(app, null, uri, null, thumbView);
        return player;
    }

    private void startPlayVideo() {
        mPlayer = createPlayer(this, Uri.parse(itemBean.getMateriaUrl()));
        if (mPlayer != null) {
            // The player view is given the absolute hash of the material URL as its id. This lets
            // an earlier view for the same URL be found and removed before a new one is added.
            View v = mVideoView.findViewById(Math.abs(itemBean.getMateriaUrl().hashCode()));
            if (v != null) {
                mVideoView.removeView(v);
            }
            View view = mPlayer.getShowView();
            if (view != null) {
                // A view can have only one parent, and adding it while it is still attached
                // elsewhere throws, so it is detached first.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                // Index 0 places the video view beneath the cover image added in initView.
                mVideoView.addView(view, 0);
                view.setId(Math.abs(itemBean.getMateriaUrl().hashCode()));
            }
            mPlayer.startVideoPlay();
            isPlaying = true;
        }
    }

    private void restartPlay() {
        if (!isPlaying) {
            mPlayer.resume();
            isPlaying = true;
        }
    }

    private void stopPlay() {
        if (isPlaying) {
            mPlayer.pause();
            isPlaying = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.destory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause does not clear isPlaying, so this restarts only a video that was playing before
        // the pause.
        if (mPlayer != null && isPlaying) {
            mPlayer.resume();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mateiral_video_view) {
            if (mPlayer != null) {
                if (isPlaying) {
                    mPlayer.pause();
                } else {
                    mPlayer.resume();
                }
                // Kept in step with the player so the lifecycle methods know the user's last
                // choice.
                isPlaying = !isPlaying;
            }
        } else if (view.getId() == R.id.material_video_close) {
            onBackPressed();
        } else if (view.getId() == R.id.material_detail_use) {
            ToastUtil.show(this, "使用");
        }
    }
}
