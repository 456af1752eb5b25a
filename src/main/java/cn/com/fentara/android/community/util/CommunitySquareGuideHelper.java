/*
 * Runs a three-step overlay tour on the community square screen. Each step builds a Guide with
 * GuideBuilder, highlights one view over the view pager, and starts the next step from its dismiss
 * callback. The singleton keeps the current Guide and the caller's activity, recommend view and
 * listener in shared fields. showGuide fills those fields and starts step one when shouldShow
 * allows it, each step replaces guide with its own, and destroy clears them all. The caller's
 * listener hears onShown and onDismiss for every step, and onAllDismiss only after the last one.
 */
package cn.com.fentara.android.community.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.square.widget.CommunityRecommendView;
import cn.com.fentara.android.community.widget.guide.Component;
import cn.com.fentara.android.community.widget.guide.Guide;
import cn.com.fentara.android.community.widget.guide.GuideBuilder;
import cn.com.fentara.android.community.widget.guide.MaskView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunitySquareGuideHelper {

    private CommunitySquareGuideHelper() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily on the first getInstance call and guards class
     * initialization against concurrent callers.
     */
    private static class SingleHolder {
        private static final CommunitySquareGuideHelper INSTANCE = new CommunitySquareGuideHelper();
    }

    public static CommunitySquareGuideHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Guide of the step built most recently; each showGuideN overwrites it, so isShowing, dismiss
     * and the OK callbacks act on the current step.
     */
    private Guide guide;
    private CommunityRecommendView recommendView;
    private OnVisibilityChangedListener listener;
    /**
     * A non-null activity lets a dismissed step open the next one; destroy nulls it to end the
     * chain.
     */
    private Activity activity;

    /**
     * References are cleared before dismissing, so if the dismiss reports onDismiss, the step
     * callback sees a null activity and listener: no next step opens and the caller is not
     * notified.
     */
    public void destroy() {
        activity = null;
        recommendView = null;
        listener = null;
        if (guide != null) {
            guide.dismiss();
        }
        guide = null;
    }

    /**
     * Returns at once unless shouldShow gives true; otherwise the arguments stay in fields and are
     * read by all three steps.
     */
    public void showGuide(Activity activity, CommunityRecommendView recommendView, OnVisibilityChangedListener listener) {
        if (!shouldShow()) {
            return;
        }
        this.activity = activity;
        this.recommendView = recommendView;
        this.listener = listener;
        showGuide1();
    }

    public boolean isShowing() {
        return guide != null && guide.isShowing();
    }

    /**
     * Unlike destroy, this leaves activity set, so if the guide reports onDismiss the current step
     * goes on to open the next one.
     */
    public void dismiss() {
        if (guide != null) {
            guide.dismiss();
        }
    }

    /**
     * Second step: highlights community_topic_view with 4 dp of extra bottom padding converted to
     * pixels, and opens step three when dismissed.
     */
    private void showGuide2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.community_topic_view)
                .setFullingViewId(R.id.viewPager)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setHighTargetPaddingBottom(Res.dp2px(4.0f))
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onShown();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
                // Continues to step three only while destroy has not run.
                if (activity != null) {
                    showGuide3();
                }
            }
        });

        builder.addComponent(new SquareTopicComponent());
        // Step number 2 gives the OK image a y offset of 150; the lambda reads the guide field
        // when tapped, so it dismisses this step's guide.
        builder.addComponent(new WritePostOkComponent(2, () -> {
            if (guide != null) {
                guide.dismiss();
            }
        }));

        // Replaces the previous step's guide; show needs the activity stored by showGuide as its
        // host.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * First step: highlights the addIv view with graph style 1, shows the write-post image and an
     * OK image, and opens step two when dismissed.
     */
    private void showGuide1() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.addIv)
                .setFullingViewId(R.id.viewPager)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Stores false under show_community_square_guide in community_guide_pre as soon as
                // step one appears, so the record exists even if later steps never show.
                PreferencesUtil.setPreferences(DalbeliaBrowser.context, "community_guide_pre", "show_community_square_guide", false);
                if (listener != null) {
                    listener.onShown();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
                if (activity != null) {
                    showGuide2();
                }
            }
        });

        builder.addComponent(new WritePostComponent());
        // Step number 1 gives the OK image a y offset of 90, above the one in step two.
        builder.addComponent(new WritePostOkComponent(1, () -> {
            if (guide != null) {
                guide.dismiss();
            }
        }));

        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * Last step: highlights community_recommend_view and lets touches reach the target itself. It
     * adds no OK component, so this class ends it only through dismiss or destroy.
     */
    private void showGuide3() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.community_recommend_view)
                .setFullingViewId(R.id.viewPager)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false)
                .setTargetOutsideTouchable(true);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                if (recommendView != null) {
                    // Starts the recommend view's scroll animation when the highlight appears, if
                    // a view was supplied.
                    recommendView.startScrollAnim();
                }
                if (listener != null) {
                    listener.onShown();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                    // Sent only here, after the final step's onDismiss, so a full run gives the
                    // listener three onShown, three onDismiss and one onAllDismiss.
                    listener.onAllDismiss();
                }
            }
        });

        builder.addComponent(new RecommendClubComponent());

        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    public boolean shouldShow() {
        return false;
    }

    /**
     * Adds a single end-of-tour callback to the per-step onShown and onDismiss callbacks.
     */
    public interface OnVisibilityChangedListener extends GuideBuilder.OnVisibilityChangedListener {
        void onAllDismiss();
    }

    public static class WritePostComponent implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // Size follows screen width. For example, a 1080 px screen gives w = 712 (from 712.8)
            // and h = 142 (from 142.4); CENTER_CROP fills that box and crops any overflow.
            int w = (int) (Res.getScreenWidth() * 0.66f);
            int h = (int) (w * 0.2f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_write_post);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            return imageView;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 48;
        }

        @Override
        public int getXOffset() {
            return -20;
        }

        @Override
        public int getYOffset() {
            return 0;
        }
    }

    public static class RecommendClubComponent implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // On a 1080 px screen, w = 777 (from 777.6) and h = 318 (from 318.57).
            int w = (int) (Res.getScreenWidth() * 0.72f);
            int h = (int) (w * 0.41f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_recommend_club);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            return imageView;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 64;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 5;
        }
    }

    public static class SquareTopicComponent implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // Same width rule as RecommendClubComponent but a lower ratio: on a 1080 px screen, w
            // = 777 and h = 271 (from 271.95).
            int w = (int) (Res.getScreenWidth() * 0.72f);
            int h = (int) (w * 0.35f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_square_topic);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            return imageView;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 64;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 5;
        }
    }

    /**
     * OK image shared by steps one and two; step only changes its vertical offset, and okCallback
     * runs on each tap.
     */
    public static class WritePostOkComponent implements Component {
        OnOkCallback okCallback;
        int step;

        public WritePostOkComponent(int step, OnOkCallback okCallback) {
            this.okCallback = okCallback;
            this.step = step;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // On a 1080 px screen, w = 432 and h = 125 (from 125.28).
            int w = (int) (Res.getScreenWidth() * 0.4f);
            int h = (int) (w * 0.29f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_ok);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(view -> {
                // Reports the tap to the Sensors Data analytics library before running the
                // callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                okCallback.onOkClick();
            });
            return imageView;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 64;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            // Step 1 gets 90; any other step number, here 2, gets 150.
            return step == 1 ? 90 : 150;
        }

    }

    public interface OnOkCallback {
        void onOkClick();
    }

}
