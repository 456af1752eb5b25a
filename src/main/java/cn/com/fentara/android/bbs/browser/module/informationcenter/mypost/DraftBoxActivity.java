/*
 * Shows the user's drafts in a pager, with a post-draft page plus a comment-draft page unless
 * ClassConfig.isClub is set. The fragment list is built in onCreate before the layout and adapter
 * because DraftPageAdapter reads it. Each page has its own edit toggle in the title bar, and page
 * changes switch which toggle is visible. Each fragment's empty callback disables its toggle, and
 * tapping a toggle when logged out opens login instead.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentDraftFragment;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxActivity extends FragmentActivity {

    /**
     * Used both as the preference name and the key in setConfigState.
     */
    private static String Config = "config";

    private TextView backBtn;
    private TextView postEditTv, commentEditTv;
    private ViewPagerIndicatorBbs viewPagerIndicatorBbs = null;
    private ViewPager viewPager;

    private List<Fragment> fragmentList;
    private DraftBoxFragment draftBoxFragment;
    private CommentDraftFragment commentDraftFragment;
    /**
     * Edit-mode flags, each flipped by its toggle and passed to the matching fragment's editDraft.
     */
    private boolean isPostEdit;
    private boolean isCommentEdit;
    private String page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            page = bundle.getString("page", "");
        }
        // Filled before setContentView and initView, because the adapter set in initView reads
        // this list for its count and pages.
        fragmentList = new ArrayList<>();
        draftBoxFragment = new DraftBoxFragment();
        fragmentList.add(draftBoxFragment);
        if (!ClassConfig.isClub) {
            commentDraftFragment = CommentDraftFragment.getInstance("点评草稿箱");
            fragmentList.add(commentDraftFragment);
        }
        setContentView(R.layout.lib_draft_box_activity);
        initView();
        initListener();
    }

    private void initView() {
        viewPagerIndicatorBbs = (ViewPagerIndicatorBbs) findViewById(R.id.draft_indicator);
        viewPager = (ViewPager) findViewById(R.id.draft_viewpager);
        backBtn = (TextView) findViewById(R.id.app_top_banner_left_text);
        postEditTv = (TextView) findViewById(R.id.tv_my_draft_edit);
        commentEditTv = (TextView) findViewById(R.id.tv_my_comment_edit);
        // Pages come from fragmentList, and their titles from getPageTitle, which the indicator
        // below uses to label each tab.
        viewPager.setAdapter(new DraftPageAdapter(getSupportFragmentManager()));
        viewPagerIndicatorBbs.setHost(viewPager, new ViewPagerIndicatorBbs.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView textView = new TextView(DraftBoxActivity.this);
                textView.setText(viewPager.getAdapter().getPageTitle(position));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xff333333);
                return textView;
            }

            @Override
            public void onIndicatorSelected(int position) {

            }
        }, 16);

        // In club mode there is only one page, so the tab strip is hidden.
        if (ClassConfig.isClub) {
            viewPagerIndicatorBbs.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(page)) {
                // Any non-empty "page" extra opens on the comment page, but only when both pages
                // exist. The post edit toggle is hidden there to match what onPageSelected would
                // do.
                if (fragmentList.size() == 2) {
                    viewPager.setCurrentItem(fragmentList.size() - 1);
                    postEditTv.setVisibility(View.GONE);
                    commentEditTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        postEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.isLogin(DraftBoxActivity.this)) {
                    // The toggle text shows the action a tap will take: "完成" while editing, "编辑"
                    // otherwise.
                    isPostEdit = !isPostEdit;
                    postEditTv.setText(isPostEdit ? "完成" : "编辑");
                    if (draftBoxFragment != null) {
                        draftBoxFragment.editDraft(isPostEdit);
                    }
                } else {
                    IntentUtils.startLoginActivity(DraftBoxActivity.this, true, null);
                }
            }
        });
        commentEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.isLogin(DraftBoxActivity.this)) {
                    isCommentEdit = !isCommentEdit;
                    commentEditTv.setText(isCommentEdit ? "完成" : "编辑");
                    if (commentDraftFragment != null) {
                        commentDraftFragment.editDraft(isCommentEdit);
                    }
                } else {
                    IntentUtils.startLoginActivity(DraftBoxActivity.this, true, null);
                }
            }
        });
        // Once the post drafts are empty, the toggle is reset to "编辑", greyed, and disabled so
        // edit mode cannot be entered again.
        draftBoxFragment.setOnEmptyListener(new DraftBoxFragment.onEmptyListener() {
            @Override
            public void onEmpty() {
                postEditTv.setText("编辑");
                postEditTv.setEnabled(false);
                postEditTv.setTextColor(Color.parseColor("#ffcccccc"));

            }
        });
        if (commentDraftFragment != null) {
            commentDraftFragment.setOnEmptyListener(new CommentDraftFragment.onEmptyListener() {
                @Override
                public void onEmpty() {
                    commentEditTv.setText("编辑");
                    commentEditTv.setEnabled(false);
                    commentEditTv.setTextColor(Color.parseColor("#ffcccccc"));
                    // Only the comment-draft empty case writes false to the "config" preference.
                    setConfigState(false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows only the post toggle and page 1 shows only the comment toggle.
                // Other positions cannot occur with at most two pages.
                switch (position) {
                    case 0:
                        postEditTv.setVisibility(View.VISIBLE);
                        commentEditTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        postEditTv.setVisibility(View.GONE);
                        commentEditTv.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    class DraftPageAdapter extends FragmentPagerAdapter {

        DraftPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Reports 0 pages if the list has not been created.
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles match the order fragments are added in onCreate: posts first, then comments.
            // Any other position gets an empty title.
            switch (position) {
                case 0:
                    return "帖子";
                case 1:
                    return "点评";
                default:
                    return "";
            }
        }
    }

    /**
     * Stores contentBool through PreferencesUtils, passing Config as both the name and the key.
     */
    public void setConfigState(boolean contentBool) {
        PreferencesUtils.setPreferences(this, Config, Config, contentBool);
    }

}
