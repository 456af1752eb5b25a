/*
 * Shows up to ten entries from the reading history returned by
 * ReadHistoryUtil.getUnCollectedRead4Size as a list of titles, and reloads them on every onResume.
 * The view is built once in onCreateView, where findViewById and initData bind the PageListView to
 * an adapter. That adapter shares the fragment's readHistories list, so loadHistoryRecord refills
 * it in place. The isChoose argument, set through newInstance and read in onCreate, decides what a
 * tapped row does: either report the id and title to the hosting BbsChooseActivity, or open the
 * forum through BbsUITools.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

import java.util.ArrayList;
import java.util.List;

public class BbsReadHistoryFragment extends Fragment {

    private View mView;
    private PageListView plv_readHistory;
    private List<ReadHistory> readHistories;
    private ReadHistoryAdapter readHistoryAdapter;
    private FrameLayout flayout_loading;

    /**
     * False unless the arguments carry true.
     */
    private boolean isChoose;
    /**
     * The flag travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static BbsReadHistoryFragment newInstance(boolean isChoose) {

        Bundle args = new Bundle();
        args.putBoolean("isChoose", isChoose);
        BbsReadHistoryFragment fragment = new BbsReadHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            isChoose = getArguments().getBoolean("isChoose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mView and reused on later calls, so initView and the
        // adapter setup run once per fragment instance.
        if(mView == null){
            mView = inflater.inflate(R.layout.lib_bbs_read_history_fragment,null);
            initView();
        }else{
            // A reused view may still be attached to its previous container, and a view can have
            // only one parent. removeAllViewsInLayout empties that whole container so mView can be
            // returned again.
            ViewGroup parentViewGroup = (ViewGroup) mView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    private void initView() {
        // Must run first, because initData hands the adapter to plv_readHistory, which is only
        // assigned here.
        findViewById();
        initData();
    }

    private void initData() {
        readHistories = new ArrayList<>();
        // The adapter keeps this same list object, so the later clear and addAll calls in
        // loadHistoryRecord change what it shows.
        readHistoryAdapter = new ReadHistoryAdapter(getActivity(),readHistories);
        plv_readHistory.setAdapter(readHistoryAdapter);
    }

    private void findViewById() {
        plv_readHistory = (PageListView) mView.findViewById(R.id.plv_readHistory);
        flayout_loading = (FrameLayout) mView.findViewById(R.id.flayout_loading);
    }

    private void loadHistoryRecord() {
        flayout_loading.setVisibility(View.VISIBLE);
        // When this returns null or an empty list, the block below is skipped and the rows from
        // the previous load stay on screen.
        List<ReadHistory> lRecords = ReadHistoryUtil.getUnCollectedRead4Size(getActivity());
        if(lRecords!=null && lRecords.size()>0){
            final int size = lRecords.size();
            readHistories.clear();
            // Keeps only the first ten records: with 15 records, indexes 0 to 9 are copied; with
            // 7, all seven are.
            if (size > 10) {
                readHistories.addAll(lRecords.subList(0, 10));
            } else {
                readHistories.addAll(lRecords);
            }
            // Passes the list the adapter already holds, so the visible effect is the
            // notifyDataSetChanged call that redraws the rows.
            readHistoryAdapter.setReadHistories(readHistories);
        }
        flayout_loading.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        loadHistoryRecord();
    }
    private class ReadHistoryAdapter extends BaseAdapter {

        private Context context;
        private List<ReadHistory> readHistories;

        public ReadHistoryAdapter(Context context, List<ReadHistory> readHistories) {
            this.context = context;
            this.readHistories = readHistories;
        }

        public void setReadHistories(List<ReadHistory> readHistories) {
            this.readHistories = readHistories;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return readHistories != null ? readHistories.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return readHistories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ReadHistory readHistory = readHistories.get(position);
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.lib_bbs_read_history_fragment_item, null);
                holder.v_divider = convertView.findViewById(R.id.v_divider);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches are needed because a recycled row keeps the divider state of the row
            // it last showed.
            if(position == 0){
                holder.v_divider.setVisibility(View.VISIBLE);
            }else{
                holder.v_divider.setVisibility(View.GONE);
            }
            String forum = readHistory.getReadTittl();

            // Drops the last two characters when the title ends with either suffix, so a
            // six-character title ending in one shows its first four characters. The click handler
            // still passes the full title.
            if (forum != null && (forum.endsWith("论坛") || forum.endsWith("分会"))) {
                holder.tv_title.setText(forum.substring(0, forum.length() - 2));
            } else {
                holder.tv_title.setText(readHistory.getReadTittl());
            }
            // A new listener is set on every bind so a recycled row reports its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isChoose is true, the host activity must be a BbsChooseActivity,
                    // because the next line casts to it.
                    if (isChoose) {
                        ((BbsChooseActivity) getActivity()).setBbsId(readHistories.get(position).getReadId(), readHistories.get(position).getReadTittl());
                    } else {
                        BbsUITools.startForumActivity(getActivity(), readHistories.get(position).getReadId(), readHistories.get(position).getReadTittl(), true, LibConfig.BBS_SQUARE, 0);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            View v_divider;
            TextView tv_title;
        }

    }
}
