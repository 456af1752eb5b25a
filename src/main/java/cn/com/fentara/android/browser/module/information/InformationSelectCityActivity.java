/*
 * Shows a list of cities, saves the tapped one through ChannelUtils.setSelectedCity, then closes
 * the screen. The boolean extra "is_product" picks the mode. In product mode the list is fetched
 * as JSON for productId into citys. Otherwise it is read from ChannelUtils channel index 3 into
 * citylList. CityAdapter and the click listener both branch on the same flag, so a row position
 * always indexes the list being shown. The stored selection is read once and used to highlight the
 * row whose name matches it.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.LocationUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import java.util.List;

import org.json.JSONObject;

public class InformationSelectCityActivity extends BaseFragmentActivity {
	public static final int INFORMATION_ARTICLE = 1;
	private String productId;
	private ListView listView;
	private List<CityInfo> citys;
	private List<Channel> citylList;
	private TextView tittle;
	private ImageView backImg;
	private boolean is_product = false;
	private FrameLayout backImageView;
	private CityAdapter inforAdapter;
	private ChannelUtils.SelectedCity selectCity;
	private FrameLayout topbannerLayout;
	/**
	 * On success the parsed list replaces citys and the adapter is invalidated so rows are rebuilt
	 * from it. On failure only a short toast is shown, and with citys still null the list keeps
	 * reporting zero rows.
	 */
	private AsyncDownloadUtils.JsonHttpHandler getInforHandler = new AsyncDownloadUtils.JsonHttpHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			SimpleToast.show(InformationSelectCityActivity.this, "城市信息加载失败",
					Toast.LENGTH_SHORT);

		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			if (response != null) {
				citys = LocationUtils.citySwitchHandleJSON(response);
				inforAdapter.notifyDataSetInvalidated();
			}
		}
	};

	/**
	 * Builds the request from productId plus fixed JSON and area query parameters, with caching
	 * set by CacheParams. The result arrives later in getInforHandler.
	 */
	private void loadData() {
		AsyncDownloadUtils.getJson(InformationSelectCityActivity.this,
				Interface.PRODUCT_SELECT_CITY_URL + productId
						+ "?fmt=json&area=true", new CacheParams(
						1, 60 * 60, true),
				getInforHandler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_select_city_activity);
		Intent intent = this.getIntent();
		// A missing extra defaults to false, so the screen falls back to channel mode.
		is_product = intent.getBooleanExtra("is_product", false);
		productId = intent.getStringExtra("productId");
		// Runs after the extras are read because it picks the saved-selection key from is_product.
		// It also attaches the adapter before any list data exists.
		updateListView();
		if(is_product){
			loadData();
		}else{
			citylList = ChannelUtils.getClientChannelByIndex(this, 3);
		}
		SkinUtils.setTopBannerSkin(InformationSelectCityActivity.this,
				topbannerLayout, "app_top_banner_layout_background.png");
		SkinUtils.setSkin4Src(InformationSelectCityActivity.this, backImg,
				"app_back_white.png");

	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "资讯-城市选择");
	}

	/**
	 * Looks up the views, loads the saved selection for the current mode, wires the row and back
	 * listeners, and attaches a new CityAdapter. The key "information_ctiy" is used exactly as
	 * written here and in the click handler, so both must stay identical.
	 */
	public void updateListView() {
		listView = (ListView) findViewById(R.id.information_select_city_list);
		backImageView = (FrameLayout) findViewById(R.id.app_page_back);
		topbannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("城市选择");
		backImg = (ImageView) findViewById(R.id.app_back_btn);
		// The selection is read only here, so row highlighting reflects the choice made when the
		// screen opened. A tap closes the screen instead of refreshing the highlight.
		if(is_product){
			selectCity = ChannelUtils.getSelectedCity(
					InformationSelectCityActivity.this, "product_city");
		}else{
			selectCity = ChannelUtils.getSelectedCity(
					InformationSelectCityActivity.this, "information_ctiy");
		}
		// Saves the tapped row's id and name under the mode's key, passing empty strings for the
		// last two arguments, then leaves through onBackPressed.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long itemId) {
				if(is_product){
					String name = citys.get(position).getCity();
					String id = citys.get(position).getId();
					ChannelUtils.setSelectedCity(
							InformationSelectCityActivity.this,
							"product_city", id, name, "", "");
				}else{
					String CityName = citylList.get(position).getChannelName();
					// Concatenating with an empty string turns the channel id into text, e.g. 12
					// becomes "12".
					String CityID = citylList.get(position).getChannelId() + "";
					Log.v("wb", "cityid:"+CityID+"   cityName:"+CityName);
					
					ChannelUtils.setSelectedCity(
							InformationSelectCityActivity.this,
							"information_ctiy", CityID, CityName, "", "");
				}
				onBackPressed();
			}
		});

		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		inforAdapter = new CityAdapter(this);
		listView.setAdapter(inforAdapter);
	}

	/**
	 * Exposes whichever list matches is_product. getItem and getItemId both return the position,
	 * and recycled rows keep their child views in a ViewHolder stored as the view tag.
	 */
	class CityAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;

		public CityAdapter(Activity activity) {
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, e.g. while the product JSON has not arrived yet.
			if(is_product){
				return (citys == null) ? 0 : citys.size();
			}else{
				return (citylList == null) ? 0 : citylList.size();
			}

		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder = null;
			// A new row is inflated and its children are cached once. A recycled row reuses the
			// cached holder, so findViewById is not repeated.
			if (view == null) {
				viewHolder = new ViewHolder();
				view = inflater.inflate(
						R.layout.online_product_sort_list_item, null);
				viewHolder.layout = (RelativeLayout) view
						.findViewById(R.id.product_sort_layout);
				viewHolder.sortName = (TextView) view
						.findViewById(R.id.sort_name);
				viewHolder.sortImg = (ImageView) view
						.findViewById(R.id.sort_tag);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			if(is_product){
				viewHolder.sortName.setText(citys.get(i).getCity());
				if (i <= citys.size() - 1) {
					String name = citys.get(i).getCity();
					viewHolder.sortName.setText(name);
					// The row whose name equals the saved name gets the visible tag, the highlight
					// colour and the default background. Every other row resets all three, which a
					// recycled view needs because it keeps the previous row's state.
					if (selectCity.getName().equals(name)) {
						viewHolder.sortImg.setVisibility(View.VISIBLE);
						viewHolder.sortName.setTextColor(Color
								.parseColor("#1F89E3"));
						viewHolder.layout
								.setBackgroundResource(R.drawable.select_city_item_bg_default);
					} else {
						viewHolder.sortImg.setVisibility(View.INVISIBLE);
						viewHolder.sortName.setTextColor(Color
								.parseColor("#333333"));
						viewHolder.layout
								.setBackgroundResource(R.drawable.select_city_item_bg_focues);
					}
				}
			}else{
				// Same rendering as product mode, using channel names from citylList.
				viewHolder.sortName.setText(citylList.get(i).getChannelName());
				if (i <= citylList.size() - 1) {
					String name = citylList.get(i).getChannelName();
					viewHolder.sortName.setText(name);
					if (selectCity.getName().equals(name)) {
						viewHolder.sortImg.setVisibility(View.VISIBLE);
						viewHolder.sortName.setTextColor(Color
								.parseColor("#1F89E3"));
						viewHolder.layout
								.setBackgroundResource(R.drawable.select_city_item_bg_default);
					} else {
						viewHolder.sortImg.setVisibility(View.INVISIBLE);
						viewHolder.sortName.setTextColor(Color
								.parseColor("#333333"));
						viewHolder.layout
								.setBackgroundResource(R.drawable.select_city_item_bg_focues);
					}
				}
			}

			return view;
		}

		class ViewHolder {
			RelativeLayout layout;
			TextView sortName;
			ImageView sortImg;
		}
	}
}
