package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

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

    @Override
    protected void onTabClick(int index) {
        super.onTabClick(index);
        mIsClick = true;
    }

    /**
     * Visibility (View.VISIBLE / GONE) of the VR entry.
     */
    public void setVrVisibility(int visibility) {
        mVrVisibility = visibility;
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
