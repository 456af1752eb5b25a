/*
 * Builds a one-step overlay that highlights community_and_club_helper_view over the activity's
 * content view. It shows a clubs-and-topics image plus an OK image whose tap dismisses the guide.
 * The singleton keeps the current Guide and the activity in fields: showGuide1 uses the activity
 * as host and stores its Guide, isShowing and dismiss act on that Guide, and destroy drops both
 * references.
 */
package cn.com.fentara.android.community.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.widget.guide.Component;
import cn.com.fentara.android.community.widget.guide.Guide;
import cn.com.fentara.android.community.widget.guide.GuideBuilder;
import cn.com.fentara.android.community.widget.guide.MaskView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityWritePostGuideHelper {

    private CommunityWritePostGuideHelper() {
    }

    /**
     * Holder idiom: INSTANCE is created lazily on the first getInstance call, under the JVM's
     * class-initialization locking.
     */
    private static class SingleHolder {
        private static final CommunityWritePostGuideHelper INSTANCE = new CommunityWritePostGuideHelper();
    }

    public static CommunityWritePostGuideHelper getInstance() {
        return CommunityWritePostGuideHelper.SingleHolder.INSTANCE;
    }

    /**
     * Guide most recently built by showGuide1; isShowing, dismiss and the OK callback all read it.
     */
    private Guide guide;
    private Activity activity;

    /**
     * Clears both references, so the singleton stops holding the activity and the guide; it does
     * not call dismiss.
     */
    public void destroy() {
        activity = null;
        guide = null;
    }

    public void showGuide(Activity activity) {
    }

    /**
     * Highlights the target with graph style 0 over android.R.id.content rather than a view pager;
     * onDismiss is left empty, so nothing follows the step.
     */
    private void showGuide1() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.community_and_club_helper_view)
                .setFullingViewId(android.R.id.content)
                .setAlpha(150)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Stores false under show_community_write_post_guide in community_guide_pre when
                // the overlay appears, using the stored activity as context.
                PreferencesUtil.setPreferences(activity, "community_guide_pre", "show_community_write_post_guide", false);
            }

            @Override
            public void onDismiss() {
            }
        });

        builder.addComponent(new ClubsAndTopicsComponent());
        // The lambda reads the guide field at tap time, so it dismisses whatever guide showGuide1
        // last stored.
        builder.addComponent(new FollowClubOkComponent(() -> {
            if (guide != null) {
                guide.dismiss();
            }
        }));

        // show uses the activity field as host, so that field must hold an activity before this
        // point.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * False when no guide has been built or after destroy, otherwise whatever the guide reports.
     */
    public boolean isShowing() {
        return guide != null && guide.isShowing();
    }

    public void dismiss() {
        if (guide != null) {
            guide.dismiss();
        }
    }

    public static class ClubsAndTopicsComponent implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // On a 1080 px screen, w = 864 and h = 276 (from 276.48); CENTER_CROP fills that box
            // and crops any overflow.
            int w = (int) (Res.getScreenWidth() * 0.8f);
            int h = (int) (w * 0.32f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_write_post_club_and_topic);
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
            return 0;
        }
    }

    public static class FollowClubOkComponent implements Component {
        OnOkCallback okCallback;

        public FollowClubOkComponent(OnOkCallback okCallback) {
            this.okCallback = okCallback;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // On a 1080 px screen, w = 432 and h = 125 (from 125.28), the same size as the square
            // guide's OK image.
            int w = (int) (Res.getScreenWidth() * 0.4f);
            int h = (int) (w * 0.29f);
            MaskView.LayoutParams params = new MaskView.LayoutParams(w, h);
            imageView.setImageResource(R.drawable.img_guide_ok);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(view -> {
                // Reports the tap to the Sensors Data analytics library, then runs the callback.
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
            // Fixed offset of 135.
            return 135;
        }

    }

    public interface OnOkCallback {
        void onOkClick();
    }
}
