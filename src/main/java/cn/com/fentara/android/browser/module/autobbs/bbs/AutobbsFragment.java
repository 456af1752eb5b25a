/*
 * Fragment showing forums in an ExpandableListView: groups come from parentForums and items from
 * childrenForums at the same index. The lists are either handed in by the search constructor,
 * which sets givenLists, or built in onCreateView from BbsForumsData. In that case the tab's
 * navigation entry names a top forum, that forum is found in the tree, and its children become the
 * groups. Every tap goes through open, which records the forum in read history and starts the post
 * list. The inner adapter reads the outer fields on each call, so lists swapped in by
 * notifyDataSetChanged show on the next redraw.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.autobbs.bbs.config.BbsForumsData;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of forums: groups (parent forums) with their sub-forums; a tap on a sub-forum (or on a
 * group without sub-forums) opens its post list and records it as recently viewed.
 * As a tab of the forum tab (arguments "position": its navigation index) it shows the forums of
 * that top forum; the search page hands its result lists directly.
 */
public class AutobbsFragment extends Fragment {

    /**
     * Index-parallel with childrenForums: the sub-forums of parentForums.get(i) are
     * childrenForums.get(i). Loading and sorting move both lists together to keep this pairing.
     */
    private List<Forum> parentForums = new ArrayList<Forum>();
    private List<List<Forum>> childrenForums = new ArrayList<List<Forum>>();
    private boolean alphabetNav;
    /**
     * Set only by the list constructor; it stops onCreateView from replacing the handed lists with
     * the tab's forums.
     */
    private boolean givenLists;
    private ExpandableListView listView;
    private ForumsAdapter adapter;

    public AutobbsFragment() {
    }

    /** alphabetNav: the forums of this tab are sorted by name. */
    public AutobbsFragment(boolean alphabetNav) {
        this.alphabetNav = alphabetNav;
    }

    /** Shows the given groups and their sub-forums (search results). */
    public AutobbsFragment(List<Forum> parentForums, List<List<Forum>> childrenForums) {
        setLists(parentForums, childrenForums);
        givenLists = true;
    }

    /** Records a forum as recently viewed. */
    public static void addRecentView(Forum forum) {
        // A null forum is ignored, so nothing is written to the history.
        if (forum == null) {
            return;
        }
        ReadHistory history = new ReadHistory();
        // The id is stored as text (pid 42 becomes "42"), and the type marks the entry as a forum.
        history.setReadId(String.valueOf(forum.getPid()));
        history.setReadTittl(forum.getPname());
        history.setReadType(ReadHistoryUtil.AUTOBBS_FORUMS);
        ReadHistoryUtil.setReadForForums(history);
    }

    /**
     * Swaps in new lists (null becomes empty) and redraws only if the view exists. Before
     * onCreateView the lists are just stored, and onCreateView then rebuilds them from the tab
     * arguments unless the list constructor was used.
     */
    public void notifyDataSetChanged(List<Forum> parentForums, List<List<Forum>> childrenForums) {
        setLists(parentForums, childrenForums);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setLists(List<Forum> parents, List<List<Forum>> children) {
        // Nulls become empty lists, so the adapter's size calls never see null. The given lists
        // are kept by reference, not copied.
        parentForums = parents != null ? parents : new ArrayList<Forum>();
        childrenForums = children != null ? children : new ArrayList<List<Forum>>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!givenLists) {
            loadTabForums();
        }
        listView = new ExpandableListView(getActivity());
        adapter = new ForumsAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks the tap as handled.
                open(adapter.getChild(groupPosition, childPosition));
                return true;
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with no sub-forums is itself a forum to open. Returning false for the
                // other groups lets the list expand or collapse them as usual.
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    open(adapter.getGroup(groupPosition));
                    return true;
                }
                return false;
            }
        });
        return listView;
    }

    /** The forums under this tab's top forum: its children as groups, their children as items. */
    private void loadTabForums() {
        Bundle args = getArguments();
        // Without arguments or a "position" key the index is -1, which leaves both lists empty.
        int position = args != null ? args.getInt("position", -1) : -1;
        List<Forum> parents = new ArrayList<Forum>();
        List<List<Forum>> children = new ArrayList<List<Forum>>();
        if (position >= 0 && getActivity() != null) {
            BbsForumsData data = BbsForumsData.getInstance();
            // The navigation is read from the tree on first use, and the root may be null while
            // the tree is not known. In that case the tab stays empty until its view is created
            // again.
            BbsForumsData.NavForum nav = data.getNavForumIndex(getActivity(), position);
            Forum root = data.getRootForum();
            if (nav != null && root != null) {
                // The navigation entry holds the top forum's id as text; it is parsed back to a
                // long to find that forum in the tree.
                List<Forum> forums = data.getChildrenForums(Long.parseLong(nav.getForumIndex()), root);
                if (forums != null) {
                    for (Forum forum : forums) {
                        parents.add(forum);
                        // A forum without children still gets an empty list, so there is exactly
                        // one entry per group.
                        children.add(forum.getChildren() != null ? forum.getChildren() : new ArrayList<Forum>());
                    }
                }
            }
        }
        if (alphabetNav) {
            sortByName(parents, children);
        }
        setLists(parents, children);
    }

    private static void sortByName(List<Forum> parents, List<List<Forum>> children) {
        // Insertion sort by name that moves a group and its sub-forum list in the same step,
        // keeping them paired. String.compareTo orders by UTF-16 code unit, not by locale. Example
        // with names B, A, C: at i=1, B > A, so A moves to index 0, giving A, B, C. At i=2, B < C,
        // so the inner loop stops.
        for (int i = 1; i < parents.size(); i++) {
            for (int j = i; j > 0 && name(parents.get(j - 1)).compareTo(name(parents.get(j))) > 0; j--) {
                parents.add(j - 1, parents.remove(j));
                children.add(j - 1, children.remove(j));
            }
        }
    }

    private static String name(Forum forum) {
        // A null name counts as the empty string, so it sorts first and shows as a blank row.
        return forum.getPname() == null ? "" : forum.getPname();
    }

    private void open(Forum forum) {
        // Nothing happens once the fragment is detached, as there is no activity to start from.
        if (forum == null || getActivity() == null) {
            return;
        }
        addRecentView(forum);
        Bundle bundle = new Bundle();
        // The post list gets the forum id as text under "bbsId" and the forum name under "title".
        bundle.putString("bbsId", String.valueOf(forum.getPid()));
        bundle.putString("title", forum.getPname());
        IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
    }

    private class ForumsAdapter extends BaseExpandableListAdapter {
        private final Context context;

        ForumsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            return parentForums.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group beyond the end of childrenForums, or one with a null list, counts as having
            // no sub-forums; such a group opens on tap.
            List<Forum> list = groupPosition < childrenForums.size() ? childrenForums.get(groupPosition) : null;
            return list == null ? 0 : list.size();
        }

        @Override
        public Forum getGroup(int groupPosition) {
            return parentForums.get(groupPosition);
        }

        @Override
        public Forum getChild(int groupPosition, int childPosition) {
            return childrenForums.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so ids change whenever the lists
            // are replaced or sorted.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return row(convertView, android.R.layout.simple_expandable_list_item_1, name(getGroup(groupPosition)), parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return row(convertView, android.R.layout.simple_list_item_1, name(getChild(groupPosition, childPosition)), parent);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private View row(View convertView, int layout, String text, ViewGroup parent) {
            // Reuses the recycled row and only resets its text. Both layouts hold a TextView with
            // id android.R.id.text1.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(text);
            return view;
        }
    }
}
