/*
 * Lists up to ten recently read forums and lets the user pick one. The root view is inflated once
 * and cached in mView. initView binds the list to an adapter that starts empty. Each onResume
 * reloads entries from ReadHistoryUtil into the shared readHistories list. A tap either passes the
 * forum id and title to the hosting MyPostCopyChooseActivity, when isChoose is set, or opens that
 * forum's page.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostCopyChooseActivity;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 最近阅读
 */

public class BbsReadHistoryFragment extends Fragment {

    /**
     * Owned by the fragment, and the adapter is given this same object, so loadHistoryRecord fills
     * it in place.
     */
    private List<ReadHistory> readHistories;    //浏览记录
    private ReadHistoryAdapter readHistoryAdapter;
    private PageListView plv_readHistory;
    private FrameLayout flayout_loading;
    private View mView;
    /**
     * Picks what a row tap does: true hands the choice to the hosting activity, false opens the
     * forum.
     */
    private boolean isChoose;

    /**
     * The system uses this to recreate the fragment, so isChoose then comes back only from the
     * arguments.
     */
    public BbsReadHistoryFragment(){

    }

    /**
     * The flag goes into the arguments too, so it survives the system's recreation through the
     * no-argument constructor; onCreate reads it back.
     */
    public BbsReadHistoryFragment(boolean isChoose){
        this.isChoose = isChoose;
        Bundle args = new Bundle();
        args.putBoolean("isChoose", isChoose);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores isChoose after recreation, when the boolean constructor is not called; with no
        // arguments it stays false.
        if (getArguments() != null) {
            isChoose = getArguments().getBoolean("isChoose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused on later view creations so the list and adapter built in
        // initView survive. A view can have only one parent, so the old parent is emptied of all
        // its children before the view is returned again.
        if (mView == null){
            mView = inflater.inflate(R.layout.lib_bbs_read_history_fragment, null);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    /**
     * Views must be looked up before initData, which hands plv_readHistory its adapter.
     */
    private void initView(){
        findViewById();
        initData();
    }

    private void initData(){
        readHistories = new ArrayList<>();
        readHistoryAdapter = new ReadHistoryAdapter(getActivity(), readHistories);
        plv_readHistory.setAdapter(readHistoryAdapter);
    }

    private void findViewById(){
        plv_readHistory = (PageListView) mView.findViewById(R.id.plv_readHistory);
        flayout_loading = (FrameLayout) mView.findViewById(R.id.flayout_loading);
    }

    /**
     * Called from onResume on each resume. If the util returns null or an empty list, the entries
     * shown before stay as they are.
     */
    private void loadHistoryRecord() {
        flayout_loading.setVisibility(View.VISIBLE);
        List<ReadHistory> readHistoryList = ReadHistoryUtil.getUnCollectedRead4Size(getActivity());
        if (readHistoryList != null && readHistoryList.size() > 0){
            int readHistoryListSize = readHistoryList.size();
            readHistories.clear();
            // subList(0,10) takes indices 0 to 9, so with 15 stored entries the last five are
            // dropped.
            if (readHistoryListSize > 10){
                readHistories.addAll(readHistoryList.subList(0,10));
            } else {
                readHistories.addAll(readHistoryList);
            }

            // This is the same list the adapter already holds, so the effect that matters is
            // notifyDataSetChanged.
            readHistoryAdapter.setReadHistories(readHistories);
        }
        flayout_loading.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistoryRecord();
    }

    /**
     * The readHistories field shadows the fragment's, but both refer to one list after initData.
     */
    private class ReadHistoryAdapter extends BaseAdapter {
        private Context context;
        private List<ReadHistory> readHistories;

        public ReadHistoryAdapter(Context context, List<ReadHistory> readHistories){
            this.context = context;
            this.readHistories = readHistories;
        }

        public void setReadHistories(List<ReadHistory> readHistories){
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
            ViewHolder holder;
            ReadHistory readHistory = readHistories.get(position);
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.lib_bbs_read_history_fragment_item, null);
                holder.v_divider = convertView.findViewById(R.id.v_divider);
                holder.tv_title =  (TextView)convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            // Only the first row shows the divider, and the else branch resets recycled rows that
            // once sat at position 0.
            if(position == 0){
                holder.v_divider.setVisibility(View.VISIBLE);
            }else {
                holder.v_divider.setVisibility(View.GONE);
            }

            String bbsName = readHistory.getReadTittl();
            // Strips a trailing two-character 论坛 or 分会 for display only, e.g. an eight-character
            // title ending in 论坛 shows its first six. The click handler still passes the full
            // title.
            if (bbsName != null && (bbsName.endsWith("论坛") || bbsName.endsWith("分会"))) {
                holder.tv_title.setText(bbsName.substring(0, bbsName.length() - 2));
            } else {
                holder.tv_title.setText(bbsName);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In choose mode the hosting activity must be a MyPostCopyChooseActivity, or
                    // the cast throws ClassCastException.
                    if (isChoose){
                        ((MyPostCopyChooseActivity) getActivity()).setBbsId(readHistories.get(position).getReadId(), readHistories.get(position).getReadTittl());
                    } else {
                        BbsUITools.startForumActivity(getActivity(), readHistories.get(position).getReadId(), readHistories.get(position).getReadTittl(),true, LibConfig.BBS_SQUARE);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder{
            TextView tv_title;
            View v_divider;
        }
    }

}
