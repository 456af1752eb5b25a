/*
 * A bottom popup that lists video scenes in a vertical RecyclerView, under a header with the scene
 * count and a close button. The constructor only stores the progress value and a copy of the scene
 * list. onCreate then builds the adapter from those fields, so the constructor must have run
 * before the view is first created. Tapping a row hands that row's bean to the optional
 * SceneItemClick callback and dismisses the popup. When drag is off, a cached translate animator
 * drives the animation, and onDetachedFromWindow moves the content back to that animator's start
 * offset.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.adapter.VideoSceneListAdapter;
import cn.com.fentara.android.bean.VideoSceneBean;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频场景列表 popup
 *
 */
public class VideoScenePopupView extends BottomPopupView {

    private long mCurrentProgress;
    private List<VideoSceneBean> videoSceneList;
    private SceneItemClick sceneItemClick;
    private TextView mTotalTv;
    private ImageView mCloseIV;
    private RecyclerView mVideoListView;
    private VideoSceneListAdapter mAdapter;
    private TranslateAnimator customTranslateAnimator;

    public VideoScenePopupView(@NonNull Context context, long currentProgress, List<VideoSceneBean> videoSceneList, SceneItemClick sceneItemClick) {
        super(context);
        this.mCurrentProgress = currentProgress;

        // The list is copied into a new list, so later adds or removes on the caller's list don't
        // reach the adapter. A null or empty argument leaves an empty list rather than null, so
        // the size() and get() calls in initView always have a list.
        this.videoSceneList = new ArrayList<>();
        if(videoSceneList != null && videoSceneList.size() > 0){
            this.videoSceneList.addAll(videoSceneList);
        }
        this.sceneItemClick = sceneItemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_video_scene;
    }

    @Override
    protected void beforeShow() {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mTotalTv = findViewById(R.id.tv_video_scene_total);
        mCloseIV = findViewById(R.id.tv_video_scene_close);
        mVideoListView = findViewById(R.id.list_view_video_scene);

        mCloseIV.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });

        mVideoListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter gets the same list object that the click handler indexes into, so a row
        // position and videoSceneList.get(position) refer to the same scene.
        mAdapter = new VideoSceneListAdapter(mCurrentProgress,videoSceneList);
        mVideoListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The callback is optional, and the popup is dismissed whether or not one was given.
            if (this.sceneItemClick != null) {
                this.sceneItemClick.onSceneItemClick(videoSceneList.get(position));
            }
            dismiss();
        });

        // The count comes from the copied list, so three scenes read "场景：共3段" and a null or empty
        // input reads 0.
        mTotalTv.setText(String.format("场景：共%d段", videoSceneList.size()));
    }

    public interface SceneItemClick {
        void onSceneItemClick(VideoSceneBean videoSceneBean);
    }

    /**
     * 重写 实现无拖拽下的侧滑弹出效果
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        // Until popupInfo exists there is no animator to return.
        if (popupInfo == null) return null;
        // The animator is built once and then reused. A Bottom position slides in from the bottom,
        // and every other position slides in from the right.
        if (customTranslateAnimator == null) {
            customTranslateAnimator = new TranslateAnimator(getPopupContentView(), getAnimationDuration(),
                    popupInfo.popupPosition == PopupPosition.Bottom ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromRight);
        }
        // The custom animator is returned only when drag is disabled; with drag on, this method
        // returns null.
        return popupInfo.enableDrag ? null : customTranslateAnimator;
    }

    @Override
    protected void onDetachedFromWindow() {
        //无拖拽时，将内容视图的位移恢复为动画的起始位移
        if (popupInfo != null && !popupInfo.enableDrag && customTranslateAnimator != null) {
            // Puts the content back at the animator's stored start offset and marks the animator
            // initialised. A later show of the same popup then starts from that offset rather than
            // from where the dismiss animation left it.
            getPopupContentView().setTranslationX(customTranslateAnimator.startTranslationX);
            getPopupContentView().setTranslationY(customTranslateAnimator.startTranslationY);
            customTranslateAnimator.hasInit = true;
        }
        super.onDetachedFromWindow();
    }
}
