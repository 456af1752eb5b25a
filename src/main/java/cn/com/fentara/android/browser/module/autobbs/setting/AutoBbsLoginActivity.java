/*
 * Hosts the login screen. It reads touchPos, posts and floorId from the launching intent, and when
 * touchPos is present it adds an AutoBbsLoginFragment built from it to the container. Back presses
 * exit at once when touchPos is FROM_PUBLISH_POSTS or FROM_REPLY_POSTS. From any other origin the
 * first press is swallowed and the second one leaves.
 */
package cn.com.fentara.android.browser.module.autobbs.setting;

import android.os.Bundle;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

import com.velrelin.android.basic.Mofang;

public class AutoBbsLoginActivity extends BaseFragmentActivity {
    
    String activity;
    String floorId;
    private AutoBbsLoginFragment.TouchPos touchPos;
    boolean touchBackBtn;
    Posts posts;

    
    private void getArguments(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // touchPos is cast to the fragment's TouchPos type. Without it, no fragment is added
            // and the container stays empty.
            touchPos = (AutoBbsLoginFragment.TouchPos) bundle.get("touchPos");
            posts = (Posts)bundle.getSerializable("posts");
            floorId = bundle.getString("floorId");
            if (touchPos != null) {
                AutoBbsLoginFragment currentFragment = new AutoBbsLoginFragment(touchPos);
                // commitAllowingStateLoss lets the add go through even if the activity's state has
                // already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commitAllowingStateLoss();
            }
        }
    }
    
    @Override
    public void onBackPressed() { //  点击多次才能取消
        // touchBackBtn is never cleared, so after the first swallowed press every later press
        // exits. A null touchPos also falls into this branch.
        if (touchPos != AutoBbsLoginFragment.TouchPos.FROM_PUBLISH_POSTS&&touchPos != AutoBbsLoginFragment.TouchPos.FROM_REPLY_POSTS) {
            if(!touchBackBtn){
                touchBackBtn = true;
            }else{
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autobbs_login);
        getArguments();
    }
    
    
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "\u767b\u5f55\u9875");
    }
    
}
