package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Photo type tabs of the big-image screen. {@link #mIsClick} is set when the user taps a tab,
 * so the screen can tell a tab tap from a swipe. The VR entry is shown when the model has a
 * panorama (appearance or full view) link.
 */
public class PhotosCarModelTabPageIndicator extends TabPageIndicator {

    /**
     * True after a tab tap, until the screen has handled the page change and resets it.
     */
    public boolean mIsClick;

    private int mVrVisibility = GONE;
    private boolean mHasFullLink;
    private boolean mHasAppearviewLink;

    public PhotosCarModelTabPageIndicator(Context context) {
        super(context);
    }

    public PhotosCarModelTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tab taps of the photo screen: a tapped photo type tab (onTabItemClicked, before its page is
     * selected) and the VR entry after the tabs (onSpecialItemClicked).
     */
    public interface OnTabReselectedListener extends TabPageIndicator.OnTabReselectedListener {
        void onTabItemClicked(int position);

        void onSpecialItemClicked();
    }

    private OnTabReselectedListener mPhotoTabListener;
    private TextView mVrTab;

    @Override
    public void setOnTabReselectedListener(TabPageIndicator.OnTabReselectedListener listener) {
        super.setOnTabReselectedListener(listener);
        mPhotoTabListener = listener instanceof OnTabReselectedListener ? (OnTabReselectedListener) listener : null;
    }

    @Override
    protected void onTabClick(int index) {
        super.onTabClick(index);
        mIsClick = true;
        if (mPhotoTabListener != null) {
            mPhotoTabListener.onTabItemClicked(index);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // the tabs were rebuilt: the VR entry goes after them again
        updateVrTab();
    }

    /**
     * Visibility (View.VISIBLE / GONE) of the VR entry.
     */
    public void setVrVisibility(int visibility) {
        mVrVisibility = visibility;
        updateVrTab();
    }

    private void updateVrTab() {
        if (mVrTab == null) {
            mVrTab = new TextView(getContext());
            mVrTab.setText("VR");
            mVrTab.setGravity(Gravity.CENTER);
            mVrTab.setPadding(dp(12), 0, dp(12), 0);
            mVrTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPhotoTabListener != null) {
                        mPhotoTabListener.onSpecialItemClicked();
                    }
                }
            });
        }
        if (mVrTab.getParent() != null) {
            mTabLayout.removeView(mVrTab);
        }
        if (mVrVisibility == VISIBLE) {
            mTabLayout.addView(mVrTab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public int getVrVisibility() {
        return mVrVisibility;
    }

    public void hasfullLink(boolean hasFullLink) {
        mHasFullLink = hasFullLink;
    }

    public void hasAppearviewLink(boolean hasAppearviewLink) {
        mHasAppearviewLink = hasAppearviewLink;
    }

    /**
     * Whether there is a panorama to show: a full view or an appearance view link.
     */
    public boolean hasVrLink() {
        return mHasFullLink || mHasAppearviewLink;
    }
}
