/*
 * Base for screen sections that are plain objects rather than fragments. Each constructor that
 * takes arguments first stores them, then calls findViewById, setListener and init in that order.
 * A subclass must therefore assign view in one of those hooks before getView or findViewById(int)
 * is used. The hooks run inside the superclass constructor, so a subclass's own field initializers
 * have not yet run when they execute. The owning activity is expected to forward its onResume and
 * onPause calls.
 */
package cn.com.fentara.android.browser.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public abstract  class BaseView {
    protected Context mContext;
    protected Activity mActivity;
    protected View view;
    protected Bundle bundle;
    protected long subjectId;

    /**
     * Runs none of the hooks and leaves every field unset; the subclass must then build the view
     * itself.
     */
    public BaseView() {
    }

    public BaseView(Context context) {
        this.mContext = context;
        findViewById();
        setListener();
        init();
    }

    /**
     * subjectId is stored before the hooks run, so findViewById, setListener and init can read it.
     */
    public BaseView(Context context, Activity activity, long subjectId) {
        this.mContext = context;
        this.mActivity = activity;
        this.subjectId = subjectId;
        findViewById();
        setListener();
        init();
    }

    public BaseView(Context context, Bundle bundle) {
        this.mContext = context;
        this.bundle = bundle;
        findViewById();
        setListener();
        init();
    }

    /**
     * 放置所有的findViewById
     */
    protected abstract void findViewById();

    /**
     * 视图的初始化
     */
    protected abstract void init();

    /**
     * listener
     */
    protected abstract void setListener();

    /**
     * 获取view
     */
    public View getView() {
        // Fills both dimensions only when the view has no params yet, so any params the subclass
        // set are kept.
        if (view.getLayoutParams() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }
        return view;
    }

    /**
     * 当对应的activity调用onResume方法时，调用此方法
     */
    public abstract void onResume();

    /**
     * 当对应的activity调用onPause方法时，调用此方法
     */
    public abstract void onPause();

    /**
     * 从该view中去获取到对应的view
     */
    public View findViewById(int resId) {
        // Searches only inside this object's view, not the whole activity.
        return view.findViewById(resId);
    }

}
