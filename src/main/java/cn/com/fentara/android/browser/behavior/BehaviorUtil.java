package cn.com.fentara.android.browser.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Looks up the CoordinatorLayout behavior attached to a view.
 */
public class BehaviorUtil {

    /**
     * The behavior of view's CoordinatorLayout.LayoutParams, or null when the view is not a direct
     * child of a CoordinatorLayout or carries no behavior.
     */
    @SuppressWarnings("unchecked")
    public static <B extends CoordinatorLayout.Behavior<?>> B from(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return null;
        }
        return (B) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}
