/*
 * Shows one favorites list, forum or post, chosen by the fragmenttag argument, and holds deletions
 * back until a sync. initData loads from the server through BBSService when
 * FavorateService.contentType is 0, otherwise from the local store through CollectService. Both
 * reply to favaroteHandler, which fills forumList and refreshes the adapter. The activity posts
 * codes to updateListViewhandler, which is also handed to the adapter. A delete moves an item from
 * forumList to removeForumList, a sync sends removeForumList to the server or local store, and
 * SYCHRO_COMPLETED clears it.
 */
package cn.com.fentara.android.browser.module.favorate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.bbs.BBSService;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FavoratePostsFragment extends BaseFragment {
	protected static final String TAG = "FavoratePostsFragment";
	/**
	 * The adapter is built on this same list, so it must be changed in place and never reassigned,
	 * followed by notifyDataSetChanged.
	 */
	private List<Favorate> forumList;
	/**
	 * Holds items deleted from the screen until a sync finishes; only SYCHRO_COMPLETED empties it.
	 */
	private List<Favorate> removeForumList;
	private FavoratePostsAdapter adapter;
	/**
	 * Set after a detail screen is opened; while true, onResume reloads the list and onCreateView
	 * skips its own load.
	 */
	private boolean openFavoratePage = false;
	private String fragmentTag;
	private boolean isFirstTimeLoad;//判断是否第一次加载
	private TextView noDataShowView;
	private ListView listView;
	/**
	 * Keeps the no-data text hidden while a request is pending.
	 */
	private boolean isLoading = false;
	private ProgressBar progressBar;//进度条

	/**
	 * 验证登录状态
	 *
	 * @return
	 */
	private boolean CheckLogin() {
		// Refreshes the stored state before reading contentType, whose value 0 selects server
		// mode.
		FavorateService.initDateState(getActivity());
		if (FavorateService.contentType == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * position must be a valid index into forumList; the item is queued for sync before it leaves
	 * the visible list.
	 */
	private void deleteDate(int position){
		removeForumList.add(forumList.get(position));
		forumList.remove(position);
		adapter.notifyDataSetChanged();
	}
	
	private void handleNodata(){
		// For example, an empty list after a finished load shows the text, while an empty list
		// during loading keeps it hidden.
		if(forumList.size() == 0 && !isLoading){
			noDataShowView.setVisibility(View.VISIBLE);
		}else{
			noDataShowView.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}
	
	Handler updateListViewhandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case FavorateMainActivity.UPDATE_ALL_FRAGMENT:
				if (adapter != null) {
					handleNodata();
				}
				break;
			case FavorateMainActivity.SYCHRO_SPACIAL_FRAGEMENT:
				// 与服务器同步资讯
				if (getActivity() != null) {
					FavorateService.initDateState(getActivity());
				}
				if (FavorateService.contentType == 0) {
					CollectService.synchro(removeForumList, getActivity(),updateListViewhandler);
				} else {
					CollectService.synchroLocalDate(removeForumList, updateListViewhandler);
				}
				break;
			case FavorateMainActivity.SYCHRO_COMPLETED:
				removeForumList.clear();
				break;
			case FavorateMainActivity.DELETE_POSTS_MESSAGE:
				// arg1 carries the list position of the item to remove.
				int arg = msg.arg1;
				deleteDate(arg);
			default:
				break;
			}
		};
	};
	
	public Handler getUpdateListViewhandler(){
		return updateListViewhandler;
	}
	
	/**
	 * Code -1 brings a local List in obj and appends it, code 0 brings server JSON and replaces
	 * the list, and code 1 falls back to a local load.
	 */
	Handler favaroteHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			try {
				super.handleMessage(msg);
				switch (msg.what) {
				case -1:
					@SuppressWarnings("unchecked")
					List<Favorate> list = (List<Favorate>)msg.obj;
					isLoading = false;
					progressBar.setVisibility(View.GONE);
					if(list != null){
						forumList.addAll(list);
						isFirstTimeLoad = false;
						handleNodata();
					}
					break;
				case 0:
					String favorationContent = (String) msg.obj;
					forumList.clear();
					// Type 2 parses forum entries and type 3 post entries; any other tag leaves
					// the list empty.
					if("论坛".equals(fragmentTag)){
						forumList.addAll(BBSService.getFavorateListFromJson(favorationContent, 2));//论坛列表
					}else if("帖子".equals(fragmentTag)){
						forumList.addAll(BBSService.getFavorateListFromJson(favorationContent, 3));//帖子列表
					}
					Log.d("yzh", "forumList.size() = " + forumList.size());
					isFirstTimeLoad = false;
					progressBar.setVisibility(View.GONE);
					isLoading = false;
					handleNodata();
					break;
				case 1:
					loadFromLocal();
					break;
				default:
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				isLoading = false;
				progressBar.setVisibility(View.GONE);
				handleNodata();
			}
		};
	};
	
	private void loadFromLocal(){
		// Cleared here because the -1 reply appends rather than replaces.
		forumList.clear();
		if("论坛".equals(fragmentTag)){
			CollectService.getFavorateListFromDb(favaroteHandler, 2);//论坛列表
		}else if("帖子".equals(fragmentTag)){
			CollectService.getFavorateListFromDb(favaroteHandler, 3);//帖子列表
		}
	}
	
	public void initData(){
		// The spinner and isLoading are set before the request so handleNodata hides the empty
		// text until the reply arrives.
		progressBar.setVisibility(View.VISIBLE);
		isLoading = true;
		if(CheckLogin()){
			if("帖子".equals(fragmentTag)){
				BBSService.sGetFavorateList(favaroteHandler, getActivity(), true);
			}else{
				BBSService.sGetFavorateList(favaroteHandler, getActivity(), true);
			}
		}else{
			loadFromLocal();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forumList = new ArrayList<Favorate>();
		removeForumList = new ArrayList<Favorate>();
		adapter = new FavoratePostsAdapter(getActivity(), forumList, updateListViewhandler);
		fragmentTag = getArguments().getString("fragmenttag");
		isFirstTimeLoad = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, no view is built and nothing loads.
		if (container == null) {
			return null;
		}
		View view = inflater.inflate(R.layout.app_favorate_listview, container,
				false);
		drawable = view.getBackground();
		progressBar = (ProgressBar) view.findViewById(R.id.app_progress_bar);
		progressBar.setVisibility(View.GONE);
		noDataShowView = (TextView)view.findViewById(R.id.favorites_nodata_show);
		listView = (ListView) view.findViewById(R.id.favorites_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks do nothing in edit mode; a post opens its thread from the id and title,
				// and a forum opens its post list by bbsId only when that id is present.
				if("帖子".equals(fragmentTag)){//帖子
					if(!FavorateMainActivity.isEditing()){
						if(!FavorateMainActivity.isEditing() && !FavorateMainActivity.isEditing()){
							Favorate favorate = forumList.get(position); 
							Posts posts = new Posts(favorate.getId(),favorate.getTitle());
							Bundle bundle = new Bundle();
							bundle.putSerializable("posts", posts);
							IntentUtils.startActivity(getActivity(), AutoBbsPostsActivity.class, bundle);
							openFavoratePage = true;
						}
					}
				}else if("论坛".equals(fragmentTag)){//论坛
					if(!FavorateMainActivity.isEditing()){
						if(!FavorateMainActivity.isEditing() && !FavorateMainActivity.isEditing() && !FavorateMainActivity.isEditing()){
							Favorate favorate = forumList.get(position); 
							if(favorate != null && favorate.getId() != null){
								Bundle bundle = new Bundle();
								bundle.putString("bbsId", favorate.getId());
								IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
								openFavoratePage = true;
							}
						}
					}
				}
			}
		});
		// For example, a first creation (isFirstTimeLoad true, openFavoratePage false) loads,
		// while a recreated view during edit mode after a load does not, which keeps pending
		// removals off the screen.
		if((isFirstTimeLoad || !FavorateMainActivity.isEditing()) && !openFavoratePage){
			initData();
		}
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads after returning from a detail screen, because the favorites may have changed
		// there.
		if(openFavoratePage){
			initData();
		}
	}
}
