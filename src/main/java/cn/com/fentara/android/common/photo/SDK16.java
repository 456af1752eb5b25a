/*
 * Offers an API-16-targeted postOnAnimation that accepts a view and a runnable and does nothing
 * with either.
 */
package cn.com.fentara.android.common.photo;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        // 空实现
    }

}
