/*
 * Hosts a BBSBaseFragment titled "车系" in fragment_container, used to pick a forum for a new post.
 * When startPage gets a non-empty forum id and name, it opens the post-send screen for that forum
 * and closes itself. The fromActivity extra is passed through unchanged.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;

/**
 * 车系选择
 */
public class BbsSerialChooseActivity extends FragmentActivity implements
        View.OnClickListener {

    private TextView backBtn;
    /**
     * Read from the "fromActivity" extra and stays 0 when there are no extras; it is only
     * forwarded to the post-send screen.
     */
    private int mFromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_serial_choose_activity);

        initIntent();
        initView();
        BBSBaseFragment bbsBaseFragment = BBSBaseFragment.newInstance("车系",
                false, true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, bbsBaseFragment);
        fragmentTransaction.commit();
        initListener();
    }


    /**
     * @Description: 初始化Intent传参数
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFromActivity = bundle.getInt("fromActivity");
        }
    }

    private void initView() {
        backBtn = (TextView) findViewById(R.id.top_layout_left);
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
    }

    /**
     * Public entry point that opens the post-send screen. It does nothing if either argument is
     * empty. Otherwise it passes the forum with 1 and null for the remaining options, then
     * finishes so that going back from the post screen skips this picker.
     */
    public void startPage(String fid, String forumName) {

        if (!TextUtils.isEmpty(fid) && !TextUtils.isEmpty(forumName)) {
            BbsUITools.startPostSendActivity(this, fid, forumName,
                    1, null, null, null, null, null,
                    null, mFromActivity);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_layout_left) {
            onBackPressed();
        }
    }
}
