/*
 * A landscape popup that offers six fixed playback speeds in a vertical list. One
 * VideoSpeedItemClick object serves in both directions. initView reads the current speed from it
 * once, to hand to the adapter, and a row tap reports the chosen speed back to it. Choosing a row
 * or clicking the root layout dismisses the popup.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.adapter.VideoSpeedListAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择倍速 popup
 *
 */
public class VideoSpeedPopupView extends LandscapeRightPopupView {

    /**
     * This static list is shared by every instance. Its order is the row order, so an adapter
     * position maps straight to a speed: position 3 is 1.25f, and position 0 is 0.5f.
     */
    private static final List<Float> speedData = new ArrayList<Float>(){{
        add(0.5f);
        add(0.75f);
        add(1f);
        add(1.25f);
        add(1.5f);
        add(2f);
    }};

    private View mRootLayout;
    private RecyclerView mSpeedListView;
    private VideoSpeedItemClick videoSpeedItemClick;
    private VideoSpeedListAdapter mAdapter;

    public VideoSpeedPopupView(@NonNull Context context, VideoSpeedItemClick videoSpeedItemClick) {
        super(context);
        this.videoSpeedItemClick = videoSpeedItemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_video_speed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mRootLayout = findViewById(R.id.fl_popup_root_view);
        mSpeedListView = findViewById(R.id.list_view_video_speed);

        mSpeedListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Without a callback the adapter still gets a speed, falling back to 1x.
        float playerSpeed = 1f;
        if(this.videoSpeedItemClick != null){
            playerSpeed = this.videoSpeedItemClick.getPlayerSpeed();
        }
        mAdapter = new VideoSpeedListAdapter(speedData, playerSpeed);
        mSpeedListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.videoSpeedItemClick != null) {
                // The tapped position is turned back into a value through the same speedData list
                // the adapter was built from.
                this.videoSpeedItemClick.onSpeedItemClick(speedData.get(position));
            }
            dismiss();
        });

        // A click on the root layout closes the popup without reporting any speed.
        mRootLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
    }

    public interface VideoSpeedItemClick {
        void onSpeedItemClick(float speed);
        float getPlayerSpeed();
    }
}
