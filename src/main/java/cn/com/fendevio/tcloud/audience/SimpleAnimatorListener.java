package cn.com.fendevio.tcloud.audience;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener of the live rooms: override only the callbacks needed (the platform adapter
 * gives the others).
 */
public abstract class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
