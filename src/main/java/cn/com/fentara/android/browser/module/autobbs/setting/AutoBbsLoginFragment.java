package cn.com.fentara.android.browser.module.autobbs.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;

/**
 * Login step of the forum before publishing or replying: it opens the app's login (the same
 * sign-in as everywhere in the app) and, once the user is logged in, closes its screen with
 * RESULT_OK so the publish/reply can go on. Until then it shows why a login is needed; a tap
 * opens the login again.
 */
public class AutoBbsLoginFragment extends Fragment {

    /** Where the login was asked for. */
    public enum TouchPos {
        FROM_PUBLISH_POSTS,
        FROM_REPLY_POSTS
    }

    private static final String KEY_TOUCH_POS = "touch_pos";

    private TouchPos touchPos;
    private boolean loginShown;

    public AutoBbsLoginFragment() {
        this(TouchPos.FROM_PUBLISH_POSTS);
    }

    public AutoBbsLoginFragment(TouchPos touchPos) {
        this.touchPos = touchPos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_TOUCH_POS) instanceof TouchPos) {
            touchPos = (TouchPos) savedInstanceState.getSerializable(KEY_TOUCH_POS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TOUCH_POS, touchPos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView hint = new TextView(getActivity());
        hint.setGravity(Gravity.CENTER);
        hint.setText(touchPos == TouchPos.FROM_REPLY_POSTS ? "登录后才能回复帖子，点击登录" : "登录后才能发表帖子，点击登录");
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });
        return hint;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (AccountUtils.isLogin(activity)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (!loginShown) {
            openLogin();
        }
    }

    private void openLogin() {
        loginShown = true;
        IntentUtils.startLogingActivity(getActivity(), null, null);
    }
}
