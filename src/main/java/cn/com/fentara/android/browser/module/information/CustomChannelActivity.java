/*
 * Lets the user choose which channels sit in the navigation grid and which sit in a second "more"
 * grid. Tapping a channel in either grid, or removing one through the navigation adapter's
 * listener, sets its display flag and asks ChannelUtils to move it to the other list. update()
 * then re-reads both lists from ChannelUtils and refreshes both adapters. A long press starts a
 * drag in the navigation grid. The static channelChanged flag is cleared in every onCreate and set
 * by every move, so it stays readable after the screen closes.
 */
package cn.com.fentara.android.browser.module.information;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.draggridview.DragGridView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CustomChannelActivity extends BaseFragmentActivity
{

	/**
	 * Index of the last long-pressed navigation item, handed to the grid to start dragging it.
	 */
	private int position;
	private DragGridView navGridview = null;
	private DragAdapter navAdapter = null;
	private ArrayList<Channel> navchannels = null;

	private GridView moreGridView = null;
	private DragAdapter moreAdapter = null;
	private ArrayList<Channel> moreChannels = null;

	/**
	 * Static, so it outlives the activity: false after each onCreate, true once any move has gone
	 * through update().
	 */
	public static boolean channelChanged = false;
	
	private FrameLayout topbannerLayout = null;
	private FrameLayout backLayout = null;
	private ImageView backImg = null;
	
	/**
	 * Rebuilds both lists from ChannelUtils after a move rather than editing the old ones,
	 * dropping the first navigation entry as onCreate does, then records the change in
	 * channelChanged and through SettingSaveUtil.setChannelDraged.
	 */
	@SuppressWarnings("unchecked")
	private void update()
	{
		navchannels = (ArrayList<Channel>) ChannelUtils
				.getNavAndEventChannel(this, 0);
		if (navchannels != null && navchannels.size() > 0)
		{
			navchannels.remove(0);
		}
		moreChannels = (ArrayList<Channel>) ChannelUtils.getMoreChannel(this, 0);
		// The fields are reassigned before the adapters get them, so the click handlers, which
		// read the fields, index the same lists the grids now show.
		moreAdapter.setChannels(moreChannels);
		navAdapter.setChannels(navchannels);

		moreAdapter.notifyDataSetChanged();
		navAdapter.notifyDataSetChanged();

		channelChanged = true;
		SettingSaveUtil.setChannelDraged(this, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_channel_activity);
		channelChanged = false;
		
		topbannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		backImg = (ImageView) findViewById(R.id.app_back_btn);
		backLayout = (FrameLayout) findViewById(R.id.app_page_back);
		
		navGridview = (DragGridView) findViewById(R.id.custom_channel_drag_grid);
		moreGridView = (GridView) findViewById(R.id.custom_channel_more_grid);

		navchannels = (ArrayList<Channel>) ChannelUtils.getNavAndEventChannel(this, 0);
		// The first navigation channel is left out of the grid, so with five channels returned the
		// grid shows the last four; the size check keeps an empty list from throwing.
		if (navchannels != null && navchannels.size() > 0)
		{
			navchannels.remove(0);
		}
		navAdapter = new DragAdapter(this, navchannels);
		navGridview.setAdapter(navAdapter);
		navGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		moreChannels = (ArrayList<Channel>) ChannelUtils.getMoreChannel(this, 0);
		moreAdapter = new DragAdapter(this, moreChannels);
		moreGridView.setAdapter(moreAdapter);
		moreGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		navGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
				{
					@Override
					public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
					{
						// Stores into the activity field, which the parameter of the same name
						// hides.
						CustomChannelActivity.this.position = position;
						navGridview.start(CustomChannelActivity.this.position);
						// Returning true consumes the long press, so the plain item click that
						// would move the channel to "more" is not also fired.
						return true;
					}
				});
		
		navGridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						// position indexes navchannels without its removed first entry, which
						// matches the order the grid displays.
						Channel channel = navchannels.get(position);
						channel.setChannelDisplay("more");
						ChannelUtils.moveNavToMore(channel);
						update();
					}
				});
		
		moreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						Channel channel = moreChannels.get(position);
						channel.setChannelDisplay("nav");
						ChannelUtils.moveMoreToNav(channel,CustomChannelActivity.this);
						update();
					}
				});
		
		// Same move as tapping a navigation item, but raised from inside the adapter with the
		// item's position.
		navAdapter.setListener(new DragAdapter.DragListener()
				{
					@Override
					public void onRemove(int position)
					{
						Channel channel = navchannels.get(position);
						channel.setChannelDisplay("more");
						ChannelUtils.moveNavToMore(channel);
						update();
					}
				});
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomChannelActivity.this.onBackPressed();
			}
		});
		
		SkinUtils.setTopBannerSkin(this, topbannerLayout, "app_top_banner_layout_background.png");
		SkinUtils.setSkin4Src(this, backImg, "app_back_white.png");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Mofang.onPause here is paired with Mofang.onResume in onResume, which also passes a
		// label for this screen.
		Mofang.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Mofang.onResume(this, "信息中心-栏目定制");
	}

}
