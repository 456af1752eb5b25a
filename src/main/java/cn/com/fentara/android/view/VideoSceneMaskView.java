/*
 * Draws an overlay with the current and total time above a horizontal, snapping list of scene
 * titles. It keeps the title for the current playback time selected and scrolled into view.
 * bindTitleData wraps the scenes with a placeholder entry of time -1 at each end. bindTimeData
 * scans the adapter's list for the last scene starting at or before the current time. The scan
 * stops at the first later scene, so scenes must be in ascending time order for the right title to
 * be chosen.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager;
import cn.com.fentara.android.adapter.VideoSceneTitleAdapter;
import cn.com.fentara.android.adapter.VideoSceneTitleItemDecoration;
import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.util.TimeConvert;

import java.util.ArrayList;
import java.util.List;

public class VideoSceneMaskView extends FrameLayout {

    private TextView mCurrentTimeTv;
    private TextView mTotalTimeTv;
    private RecyclerView mTitleListView;
    private LinearSnapHelper mLinearSnapHelper;
    private CenterLayoutManager mCenterLayoutManager;
    private VideoSceneTitleAdapter mAdapter;

    public VideoSceneMaskView(Context context) {
        super(context);
        init(context);
    }

    public VideoSceneMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoSceneMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_video_scene_mask, this);
        mCurrentTimeTv = findViewById(R.id.tv_video_time_current);
        mTotalTimeTv = findViewById(R.id.tv_video_time_total);
        mTitleListView = findViewById(R.id.list_video_scene_tips);
        // After a fling, the snap helper settles the list on a single title.
        mLinearSnapHelper = new LinearSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(mTitleListView);
        mTitleListView.addItemDecoration(new VideoSceneTitleItemDecoration());
        mCenterLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false, false);
        mTitleListView.setLayoutManager(mCenterLayoutManager);
        mAdapter = new VideoSceneTitleAdapter(new ArrayList<>());
        // The adapter asks this callback for the screen width, which is read from the context on
        // each call.
        mAdapter.setVideoSceneListTitleListener(() -> ScreenUtil.getScreenWidth(getContext()));
        mTitleListView.setAdapter(mAdapter);
    }

    /**
     * 绑定时间
     */
    public void bindTimeData(long current, long total) {
        mCurrentTimeTv.setText(TimeConvert.changeTimeStr(current));
        mTotalTimeTv.setText(TimeConvert.changeTimeStr(total));
        List<VideoSceneBean> videoSceneBeans = mAdapter.getData();
        if (videoSceneBeans != null) {
            // Stays -1 when no real scene has started yet.
            int changePosition = -1;
            int length = videoSceneBeans.size();
            for (int i = 0; i < length; i++) {
                // Entries with time -1000 or -1 are skipped and can never become the selection.
                if (videoSceneBeans.get(i).getTime() == -1000 || videoSceneBeans.get(i).getTime() == -1) {
                    continue;
                }
                // For times [-1, 0, 30000, 90000, -1] and current 45000: index 1 and index 2 are
                // taken, index 3 breaks the loop, so the result is 2.
                if (videoSceneBeans.get(i).getTime() > current) {
                    break;
                } else {
                    changePosition = i;
                }
            }
            // setSelectPosition is evaluated first and so runs even for -1. The list scrolls only
            // when it returns true and a real scene was found.
            if (mAdapter.setSelectPosition(changePosition) && changePosition != -1) {
                mTitleListView.smoothScrollToPosition(changePosition);
            }
        }
    }

    /**
     * 绑定场景分类标题数据
     */
    public void bindTitleData(List<VideoSceneBean> data) {
        List<VideoSceneBean> newData = new ArrayList<>();
        // Null or empty input produces an empty list, which clears titles left from an earlier
        // video.
        if (data != null && !data.isEmpty()) {
            VideoSceneBean emptyData = new VideoSceneBean();
            emptyData.setTime(-1);
            newData.add(emptyData);
            newData.addAll(data);
            VideoSceneBean emptyData1 = new VideoSceneBean();
            emptyData1.setTime(-1);
            newData.add(emptyData1);
        }
        mAdapter.setNewData(newData);
    }

    public void resetToMiddle(List<VideoSceneBean> sceneList) {
        if (mAdapter != null && sceneList != null && !sceneList.isEmpty()) {
            // Clears the adapter's selection before rebinding, then jumps to the start without
            // animation. A null or empty list leaves the view unchanged.
            mAdapter.selectionPosition = -1;
            bindTitleData(sceneList);
            mTitleListView.scrollToPosition(0);
        }
    }
}
