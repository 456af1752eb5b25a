/*
 * Supplies the animators to run on a given item view.
 */
package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
