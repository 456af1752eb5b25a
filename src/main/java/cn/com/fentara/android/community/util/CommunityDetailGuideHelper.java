/*
 * Keeps one shared instance that runs a two-step overlay guide on an activity. The first step
 * highlights the follow button with two image components, and its dismissal starts the second
 * step, which highlights the write-post button. Both steps store their Guide in one field, which
 * isShowing and dismiss act on, and read views through the activity field. destroy clears both
 * references, so the singleton no longer holds the activity.
 */
package cn.com.fentara.android.community.util;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.widget.guide.Component;
import cn.com.fentara.android.community.widget.guide.Guide;
import cn.com.fentara.android.community.widget.guide.GuideBuilder;
import cn.com.fentara.android.community.widget.guide.MaskView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityDetailGuideHelper {

    private Guide guide;
    private Activity activity;

    /**
     * Holder-class idiom: the instance is created when getInstance first touches SingleHolder, and
     * class initialization makes that thread-safe.
     */
    private static class SingleHolder {
        private static final CommunityDetailGuideHelper INSTANCE = new CommunityDetailGuideHelper();
    }

    public static CommunityDetailGuideHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Only drops the references; a guide still on screen is not dismissed by this.
     */
    public void destroy() {
        activity = null;
        guide = null;
    }

    private CommunityDetailGuideHelper() {

    }

    public void showGuide(Activity activity) {

    }

    private void showGuide1() {
        GuideBuilder builder = new GuideBuilder();

        //高亮圆角优先取目标背景的圆角，否则使用15dp
        View targetView = activity.findViewById(R.id.follow_tv);
        float radius;
        // getCornerRadius is only available from API 24 (N), so on older devices or with other
        // background types the radius stays 0 and the 15dp default is used.
        if (targetView != null
                && targetView.getBackground() instanceof GradientDrawable
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            radius = ((GradientDrawable) (targetView.getBackground())).getCornerRadius();
        } else {
            radius = 0;
        }
        builder.setTargetViewId(R.id.follow_tv)
            .setFullingViewId(cn.com.fentara.video.R.id.fragment_container)
            .setAlpha(150)
            .setHighTargetGraphStyle(0)
            .setHighTargetCorner(radius > 0 ? (int) radius : (int) (DisplayUtils.dpTopx(15f) + 0.5))
            .setOverlayTarget(false)
            .setAutoDismiss(false)
            .setOutsideTouchable(false)
        ;

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // The seen flag is stored as soon as the overlay appears, not on dismissal, so the
                // guide counts as seen even if the screen closes during it.
                PreferencesUtil.setPreferences(activity,"community_guide_pre",
                        "show_community_detail_guide",false);
            }

            @Override
            public void onDismiss() {
                // Dismissing step one is what starts step two, which replaces the guide field with
                // the new overlay.
                showGuide2();
            }
        });
        builder.addComponent(new FollowClubComponent());
        // The callback dismisses whatever guide the field holds at click time; while step one is
        // up, that dismissal leads into step two.
        builder.addComponent(new FollowClubOkComponent(() -> {
            if (guide != null) {
                guide.dismiss();
            }
        }));

        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        // show needs the activity field set; if it is null, the earlier findViewById call has
        // already thrown.
        guide.show(activity);
    }

    private void showGuide2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.write_post_iv)
                .setFullingViewId(cn.com.fentara.video.R.id.fragment_container)
                .setAlpha(150)
                .setHighTargetGraphStyle(2)
                .setHighTargetCorner(Res.dp2px(22))
                .setHighTargetPaddingBottom(-Res.dp2px(8))
                .setHighTargetPaddingTop(-Res.dp2px(2))
                .setHighTargetPaddingLeft(-Res.dp2px(7))
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setTargetOutsideTouchable(true)
                .setOutsideTouchable(false)
        ;

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new WriteFirstPostComponent());

        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    public boolean isShowing() {
        return guide != null && guide.isShowing();
    }

    public void dismiss() {
        if (guide != null) {
            guide.dismiss();
        }
    }

    public static class FollowClubComponent implements Component {

        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // Width is 59% of the screen width and height 0.43 of that. On a 1080-pixel screen
            // this gives 637 by 273.
            int width = (int) (Res.getScreenWidth() * 0.59f);
            //根据图片宽高比例修正
            int height = (int) (width * 0.43f);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(width, height);
            imageView.setImageResource(R.drawable.img_guide_follow_club);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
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
            // Width is 40% of the screen and height 0.29 of that. On a 1080-pixel screen this
            // gives 432 by 125.
            int width = (int) (Res.getScreenWidth() * 0.4f);
            //根据图片宽高比例修正
            int height = (int) (width * 0.29f);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(width, height);
            imageView.setImageResource(R.drawable.img_guide_ok);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
            // The click is reported to the analytics tracker before the callback runs; a null
            // okCallback would throw here on click.
            imageView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
            // The placement matches FollowClubComponent's except for this y offset of 135.
            return 135;
        }
    }

    public static class WriteFirstPostComponent implements Component {

        @Override
        public View getView(LayoutInflater inflater) {
            ImageView imageView = new ImageView(inflater.getContext());
            // Width is 60% of the screen and height 0.42 of that, so 1080 pixels give 648 by 272.
            // No scale type is set, so ImageView's default FIT_CENTER applies.
            int width = (int) (Res.getScreenWidth() * 0.6f);
            //根据图片宽高比例修正
            int height = (int) (width * 0.42f);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(width, height);
            imageView.setImageResource(R.drawable.img_guide_write_first_post);
            imageView.setLayoutParams(lp);
            return imageView;
        }

        @Override
        public int getAnchor() {
            return 1;
        }

        @Override
        public int getFitPosition() {
            return 48;
        }

        @Override
        public int getXOffset() {
            return -10;
        }

        @Override
        public int getYOffset() {
            return -10;
        }
    }

    public interface OnOkCallback {
        void onOkClick();
    }
}
