/*
 * Hosts a pager whose pages come from three parallel lists: pages holds the fragments, titles the
 * tab labels and pageForumIds the ids the adapter uses, with the square at index 0 under id 0.
 * onCreateView builds the adapter over these lists, and updateAttentionFragment refills them in
 * place, then notifies the adapter and the tab strip. A pull on the header reaches
 * refreshCurrentPage. stopRefresh also records the time that onResume compares against 30 minutes
 * (1,800,000 ms) before it posts an automatic refresh.
 */
package cn.com.fentara.android.browser.module.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.FragmentNewbbsMainBinding;
import cn.com.fentara.android.browser.module.home.bbs.PostsDetailListFragment;
import cn.com.fentara.android.browser.module.home.bbs.RecommendBBSFragment;
import cn.com.fentara.android.browser.module.home.bbs.model.BBSJoinedModel;

/**
 * The forum (车友圈) square of the newer home: a "广场" page (RecommendBBSFragment) followed by one
 * page per forum the user joined (PostsDetailListFragment), under a pull-to-refresh header. The
 * square reports the joined forums through updateAttentionFragment; the pages end a refresh with
 * stopRefresh and report the sign state through checkSign.
 */
public class NewBBSMainFragment extends BaseHomeFragment {

    /** The square refreshes itself when shown again after this long. */
    private static final long AUTO_REFRESH_INTERVAL = 30 * 60 * 1000L;
    /**
     * Milliseconds between onResume and the automatic refresh; onPause drops the posted refresh if
     * the fragment leaves within that time.
     */
    private static final long AUTO_REFRESH_DELAY = 500L;

    /**
     * Null from onDestroyView until the next onCreateView; each method that touches views checks
     * it, because the pages and the handler can call in while no view exists.
     */
    private FragmentNewbbsMainBinding binding;
    /**
     * The three lists always have the same length, and index i of each describes the same page.
     * They are final and changed only in place, so the adapter made in onCreateView keeps reading
     * their current contents.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> pageForumIds = new ArrayList<>();
    /**
     * Set only on the first onCreateView; updateAttentionFragment puts it back at the head of the
     * new lists, so the square keeps one fragment instance.
     */
    private RecommendBBSFragment squareFragment;
    /**
     * Bound to the main looper, so autoRefresh runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last stopRefresh in ms since the epoch. It stays 0 until the first one, which
     * keeps onResume from posting an automatic refresh before any load has finished.
     */
    private long lastRefreshTime;

    /**
     * Runs after a delay, so it checks again that the view exists and the fragment is still
     * resumed before calling onScrollToTop on the root layout.
     */
    private final Runnable autoRefresh = new Runnable() {
        @Override
        public void run() {
            if (binding != null && isResumed()) {
                binding.root.onScrollToTop();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewbbsMainBinding.inflate(inflater, container, false);
        // The lists outlive the view, so when the view is recreated the existing pages are kept
        // and the square is not added a second time.
        if (pages.isEmpty()) {
            squareFragment = new RecommendBBSFragment();
            squareFragment.setMParentFragment(this);
            pages.add(squareFragment);
            titles.add("广场");
            pageForumIds.add(0);
        }
        // This pager fills its parent, so the tallest-page measuring of HomeViewPager is switched
        // off.
        binding.idViewpager.setHeightIntercept(false);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page shown reach the resumed state;
        // the other pages stay started.
        binding.idViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            // FragmentPagerAdapter tags each fragment it adds with this id and looks for that tag
            // before calling getItem. The id must therefore be unique per page: the square has 0
            // and each forum page its fid.
            @Override
            public long getItemId(int position) {
                // Forum pages keep their fragment by forum id when the joined list changes.
                return pageForumIds.get(position);
            }

            // After notifyDataSetChanged the pager calls this for each fragment it holds. A
            // fragment no longer in pages returns POSITION_NONE, so the pager drops it, and a kept
            // one returns its new index; a forum page moved from index 3 to 1 returns 1.
            @Override
            public int getItemPosition(@NonNull Object object) {
                int index = pages.indexOf(object);
                return index < 0 ? POSITION_NONE : index;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab strip takes its titles from getPageTitle, so it must be notified along with the
        // adapter whenever the lists change.
        binding.idTopTabLayout.setViewPager(binding.idViewpager);
        // Only the start of a refresh is handled here; the page that is asked to reload ends it
        // through stopRefresh.
        binding.root.setRefreshListener(isRefreshing -> {
            if (isRefreshing) {
                refreshCurrentPage();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: with the last refresh at time T, resuming at T + 31 minutes is more than
        // 1,800,000 ms later, so a refresh is posted to run 500 ms later; resuming at T + 20
        // minutes posts nothing.
        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime > AUTO_REFRESH_INTERVAL) {
            handler.postDelayed(autoRefresh, AUTO_REFRESH_DELAY);
        }
        // The sign image is set again on every resume, so it matches the page shown each time the
        // fragment comes back.
        checkSign();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a pending automatic refresh from running after the fragment has left the screen.
        removeAutoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler outlives the view, so the pending runnable is removed before binding is
        // cleared.
        removeAutoRefresh();
        binding = null;
    }

    /**
     * Pages of any other type have no reload here, so stopRefresh ends the header at once instead
     * of leaving it in the refreshing state.
     */
    private void refreshCurrentPage() {
        Fragment current = currentPage();
        if (current instanceof RecommendBBSFragment) {
            ((RecommendBBSFragment) current).onRefresh();
        } else if (current instanceof PostsDetailListFragment) {
            ((PostsDetailListFragment) current).onRefresh();
        } else {
            stopRefresh();
        }
    }

    @Nullable
    private Fragment currentPage() {
        // Returns null without a view or before any page exists; callers then treat the page as
        // neither a square nor a forum page.
        if (binding == null || pages.isEmpty()) {
            return null;
        }
        int index = binding.idViewpager.getCurrentItem();
        // The bounds check covers a current item that is past the end after
        // updateAttentionFragment shrinks the lists.
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    /** Ends the pull-to-refresh of the page shown. */
    public void stopRefresh() {
        // The time is recorded even without a view, so onResume measures the 30 minutes from the
        // last finished load.
        lastRefreshTime = System.currentTimeMillis();
        if (binding != null) {
            binding.root.stopRefresh();
        }
    }

    /** Drops a pending automatic refresh (the page is loading by itself already). */
    public void removeAutoRefresh() {
        // Removes every pending post of autoRefresh; when none is pending nothing happens.
        handler.removeCallbacks(autoRefresh);
    }

    /** Shows whether the user has signed in the forum now shown. */
    public void checkSign() {
        if (binding == null) {
            return;
        }
        Fragment current = currentPage();
        // Only a forum page can show as signed; the square and a null page show the unsigned
        // image, and Boolean.TRUE.equals also treats a null from isSign as unsigned.
        boolean signed = current instanceof PostsDetailListFragment
                && Boolean.TRUE.equals(((PostsDetailListFragment) current).isSign());
        binding.idSignBtn.setBackgroundResource(signed ? R.drawable.posts_detail_signed : R.drawable.posts_detail_sign);
    }

    /**
     * Replaces the forum pages after the square with one page per joined forum, keeping the pages
     * of forums that stay joined.
     */
    public void updateAttentionFragment(List<BBSJoinedModel> joinedList, int from) {
        // The new lists are built apart and copied in at the end, so the old pageForumIds can
        // still be searched for pages to keep while the new order is built.
        List<Fragment> newPages = new ArrayList<>();
        List<String> newTitles = new ArrayList<>();
        List<Integer> newIds = new ArrayList<>();
        // Without squareFragment, which is set in onCreateView, the new lists start with the first
        // forum instead of the square.
        if (squareFragment != null) {
            newPages.add(squareFragment);
            newTitles.add("广场");
            newIds.add(0);
        }
        if (joinedList != null) {
            for (BBSJoinedModel joined : joinedList) {
                // Null entries are skipped, and so are repeated forum ids: only the first entry
                // with a given fid gets a page. While the square is present, a fid of 0 matches
                // the square's id and is skipped too.
                if (joined == null || newIds.contains(joined.fid)) {
                    continue;
                }
                // Index 0 holds the square, so only indexes from 1 reuse an existing forum page;
                // -1 means the forum had no page yet.
                int old = pageForumIds.indexOf(joined.fid);
                Fragment page;
                if (old > 0) {
                    page = pages.get(old);
                } else {
                    // Arguments are set only on new pages; a kept page keeps the arguments it was
                    // made with, including its old "from" value. Example: fid 25 and from 2 give
                    // mForumId "25" and from "square_2".
                    Bundle args = new Bundle();
                    args.putString("mForumId", String.valueOf(joined.fid));
                    args.putString("from", "square_" + from);
                    page = new PostsDetailListFragment();
                    page.setArguments(args);
                }
                newPages.add(page);
                // A null forum name becomes an empty tab title.
                newTitles.add(joined.forumName == null ? "" : joined.forumName);
                newIds.add(joined.fid);
            }
        }
        // The lists are cleared and refilled rather than replaced, since they are final and the
        // adapter reads these same instances.
        pages.clear();
        pages.addAll(newPages);
        titles.clear();
        titles.addAll(newTitles);
        pageForumIds.clear();
        pageForumIds.addAll(newIds);
        // Without a view there is nothing to notify; the adapter made by the next onCreateView
        // reads the new lists.
        if (binding != null && binding.idViewpager.getAdapter() != null) {
            binding.idViewpager.getAdapter().notifyDataSetChanged();
            binding.idTopTabLayout.notifyDataSetChanged();
        }
    }
}
