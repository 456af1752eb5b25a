/*
 * Shows recommended entries, pinned top entries, ads and two string markers ("Refresh" and
 * "GuessYouLike") in one ListView. Every addDataToHead or addDataToFoot call rebuilds the flat
 * list mData from mRsData through addData and then notifies the list. getItemViewType maps each
 * item to one of 12 row types, and getView creates the matching view and binds it through
 * IRecommand.setData. As the scroll listener, it logs an event for each new url the first time it
 * is seen, passes scrolling on to the activity, and asks the fragment to play or pause video. Ad
 * view counts are sent at once while the fragment is visible; otherwise they are queued until
 * notifyAdViewCount runs.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.ui.GuessYouLikeView;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandData.RsDataEntity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommandAdapter extends BaseAdapter implements OnScrollListener {

	private Context mContext;
	/**
	 * Every entry received so far, in display order; addData rebuilds mData from this list.
	 */
	private List<RsDataEntity> mRsData = new ArrayList<RsDataEntity>();
	/**
	 * The rendered list. It mixes RsDataEntity, InfoData and String marker items, and ListView
	 * positions minus the header count index into it.
	 */
	private List<Object> mData = new ArrayList<Object>();
	/**
	 * Urls already reported from onScroll, so each url is logged once for the life of this
	 * adapter; contains is a linear search.
	 */
	private List<String> hasViewData = new ArrayList<String>();
	private List<InfoData> mAdData;
	/**
	 * Ads that were bound while the fragment was hidden. As a Set, repeated binds collapse
	 * according to InfoData equality.
	 */
	private Set<InfoData> adViewCountToDo = new HashSet<InfoData>();
	private int scrollState;
	private RecommandFragment mFragment;
	protected GuessYouLikeView mLikeView;
	private NotInterestWindow mWindow;
	/**
	 * Index in mData of the "Refresh" marker placed by addDataToHead; 0 means no marker has been
	 * placed.
	 */
	private int mRefreshIndex;
	private ArrayList<RsDataEntity> mTopData;

	RecommandAdapter(Context context, RecommandFragment fragment) {
		mContext = context;
		mFragment = fragment;
		// Ads are read once here; a null list means no ads and no "GuessYouLike" row in any
		// rebuild.
		mAdData = InfoData.parseHomeInfoData();
		mWindow = new NotInterestWindow(context, this);
		mLikeView = new GuessYouLikeView(context);
	}

	/**
	 * Called from the fragment's onDestroy so that the cached entries can be restored in
	 * onFailure.
	 */
	public String rsDataToJson() {
		List<RsDataEntity> rsData = null;
		if(mRsData != null){
			// With 25 entries, subList(0, 20) saves entries 0 to 19, which is 20 items. With 20 or
			// fewer, all entries are saved.
			if(mRsData.size() > 20){
				rsData = mRsData.subList(0, 20);
				return JsonUtils.toJson(rsData);
			} else {
				return JsonUtils.toJson(mRsData);
			}
		}
		return null;
	}

	/**
	 * Prepends a refreshed page and puts the marker right after its last entry. For example, with
	 * 3 new entries and no top entries or ads, the new entries fill 0..2 and the marker goes to 3.
	 */
	public void addDataToHead(List<RsDataEntity> data) {
		if (data != null && data.size() > 0) {
			RsDataEntity lastData = data.get(data.size() - 1);
			mRsData.addAll(0, data);
			addData();
			mRefreshIndex = mData.indexOf(lastData) + 1;
			// addData cleared mData, so the marker from an earlier refresh is gone and only this
			// one remains.
			mData.add(mRefreshIndex, "Refresh");
			notifyDataSetChanged();
		}
	}

	/**
	 * addData drops the marker, so it is put back at the index recorded by the last head insert.
	 */
	public void addDataToFoot(List<RsDataEntity> data) {
		if (data != null && data.size() > 0) {
			mRsData.addAll(data);
			addData();
			if(mRefreshIndex != 0)
				mData.add(mRefreshIndex, "Refresh");
			notifyDataSetChanged();
		}
	}

	public void setTopData(ArrayList<RsDataEntity> topData) {
		this.mTopData = topData;
	}

	/**
	 * Guide types s/t/b/v give 0–3. Ad types 1, 0, 2, 3, 4 and 5 give 4, 5, 8, 9, 10 and 11. The
	 * Refresh and GuessYouLike markers give 6 and 7. Anything else falls to BaseAdapter's 0.
	 */
	@Override
	public int getItemViewType(int position) {
		Object object = mData.get(position);
		if (object instanceof RsDataEntity) {
			String type = ((RsDataEntity) object).getGuide_type();
			if ("s".equals(type)) {
				return 0;
			}else if ("t".equals(type)) {
				return 1;
			}else if ("b".equals(type)) {
				return 2;
			} else if ("v".equals(type)) {
				return 3;
			}
		} else if(object instanceof InfoData) {
			switch (((InfoData) object).getAdType()){
				case 2:
					return 8;
				case 3:
					return 9;
				case 4:
					return 10;
				case 5:
					return 11;
				case 0:
					return 5;
				case 1:
					return 4;
			}
		} else {
			if("Refresh".equals(object)){
				return 6;
			} else if("GuessYouLike".equals(object)){
				return 7;
			}

		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {

		// Must be greater than the largest type returned (11), because ListView recycles views per
		// type.
		return 12;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView already has this position's type, so only the binding below runs
		// for it.
		if (convertView == null) {
			switch (getItemViewType(position)) {
			case 0:
				convertView = RecommandView0.newInstance(mContext, this);
				break;
			case 1:
				convertView = RecommandView1.newInstance(mContext, this);
				break;
			case 2:
				convertView = RecommandView2.newInstance(mContext, this);
				break;
			case 3:
				convertView = RecommandView3.newInstance(mContext, this);
				break;
			case 4:
				convertView = new RecommandView4(mContext);
				break;
			case 5:
				convertView = new RecommandView5(mContext);
				break;
			case 6:
				convertView = View.inflate(mContext, R.layout.recommand_refresh_view, null);
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mFragment.refreshList();
						Mofang.onExtEvent(v.getContext(), 8585, "event", null, 0, null, null, null);
					}
				});
				break;
			case 7:
				// One shared instance; each rebuild inserts at most one "GuessYouLike" marker, so
				// it never appears twice.
				convertView = mLikeView;
				break;
			case 8:
				convertView = new AdGroupView(mContext);
				break;
			case 9:
				convertView = new AdVideoView(mContext);
				break;
			case 10:
				convertView = new AdTitleView(mContext);
				break;
			case 11:
				convertView = new AdScrollView(mContext);
				break;
			default:
				convertView = RecommandView0.newInstance(mContext, this);
				break;
			}
		}
		// Marker strings fall through the binding below unchanged; only entry and ad rows receive
		// data.
		Object object = mData.get(position);
		boolean isTop = false;
		if (object instanceof RsDataEntity) {
			// An entry counts as top when equalsR matches it against any element of mTopData.
			if (mTopData != null && mTopData.size() > 0) {
				for (int i = 0; i < mTopData.size(); i++) {
					RsDataEntity rsDataEntity = (RsDataEntity) mTopData.get(i);
					if(rsDataEntity.equalsR(object)){
						isTop = true;
						break;
					}
				}
			}
			((IRecommand) convertView).setData(object, mTopData != null && isTop);
		} else if(object instanceof InfoData) {
			((IRecommand) convertView).setData(object, false);
			// Ad impressions count only while the fragment is shown to the user; hidden binds are
			// deferred to notifyAdViewCount.
			if(mFragment != null && mFragment.getUserVisibleHint()){
				viewCount((InfoData) object);
			} else {
				adViewCountToDo.add((InfoData) object);
			}
		}
		return convertView;
	}

	/**
	 * Rebuild order is entries, then top entries, then the GuessYouLike marker, then ads. Each
	 * step's insert indices count against the list as grown so far.
	 */
	private void addData() {
		mData.clear();
		mData.addAll(mRsData);
		// Top entry i goes to index i, and one with a null id is skipped. With two top entries
		// where the first id is null, the second still goes to index 1.
		if(mTopData != null){
			for (int i = 0; i < mTopData.size(); i++) {
				String id = mTopData.get(i).getId();
				if(id != null)
					mData.add(i, mTopData.get(i));
			}
		}
		// The marker needs more than 6 items, a showing like view and a non-null ad list; it lands
		// at index 5.
		if(mData.size() > 6 && mLikeView.isShow())
			if(mAdData != null){
				mData.add(5, "GuessYouLike");
			}
		if(mAdData == null)
			return;
		// seq is 1-based and ads are inserted in list order, each shifting later items. With 12
		// items, seq 3 goes to index 2 and seq 13 appends, giving 13 items; a following ad with
		// seq 15 is skipped.
		for (InfoData ad : mAdData) {
			int seq = ad.getSeq();
			if (seq <= mData.size()) {
				mData.add(seq - 1, ad);
			}
		}
	}

	/**
	 * Removing from mRsData as well keeps the next addData rebuild from bringing the item back.
	 */
	public void removeData(Object object) {
		if (mData.remove(object)) {
			mRsData.remove(object);
			notifyDataSetChanged();
		}
	}

	public NotInterestWindow getWindow() {
		return mWindow;
	}

	/**
	 * Stored state gates the per-child activity callback in onScroll.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// When the user starts dragging while position 1 is on screen, video playback is
		// requested.
		if(scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			if (view.getFirstVisiblePosition() <= 1 && view.getLastVisiblePosition() >= 1) {
				mFragment.playVideo();
			}
		}
	}
	/**
	 * Last first-visible position that triggered play or pause, so each move to 1 or 2 acts once.
	 */
	private int itemIndex;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//判断列表是否滑到了刷新位置
		if(mRefreshIndex != 0 && firstVisibleItem + visibleItemCount >= mRefreshIndex + ((ListView)view).getHeaderViewsCount() && firstVisibleItem <= mRefreshIndex + ((ListView)view).getHeaderViewsCount()) {
			((MainTabActivity) mFragment.getActivity()).refreshState();
		}
		// Child slot i maps to mData index firstVisibleItem + i − header count. With 1 header,
		// first visible 3 and 5 visible, slots 1..4 map to 3..6; the size check skips rows past
		// mData, such as a footer.
		int headViewCount = ((ListView)view).getHeaderViewsCount();
		for (int i = headViewCount; i < visibleItemCount; i++) {
			if(firstVisibleItem + i - headViewCount < mData.size()){
				Object object = mData.get(firstVisibleItem + i - headViewCount);
				if(object instanceof RecommandData.RsDataEntity && !hasViewData.contains(((RsDataEntity) object).getUrl())) {
					Mofang.onExtEvent(mContext, 8586, "event", ((RsDataEntity)object).getUrl(), 0, null, null, "uid=" + Env.deviceId);
					hasViewData.add(((RsDataEntity) object).getUrl());
				}
			}
		}
		// While scrolling, each child is offered to the activity until one call returns true.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			for (int i = 0; i < view.getChildCount(); i++) {
				View v = view.getChildAt(i);
				boolean result = ((DalbeliaMainTabActivity) mContext).onListScroll(view,v);
				if (result) break;
			}
		}
		// First visible reaching 2 pauses the video and returning to 1 resumes it.
		if(firstVisibleItem == 2 && firstVisibleItem != itemIndex){
			mFragment.pauseVideo();
			itemIndex = firstVisibleItem;
		} else if(firstVisibleItem == 1 && firstVisibleItem != itemIndex) {
			mFragment.playVideo();
			itemIndex = firstVisibleItem;
		}
	}

	/**
	 * Called by the fragment when it becomes visible; clearing afterwards means each queued ad is
	 * counted once per flush.
	 */
	void notifyAdViewCount(){
		for (InfoData data : adViewCountToDo) {
			viewCount(data);
		}
		adViewCountToDo.clear();
	}

	/**
	 * Fires the ad's view and 3D counters and its view-count uris through AdUtils.
	 */
	private void viewCount(InfoData data){
		AdUtils.incCounterAsyn(data.getViewCounter());
		AdUtils.incCounterAsyn(data.getView3dCounter());
		AdUtils.excuAdCount(data.getVcArrUris());
	}
}
