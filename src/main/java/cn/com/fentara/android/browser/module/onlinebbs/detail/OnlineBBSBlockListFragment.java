/*
 * Shows the children of one forum, passed in the "forum" argument, as a tree flattened into a
 * single list. Clicking a row that has a children list toggles it: expanding splices its children
 * in right after it, and collapsing drops every row shown beneath it. Both rebuild the list, store
 * it back as the root forum's children and refresh the adapter. Clicking a leaf opens the post
 * list for that board. onCreate must read the arguments and build the adapter before onCreateView,
 * since initView uses both.
 */
package cn.com.fentara.android.browser.module.onlinebbs.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import java.util.ArrayList;
import java.util.List;

public class OnlineBBSBlockListFragment extends BaseMultiImgFragment{

	private OnLineBBSBlockListListVieAdapter adapter;
	private Forum forum;
	private ListView listView;
	
	private void getData(){
		Bundle bundle = this.getArguments();
		if(bundle != null){
			// Stays null when the argument is missing, which leaves the list empty.
			forum = (Forum) bundle.get("forum");
		}
	}
	
	private void initView(View view){
		listView = (ListView) view.findViewById(R.id.online_bbs_listview);
		listView.setAdapter(adapter);
		if(forum != null && forum.getChildren() != null){
			adapter.setDataList(forum.getChildren()).notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the flattened list, which is the same list the adapter
				// shows.
				setClickItem(position);
			}
		});
	}
	
	/**
	 * 处理父节点点击获取子节点数据
	 * @param position
	 */
	private void setClickAddItem(int position){
		List<Forum> items = new ArrayList<Forum>();
		int count = forum.getChildren().size();
		// orderCurrnet always equals items.size(), so each add appends. For children [A, B, C]
		// where B holds [b1, b2], expanding position 1 yields [A, B, b1, b2, C].
		int orderCurrnet = 0;
		for (int itemCurrent = 0; itemCurrent < count; itemCurrent++) {
			if(itemCurrent == position){
				items.add(orderCurrnet++, forum.getChildren().get(itemCurrent));
				int countChildren = forum.getChildren().get(itemCurrent).getChildren().size();
				for (int childrenNodeCurrent = 0; childrenNodeCurrent < countChildren; childrenNodeCurrent++) {
					items.add(orderCurrnet++,forum.getChildren().get(itemCurrent).getChildren().get(childrenNodeCurrent));
				}
			}else {
				items.add(orderCurrnet++, forum.getChildren().get(itemCurrent));
			}
		}
		forum.setChildren(items);
		adapter.setDataList(forum.getChildren()).notifyDataSetChanged();
	}
	
	/**
	 * 处理点击事件
	 * @param position
	 */
	private void setClickItem(int position){
		if(forum != null && forum.getChildren() != null){
			// Positions past the end of the current flat list are ignored.
			if(position < forum.getChildren().size()){
				if(forum.getChildren().get(position).getChildren() != null){
					setClickItemHasChildren(position);
				}else {
					setClickItemNoChildren(position);
				}
			}
		}
	}
	
	/**
	 * 处理点击有子节点 展开或收起子节点
	 * @param position
	 */
	private void setClickItemHasChildren(int position){
		if(forum.getChildren().get(position).getChildren() != null){
			// The click flag is flipped before the list is rebuilt, so the adapter draws the new
			// expand or collapse icon on refresh.
			if(!forum.getChildren().get(position).getClick()){
				forum.getChildren().get(position).setClick(true);
				setClickAddItem(position);
			}else {
				forum.getChildren().get(position).setClick(false);
				setClickReduceItem(position);
			}
		}
	}
	
	/**
	 * 处理点击没有子节点跳转到贴子列表
	 * @param position
	 */
	private void setClickItemNoChildren(int position){
		// A leaf needs a non-empty name and a positive pid to open the post list; otherwise a
		// short toast is shown instead.
		if(forum.getChildren().get(position).getPname() != null && !"".equals(forum.getChildren().get(position).getPname())
				&& forum.getChildren().get(position).getPid() > 0){
			Bundle b = new Bundle();
			b.putString("forumName", forum.getChildren().get(position).getPname());
			// The pid is passed as a string under "bbsId", next to the board name under
			// "forumName".
			b.putString("bbsId", String.valueOf(forum.getChildren().get(position).getPid()));
			IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, b);
		}else {
			SimpleToast.show(getActivity(), "暂无相关帖子", 0);
		}
	}
	
	/**
	 * 处理父节点点击移除子节点数据
	 * @param position
	 */
	private void setClickReduceItem(int position){
		List<Forum> items = new ArrayList<Forum>();
		int count = forum.getChildren().size();
		int orderCurrnet = 0;
		for (int itemCurrent = 0; itemCurrent < count; itemCurrent++) {
			if(itemCurrent == position){
				items.add(orderCurrnet++, forum.getChildren().get(itemCurrent));
				// Skips every row shown under the parent, including those of expanded sub-items,
				// which relies on those rows sitting directly after it. For example, [A, B, b1, b2, C]
				// collapsing at position 1 becomes [A, B, C].
				itemCurrent += countVisibleRows(forum.getChildren().get(itemCurrent));
			}else {
				items.add(orderCurrnet++, forum.getChildren().get(itemCurrent));
			}
		}
		forum.setChildren(items);
		adapter.setDataList(forum.getChildren()).notifyDataSetChanged();
	}

	/**
	 * Counts the rows currently shown under node: one per direct child plus, recursively, the rows
	 * of each expanded child. It also clears each expanded child's flag, so that child starts
	 * collapsed when shown again. If B holds [b1, b2] and b1 is expanded with [x], it returns 3.
	 */
	private int countVisibleRows(Forum node){
		int rows = 0;
		if(node.getChildren() != null){
			for (Forum child : node.getChildren()) {
				rows++;
				if(child.getClick()){
					child.setClick(false);
					rows += countVisibleRows(child);
				}
			}
		}
		return rows;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getData runs before the adapter is built so that initView finds forum already set.
		getData();
		adapter = new OnLineBBSBlockListListVieAdapter(getActivity());
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.online_bbs_has_only_listview_fragment, null);
		initView(view);
		return view;
	}



}
