/*
 * Title-less base activity whose onCreate stores the context, removes the title bar, then calls
 * loadViewLayout, findViewById, setListener and init in that order.
 */
package cn.com.fentara.android.bbs.browser.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

abstract public class BaseStartActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Window features must be requested before content is set, so this call comes before
        // loadViewLayout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        loadViewLayout();
        findViewById();
        setListener();
        init();
    }

    abstract protected void loadViewLayout();

    /**
     * A no-argument overload, separate from Activity.findViewById(int).
     */
    abstract protected void findViewById();

    abstract protected void setListener();

    abstract protected void init();
}
