/*
 * Supplies the horizontal strip of tiles shown above the car-use list, each tile showing an image
 * and a name. Entries are read from the local "using_header.config" file on a background AsyncTask
 * started in the constructor. On success the entries also replace the contents of the shared
 * InformationHeaderService.usingCatData list, and the adapter's own data is filled on the main
 * thread in onPostExecute. A click first logs an analytics event chosen by the tile's name, then
 * routes by type. Type 1 opens a web view, possibly gated by login and binding, and type 0 opens
 * CarUsingActivity.
 */
package cn.com.fentara.android.browser.module.information.use;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UsingHeaderAdapter extends RecyclerView.Adapter {

	/**
	 * Empty until loading finishes, so getItemCount is 0 at first. It is only changed in
	 * onPostExecute, on the main thread.
	 */
	private List<UsingCar> data = new ArrayList<>();
	private Context context;
	/**
	 * Values compared against getType() in the click handler. Any other type only logs the
	 * analytics event.
	 */
	private final int INWEBVIEW = 1;
	private final int INACTIVITY = 0;
	/**
	 * Used both as the "counterId" extra and as the counter incremented when a type-0 tile opens
	 * its activity.
	 */
	private static final int COUNT_ID = 365;

	public UsingHeaderAdapter(Context context) {
		this.context = context;

		// Loading starts in the constructor, so each new adapter rereads the config file.
		new AsyncTask<Void, Void, Void>() {
			private List<UsingCar> loaded;

			@Override
			protected Void doInBackground(Void... params) {
				try {
					final List<UsingCar> usingCarHeaderFromJson = InformationHeaderService
							.getUsingCarHeaderFromJson(InternalConfigUtil
									.getJsonObjectByFile(UsingHeaderAdapter.this.context, "using_header.config"));
					// The shared list is refreshed only if it already exists. It is cleared first
					// so the parsed entries replace its old contents rather than being appended.
					if (InformationHeaderService.usingCatData != null) {
						InformationHeaderService.usingCatData.clear();
						InformationHeaderService.usingCatData
								.addAll(usingCarHeaderFromJson);
					}
					loaded = usingCarHeaderFromJson;
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				if (loaded != null) {
					data.clear();
					data.addAll(loaded);
				}
				notifyDataSetChanged();
			}
		}.execute();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int i) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.car_using_grid_item, viewGroup, false);
		RecyclerView.ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		String imageUrl = data.get(pos).getImage();
		ViewHolder viewHolder = (ViewHolder) holder;
		ImageLoader.load(imageUrl, viewHolder.image,
				R.drawable.app_thumb_default_80_60,
				R.drawable.app_thumb_default_80_60, null);
		viewHolder.title.setText(data.get(pos).getName());
		// The tile's position is stored in its tag because the shared click listener reads it back
		// to find the entry. Rebinding updates it.
		holder.itemView.setTag(pos);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public ImageView image;
		/**
		 * Created once per holder and attached in the constructor. It resolves the entry from the
		 * view's tag on each click.
		 */
		private View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = (int) v.getTag();
				String name = data.get(position).getName();
				// Each of the eight fixed names logs its own Mofang event. A name outside these
				// eight logs nothing but still navigates.
				if ("驾驶技巧".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_JIASHI,
							"event", null, 0, null, null, null);
				} else if ("保养知识".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_BAOYANG,
							"event", null, 0, null, null, null);
				} else if ("汽车保险".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_BAOXIAN,
							"event", null, 0, null, null, null);
				} else if ("事故处理".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_SHIGU,
							"event", null, 0, null, null, null);
				} else if ("违章查询".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_CHAXUN,
							"event", null, 0, null, null, null);
				} else if ("汽车安全".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_ANQUAN,
							"event", null, 0, null, null, null);
				} else if ("技师答疑".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_DAYI, "event",
							null, 0, null, null, null);
				} else if ("轮胎知识".equals(name)) {
					Mofang.onExtEvent(context, Config.CAR_USING_LUNTAI,
							"event", null, 0, null, null, null);
				}
				if (INWEBVIEW == data.get(position).getType()) {
					String url = data.get(position).getUrl();
					final int hiddenShareBtn = data.get(position)
							.getHiddenShareBtn();
					// When login is required: a logged-in user with DalbeliaBrowser.hadBind == 0
					// is sent to PostValidateActivity without the url. A logged-in, bound user
					// gets the web view. A logged-out user is passed to
					// IntentUtils.startLogingActivity with the web view class and the same url
					// bundle.
					if (1 == data.get(position).getRequireLogin()) {
						if (AccountUtils.isLogin(context)) {
							if (DalbeliaBrowser.hadBind == 0) {
								Intent postValidateIntent = new Intent(context,
										PostValidateActivity.class);
								context.startActivity(postValidateIntent);
							} else {
								Intent intent = new Intent(context,
										PullScreenWebViewActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("url", url);
								bundle.putInt("hiddenShareBtn", hiddenShareBtn);
								intent.putExtras(bundle);
								context.startActivity(intent);
							}
						} else {
							Bundle bundle = new Bundle();
							bundle.putString("url", url);
							bundle.putInt("hiddenShareBtn", hiddenShareBtn);
							IntentUtils.startLogingActivity((Activity) context,
									PullScreenWebViewActivity.class, bundle);
						}
					} else {
						// 跳转到webView,并且传入url
						Intent intent = new Intent(context,
								PullScreenWebViewActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("url", url);
						bundle.putInt("hiddenShareBtn", hiddenShareBtn);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				} else if (data.get(position).getType() == INACTIVITY) {// 跳转到activity
					Intent intent = new Intent(context,
							CarUsingActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("name", data.get(position).getName());
					bundle.putInt("position", position);
					bundle.putInt("counterId", COUNT_ID);
					intent.putExtras(bundle);
					CountUtils.incCounterAsyn(COUNT_ID);
					IntentUtils.startActivity((Activity) context, intent);
				}
			}
		};

		public ViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.grid_item_img);
			title = (TextView) itemView.findViewById(R.id.grid_item_tv);
			itemView.setOnClickListener(onClickListener);
		}

	}

}
