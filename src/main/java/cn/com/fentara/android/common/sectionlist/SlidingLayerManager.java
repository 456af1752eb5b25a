package cn.com.fentara.android.common.sectionlist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.dalbelia.android.browser.R;

/**
 * Puts a SlidingLayer over an activity's whole content: a dimmed full-screen shade
 * (base_slidinglayer_layout) with the layer along its right side. The layer shows a view or a
 * fragment (setSlidingView); a tap on the shade or back closes it, and once closed the shade goes
 * away. The content stays in place, so it can be opened again until it is replaced.
 */
public class SlidingLayerManager {

    /** Fragments shown in a layer get their manager handed to them. */
    public interface SlidingLayerContent {
        void setSlidingLayerManager(SlidingLayerManager manager);
    }

    private static final String TAG = "SlidingLayerManager";

    /** Share of the screen width the layer takes. */
    private static final float LAYER_WIDTH_RATIO = 0.85f;
    private static final int SHADE_COLOR = Color.parseColor("#66000000");

    private final Activity activity;
    private final ViewGroup shadeView;
    private final SlidingLayer slidingLayer;
    private final FrameLayout container;
    private SlidingLayer.OnInteractListener onInteractListener;
    private View contentView;
    private Fragment contentFragment;

    public SlidingLayerManager(Activity activity) {
        this.activity = activity;
        shadeView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.base_slidinglayer_layout, null);
        shadeView.setBackgroundColor(SHADE_COLOR);
        shadeView.setVisibility(View.GONE);
        shadeView.setTag(R.id.slidinglayer, this);
        slidingLayer = (SlidingLayer) shadeView.findViewById(R.id.slidinglayer);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * LAYER_WIDTH_RATIO);
        RelativeLayout.LayoutParams layerParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        layerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        slidingLayer.setLayoutParams(layerParams);
        slidingLayer.setBackgroundColor(Color.WHITE);
        container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        slidingLayer.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayer();
            }
        });
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                if (onInteractListener != null) {
                    onInteractListener.onOpen();
                }
            }

            @Override
            public void onClose() {
                if (onInteractListener != null) {
                    onInteractListener.onClose();
                }
            }

            @Override
            public void onOpened() {
                if (onInteractListener != null) {
                    onInteractListener.onOpened();
                }
            }

            @Override
            public void onClosed() {
                shadeView.setVisibility(View.GONE);
                if (onInteractListener != null) {
                    onInteractListener.onClosed();
                }
            }
        });
        attachToActivity();
    }

    /** Puts the shade over the activity's content (once the activity has its content view). */
    private void attachToActivity() {
        if (shadeView.getParent() != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root != null) {
            root.addView(shadeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public SlidingLayer getSlidingLayer() {
        return slidingLayer;
    }

    public void setOnInteractListener(SlidingLayer.OnInteractListener listener) {
        this.onInteractListener = listener;
    }

    /** Shows the view in the layer (replacing what it showed). */
    public void setSlidingView(View view) {
        if (contentFragment != null) {
            if (contentFragment.isAdded()) {
                contentFragment.getParentFragmentManager().beginTransaction().remove(contentFragment).commitNowAllowingStateLoss();
            }
            contentFragment = null;
        }
        container.removeAllViews();
        contentView = view;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the view in a layer of the given width (px). */
    public void setSlidingView(View view, int layerWidth) {
        setLayerWidth(layerWidth);
        setSlidingView(view);
    }

    /** Shows the fragment in a layer of the given width (px). */
    public void setSlidingView(Fragment fragment, FragmentManager fragmentManager, int layerWidth) {
        setLayerWidth(layerWidth);
        setSlidingView(fragment, fragmentManager);
    }

    /** Width of the layer in px (by default LAYER_WIDTH_RATIO of the screen). */
    public void setLayerWidth(int layerWidth) {
        if (layerWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = slidingLayer.getLayoutParams();
        params.width = layerWidth;
        slidingLayer.setLayoutParams(params);
    }

    /** Shows the fragment in the layer; a SlidingLayerContent fragment gets this manager. */
    public void setSlidingView(Fragment fragment, FragmentManager fragmentManager) {
        if (fragment == null || fragmentManager == null) {
            return;
        }
        // the fragment manager finds the container through the activity, so it must be attached
        attachToActivity();
        if (shadeView.getParent() == null) {
            Log.w(TAG, "setSlidingView: the activity has no content view yet");
            return;
        }
        container.removeAllViews();
        contentView = null;
        if (fragment instanceof SlidingLayerContent) {
            ((SlidingLayerContent) fragment).setSlidingLayerManager(this);
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        fragmentManager.beginTransaction().replace(container.getId(), fragment).commitNowAllowingStateLoss();
        contentFragment = fragment;
    }

    /** Takes the fragment out of the layer (and the fragment manager). */
    public void removeFragment(Fragment fragment, FragmentManager fragmentManager) {
        if (fragment == null || fragmentManager == null) {
            return;
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (fragment == contentFragment) {
            contentFragment = null;
        }
    }

    /** True when the fragment is not (or no longer) shown in this layer. */
    public boolean isFragmentRemoved(Fragment fragment) {
        return fragment == null || fragment != contentFragment || !fragment.isAdded()
                || shadeView.getParent() == null;
    }

    /** True when the view is not (or no longer) shown in this layer. */
    public boolean isViewRemoved(View view) {
        return view == null || view != contentView || view.getParent() != container
                || shadeView.getParent() == null;
    }

    public boolean isLayerOpened() {
        return slidingLayer.isOpened();
    }

    public void openLayer() {
        attachToActivity();
        shadeView.setVisibility(View.VISIBLE);
        shadeView.bringToFront();
        slidingLayer.openLayer(true);
    }

    public void openLayerDelayed(long delayMillis) {
        shadeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    openLayer();
                }
            }
        }, delayMillis);
    }

    public void closeLayer() {
        if (slidingLayer.isOpened()) {
            slidingLayer.closeLayer(true);
        } else {
            shadeView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the open sliding layer of the activity, if any (for back presses).
     *
     * @return true when a layer was open and is being closed
     */
    public static boolean closeSlidingLayer(Activity activity) {
        if (activity == null) {
            return false;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return false;
        }
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            Object tag = root.getChildAt(i).getTag(R.id.slidinglayer);
            if (tag instanceof SlidingLayerManager) {
                SlidingLayerManager manager = (SlidingLayerManager) tag;
                if (manager.isLayerOpened()) {
                    manager.closeLayer();
                    return true;
                }
            }
        }
        return false;
    }
}
