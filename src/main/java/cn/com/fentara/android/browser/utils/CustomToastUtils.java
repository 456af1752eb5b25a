package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;

/**
 * CustomToastUtils
 * 
 */

public class CustomToastUtils {
    private static final String TAG = "CustomToastUtils";
    /**
     * Cancels both the shared custom toast and the ToastUtils toast, so neither stays on screen
     * after the screen pauses.
     */
    public void onActivityPaused() {
        if (sToast != null) {
            sToast.cancel();
        }
        ToastUtils.onActivityPaused();
    }

    private Context mContext;
    private static CustomToastUtils sCustomToastUtils;
    private static SimpleCustomToast sToast;
    private static final int DEFAULT_DURATION = Toast.LENGTH_SHORT;

    /**
     * sToast is static and created only once. It keeps the context of whichever call created it.
     */
    private CustomToastUtils(Context context) {
        mContext = context;
        if (sToast == null) {
            sToast = new SimpleCustomToast(mContext);
        }
    }

    /**
     * Lazy singleton with no synchronization, so call it from the main thread. Only the context
     * from the first call is kept.
     */
    public final static CustomToastUtils getInstance(Context context) {
        if (sCustomToastUtils == null) {
            sCustomToastUtils = new CustomToastUtils(context);
        }
        return sCustomToastUtils;
    }

    public void showIconTopToast(String text, int iconId) {
        sToast.show(text, iconId, SimpleCustomToast.TOP);
    }

    public void showIconLeftToast(String text, int iconId) {
        sToast.show(text, iconId, SimpleCustomToast.LEFT);
    }

    /**
     * Only LENGTH_SHORT and LENGTH_LONG are accepted; other values are ignored. Because the toast
     * is shared, the change affects every later toast.
     */
    public void setDeration(int duration) {
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            sToast.setDuration(duration);
        }
    }



    private final class SimpleCustomToast extends Toast {
        private ImageView mLeftImageView;
        private ImageView mTopImageView;
        private TextView mTextView;
        private static final int TOP = 1;
        private static final int LEFT = 2;

        public SimpleCustomToast(Context context) {
            super(context);
            super.setDuration(DEFAULT_DURATION);
            super.setGravity(Gravity.CENTER, 0, 0);
            setView(initViewWithContext(context));
        }

        private View initViewWithContext(Context context) {
            // Inflates with mContext rather than the parameter; the constructor passes the same
            // object.
            View toastView = LayoutInflater.from(mContext).inflate(R.layout.app_toast_layout, null);
            mTextView = (TextView) toastView.findViewById(R.id.toast_layout_text);
            mLeftImageView = (ImageView) toastView.findViewById(R.id.toast_layout_left_icon);
            mTopImageView = (ImageView) toastView.findViewById(R.id.toast_layout_top_icon);
            return toastView;
        }

        public void show(String text, int resId, final int type) {
            // Cancels any ToastUtils toast first so two toasts do not overlap. An unknown type
            // shows nothing.
            ToastUtils.onActivityPaused();
            switch (type) {
                case TOP: {
                    setIconPosition(TOP, resId);
                    mTextView.setText(text);
                    super.show();
                    break;
                }
                case LEFT: {
                    setIconPosition(LEFT, resId);
                    mTextView.setText(text);
                    super.show();
                    break;
                }

            }

        }

        /**
         * Exactly one icon view ends up visible.
         */
        private void setIconPosition(int position, int resId) {
            switch (position) {
                case TOP: {
                    mLeftImageView.setVisibility(View.GONE);
                    mTopImageView.setVisibility(View.VISIBLE);
                    mTopImageView.setImageResource(resId);
                    break;
                }
                case LEFT: {
                    mLeftImageView.setImageResource(resId);
                    mLeftImageView.setVisibility(View.VISIBLE);
                    mTopImageView.setVisibility(View.GONE);
                    break;
                }
            }
        }

    }


}
