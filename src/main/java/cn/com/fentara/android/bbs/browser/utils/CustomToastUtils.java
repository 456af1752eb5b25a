/*
 * Shows one shared, centered toast with an icon above or to the left of its text. The lazily
 * created singleton keeps the context from its first getInstance call, and its constructor builds
 * the static SimpleCustomToast only once. Every show first calls ToastUtils.onActivityPaused, then
 * sets the icon position and text on the reused views. onActivityPaused cancels this toast and
 * calls the same ToastUtils method.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class CustomToastUtils {
    
    private static final String TAG = "CustomToastUtils";
    /**
     * Static and built once, so every later caller reuses the views inflated with the first
     * context.
     */
    private static SimpleCustomToast sToast;
    private Context mContext;
    private static CustomToastUtils sCustomToastUtils;
    
    public void onActivityPaused() {
        if(sToast != null) {
            sToast.cancel();
        }
        ToastUtils.onActivityPaused();
    }

    private CustomToastUtils(Context context) {
        mContext = context;
        if(sToast == null) {
            sToast = new SimpleCustomToast(
                    mContext);
        }
    }
    
    /**
     * Not synchronized, and the context passed on later calls is ignored once the instance exists.
     */
    public static final CustomToastUtils getInstance(Context context) {
        if (sCustomToastUtils == null) {
            sCustomToastUtils = new CustomToastUtils(context);
        }
        return sCustomToastUtils;
    }

    public void showIconTopToast(String toastText, int iconRid) {
        sToast.show(toastText, iconRid, SimpleCustomToast.TOP);
    }

    public void showIconLeftToast(String toastText, int iconRid) {
        sToast.show(toastText, iconRid, SimpleCustomToast.LEFT);
    }
    
    /**
     * Only LENGTH_SHORT and LENGTH_LONG are accepted. Any other value is ignored, leaving the
     * current duration, which starts as short.
     */
    public void setDeration(int duration) {
    	if(duration == Toast.LENGTH_LONG || duration == Toast.LENGTH_SHORT) {
            sToast.setDuration(duration);;
        }
    }
    
    private final class SimpleCustomToast extends Toast {
        
        private TextView mTextView;
        private ImageView mTopImageView;
        private ImageView mLeftImageView;
        
        /**
         * Direction codes shared by show and setIconPosition.
         */
        private static final int LEFT = 2;
        private static final int TOP = 1;
        
        /**
         * Inflates with the outer mContext rather than the parameter; the constructor passes
         * mContext, so both are the same context.
         */
        private View initViewWithContext(Context context) {
            View view = LayoutInflater.from(
                    mContext).inflate(R.layout.lib_app_toast_layout, null);
            mTextView = (TextView) view.findViewById(R.id.toast_layout_text);
            mLeftImageView = (ImageView) view.findViewById(R.id.toast_layout_left_icon);
            mTopImageView = (ImageView) view.findViewById(R.id.toast_layout_top_icon);
            return view;
        }
        
        /**
         * Any direction other than TOP or LEFT shows nothing.
         */
        public void show(String toastText, int iconId, int direction) {
            ToastUtils.onActivityPaused();
            switch (direction) {
                case TOP:
                    setIconPosition(TOP, iconId);
                    mTextView.setText(toastText);
                    this.show();                    
                    break;
                case LEFT:
                    setIconPosition(LEFT, iconId);
                    mTextView.setText(toastText);
                    this.show();
                default:
                    break;
            }
        }
        
        /**
         * Makes one icon view visible and hides the other, so switching directions on the reused
         * view leaves no stale icon.
         */
        private void setIconPosition(int position, int drawableResId) {
            switch (position) {
                case TOP:
                    mLeftImageView.setVisibility(View.GONE);
                    mTopImageView.setVisibility(View.VISIBLE);
                    mTopImageView.setImageResource(drawableResId);
                    break;
                case LEFT:
                    mLeftImageView.setImageResource(drawableResId);
                    mLeftImageView.setVisibility(View.VISIBLE);
                    mTopImageView.setVisibility(View.GONE);
                default:
                    break;
            }
        }
        
        /**
         * Defaults to short duration, centered with no offset.
         */
        public SimpleCustomToast(Context context) {
            super(context);
            this.setDuration(Toast.LENGTH_SHORT);
            this.setGravity(Gravity.CENTER, 0, 0);
            this.setView(initViewWithContext(context));
        }
    }
}
