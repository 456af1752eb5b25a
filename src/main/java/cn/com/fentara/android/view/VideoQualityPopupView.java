/*
 * Shows a right-side landscape popup listing video quality options, with the current level passed
 * to the adapter. The constructor only stores the callback, list and level; views are wired in
 * onCreate after the superclass has built the content. Picking a row reports the bean at that
 * position and closes the popup. Tapping the root background just closes it.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.adapter.VideoQualityListAdapter;
import cn.com.fentara.android.bean.VideoQualityBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class VideoQualityPopupView extends LandscapeRightPopupView {

    private VideoQualityClick videoQualityClick;
    private RecyclerView mSpeedListView;
    private VideoQualityListAdapter mAdapter;
    private View mRootLayout;
    private List<VideoQualityBean> listData;
    private String currentLevel;

    public VideoQualityPopupView(Context context, VideoQualityClick videoQualityClick, List<VideoQualityBean> listData, String currentLevel) {
        super(context);
        this.videoQualityClick = videoQualityClick;
        this.listData = listData;
        this.currentLevel = currentLevel;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mRootLayout = findViewById(R.id.fl_popup_root_view);
        // The layout and list id are the speed popup's; the quality list is shown inside that same
        // layout.
        mSpeedListView = findViewById(R.id.list_view_video_speed);
        mSpeedListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new VideoQualityListAdapter(listData, currentLevel);
        mSpeedListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (videoQualityClick != null) {
                // The position indexes the same list handed to the adapter, so the bean reported
                // is the row that was tapped.
                videoQualityClick.onQualitySelect(listData.get(position));
            }
            // The popup closes even when no callback is set.
            dismiss();
        });
        mRootLayout.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_video_speed;
    }

    public interface VideoQualityClick{
        void onQualitySelect(VideoQualityBean videoQualityBean);
    }
}
