package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.fentara.android.bbs.common.utils.BaseSensorsTrack;
import cn.com.fentara.android.browser.arch.BaseFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

/**
 * Base of the home channel pages (and, through module.BaseFragment, of most older fragments).
 * It keeps the attached context in mContext and reports list refreshes ("下拉" / "上拉") for the
 * channel that the pager handed in through the arguments
 * {@link BaseSensorsTrack#PARAM_NEED_REFRESH_TRACK} and {@link BaseSensorsTrack#PARAM_CHANNEL_NAME_TRACK}.
 */
public class BaseHomeFragment extends BaseFragment {

    /** Page name of every channel hosted by the home tab. */
    protected static final String HOME_PAGE_NAME = "首页";

    /** The context this fragment is attached to; null before onAttach. */
    protected Context mContext;

    /** Channel name used in the refresh track, from the arguments. */
    protected String mChannelNameTrack = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTrackArguments();
    }

    /**
     * The pager may update the arguments in place after creation, so they are read again on each
     * track.
     */
    private boolean readTrackArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        String channelName = args.getString(BaseSensorsTrack.PARAM_CHANNEL_NAME_TRACK);
        if (channelName != null) {
            mChannelNameTrack = channelName;
        }
        return args.getBoolean(BaseSensorsTrack.PARAM_NEED_REFRESH_TRACK, false);
    }

    /**
     * Reports a content refresh of this channel, when the host asked for it.
     *
     * @param isPullDown true for a pull-down refresh, false for loading the next page
     */
    protected void refreshTrack(boolean isPullDown) {
        if (readTrackArguments()) {
            BaseSensorsTrack.trackRefresh(isPullDown, trackPageName(), mChannelNameTrack, false);
        }
    }

    /**
     * Page name for tracking: "首页" for a channel hosted by the home tab, otherwise the
     * fragment's {@link SensorsDataFragmentTitle} title, otherwise the activity title.
     */
    protected String trackPageName() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof HomeFragment || parent instanceof MoreChannelFragment) {
                return HOME_PAGE_NAME;
            }
            parent = parent.getParentFragment();
        }
        SensorsDataFragmentTitle title = getClass().getAnnotation(SensorsDataFragmentTitle.class);
        if (title != null && !TextUtils.isEmpty(title.title())) {
            return title.title();
        }
        if (getActivity() != null && getActivity().getTitle() != null) {
            return getActivity().getTitle().toString();
        }
        return getClass().getSimpleName();
    }
}
