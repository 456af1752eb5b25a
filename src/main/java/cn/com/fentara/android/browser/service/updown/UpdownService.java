/*
 * Handles up-vote and down-vote toggles on a content item and keeps its two count TextViews and
 * their icons in step. A click goes through sendUpRequest or sendDownRequest. These first check
 * the throttle held in the per-instance last_operate_time, then ask the local store for the item's
 * current vote. Based on that state, they record or cancel the vote locally and on the server,
 * then report a change of +1 or -1 to an UpdownListener. The view helpers apply that change to the
 * count on the Posts model and restyle both views from the local state again. Because
 * last_operate_time is instance state, one UpdownService throttles every item it serves.
 */
package cn.com.fentara.android.browser.service.updown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;

import com.velrelin.android.basic.Mofang;

/**
 * 顶踩相关业务
 */
public class UpdownService {
	
	/**类型 1资讯*/
	public static final int TYPE_ARTICLE = 1;
	/**类型 2帖子*/
	public static final  int TYPE_POSTS = 2;
	/**类型 3图集*/
	public static final  int TYPE_PICSET = 3;
	
	/**改变动作 1为点赞*/
	public static final int OPERATE_UP = 1;
	/**改变动作 2为踩*/
	public static final int OPERATE_DOWN = 2;
	/**改变动作 3为取消赞*/
	public static final int OPERATE_CANCEL_UP = 3;
	/**改变动作 4为取消踩*/
	public static final int OPERATE_CANCEL_DOWN = 4;
	/**改变动作 5为未操作*/
	public static final int OPERATE_NULL = 5;

	/**请求间隔  秒为单位*/
	private static int REQUEST_INTERVAL = 0;
	
	/**上次操作时间*/
	public long last_operate_time = 0;
	
	/**
	 * 顶
	 */
	public void sendUpRequest(final Context context,final String id,final int type,final UpdownListener updownListener ){
		// The elapsed time is in milliseconds and is compared with REQUEST_INTERVAL seconds times
		// 1000. With the interval at 0, only a click landing in the same millisecond as the last
		// change (elapsed 0 <= 0) is refused, and the starting value 0 always lets the first click
		// through.
		if(last_operate_time!=0&&(System.currentTimeMillis()-last_operate_time)<=(REQUEST_INTERVAL*1000)){
			updownListener.onFailer(UpdownListener.FAILURE_OFTEN);
		}
		else{
			// The local lookup calls its callback synchronously on this thread, so
			// last_operate_time is already set when this method returns. The lookup never calls
			// upDownCount, so that callback stays empty.
			getHasOperate(id, type, new UpdownStateListener() {
				@Override
				public void upDownCount(int ups, int downs) {
					
				}
				@Override
				public void noOperate() {
					//前提为未操作才可以顶成功
					UpdownService4Local.up(id, type);
					// The local row is written before the network call, so any later state lookup,
					// such as the restyle after onSuccess, already sees the vote. The network call
					// only starts a background thread.
					UpdownService4Network.up(context,id,type);
					// +1 means the up count grows by one. The time stamp is taken only after a
					// real change, so refused clicks do not restart the throttle.
					updownListener.onSuccess(1);
					last_operate_time = System.currentTimeMillis();
				}
				@Override
				public void hasUp() {
					//已经顶过那么取消对它的顶
					UpdownService4Local.cancelUp(id, type);
					UpdownService4Network.cancelUp(context, id, type);
					// Clicking up on an item already up-voted toggles the vote off, which is
					// reported as a change of -1.
					updownListener.onSuccess(-1);
					last_operate_time = System.currentTimeMillis();
				}
				@Override
				public void hasDown() {
					// An item already down-voted cannot be up-voted until the down vote is
					// cancelled. Nothing is stored or sent.
					updownListener.onFailer(UpdownListener.FAILURE_REVERSE);
				}
			});
		}
	}
	/**
	 * 踩
	 */
	public void sendDownRequest(final Context context ,final String id,final int type,final UpdownListener updownListener ){
		// This is the same throttle as in sendUpRequest and shares last_operate_time, so an up
		// click followed quickly by a down click are throttled together.
		if(last_operate_time!=0&&(System.currentTimeMillis()-last_operate_time)<=(REQUEST_INTERVAL*1000)){
			updownListener.onFailer(UpdownListener.FAILURE_OFTEN);
		}
		else{
			getHasOperate(id, type, new UpdownStateListener() {
				@Override
				public void upDownCount(int ups, int downs) {
					
				}
				@Override
				public void noOperate() {
					//前提为未操作才可以踩成功
					UpdownService4Local.down(id,type);
					UpdownService4Network.down(context, id, type);
					// Here +1 means the down count grows by one.
					updownListener.onSuccess(1);
					last_operate_time = System.currentTimeMillis();
				}
				@Override
				public void hasUp() {
					// An item already up-voted cannot be down-voted. Nothing is stored or sent.
					updownListener.onFailer(UpdownListener.FAILURE_REVERSE);
				}
				@Override
				public void hasDown() {
					//已经踩过那么取消对它的踩
					UpdownService4Local.cancelDown(id, type);
					UpdownService4Network.cancelDown(context, id, type);
					// Clicking down again on an item already down-voted removes the vote, which is
					// reported as -1.
					updownListener.onSuccess(-1);
					last_operate_time =System.currentTimeMillis();
				}
			});
		}
	}
	
	/**
	 * 本地中的顶踩操作
	 */
	public static void getHasOperate(String id,int type,UpdownStateListener updownListener){
		// The answer comes only from the local database, never from the server.
		UpdownService4Local.getHasOperate(id, type, updownListener);
	}
	
	/**
	 * 获取顶踩的数量---通过网络 异步
	 */
	public static void getUpDownsCount(Context context,String id,int type,UpdownStateListener updownStateListener){
		// Only upDownCount is called on the listener; a failed request reports 0 and 0.
		UpdownService4Network.getUpDownCount(context, id, type, updownStateListener);
	}
	
	/**
	 * 刷新顶踩状态
	 */
	public void updateUpDowntState(final Context context, final Posts posts,
			final int type, final TextView upView, final TextView downView,
			final boolean isNightMode) {
		// 判断是否已经顶过或踩过---初始化上下踩样式
		getHasOperate(posts.getId(), type, new UpdownStateListener() {
			@Override
			public void upDownCount(int ups, int downs) {

			}

			@Override
			public void noOperate() {
				// With no vote, both icons and both text colours take the default style for the
				// current mode.
				if (!isNightMode) {
					Drawable up = context.getResources().getDrawable(
							R.drawable.app_listitem_top_default);
					setDrawable4TextView(upView, up);
					Drawable down = context.getResources().getDrawable(
							R.drawable.app_listitem_tread_default);
					setDrawable4TextView(downView, down);
					upView.setTextColor(context.getResources().getColor(
							R.color.information_item_downs_text));
					downView.setTextColor(context.getResources().getColor(
							R.color.information_item_downs_text));
				} else {
					Drawable up = context.getResources().getDrawable(
							R.drawable.app_listitem_top_default_night);
					setDrawable4TextView(upView, up);
					Drawable down = context
							.getResources()
							.getDrawable(
									R.drawable.app_listitem_tread_default_night);
					setDrawable4TextView(downView, down);
					upView.setTextColor(context.getResources().getColor(
							R.color.app_listview_title_night));
					downView.setTextColor(context.getResources().getColor(
							R.color.app_listview_title_night));
				}
			}

			@Override
			public void hasUp() {
				// When up-voted, the up icon uses the focus drawable in both modes, while the down
				// icon and the up text colour follow night mode. The down text colour is left as
				// it was.
				Drawable up = context.getResources().getDrawable(
						R.drawable.app_listitem_top_focus);
				setDrawable4TextView(upView, up);
				Drawable down = context.getResources()
						.getDrawable(
								isNightMode ? R.drawable.app_listitem_tread_default_night
										: R.drawable.app_listitem_tread_default);
				setDrawable4TextView(downView, down);
				upView.setTextColor(isNightMode ? context.getResources()
						.getColor(R.color.app_listview_title_night) : context
						.getResources().getColor(
								R.color.information_item_downs_text));
			}

			@Override
			public void hasDown() {
				// This mirrors hasUp: the down icon uses the focus drawable, and only the down
				// text colour is set.
				Drawable down = context.getResources().getDrawable(
						R.drawable.app_listitem_tread_focus);
				setDrawable4TextView(downView, down);
				Drawable up = context.getResources()
						.getDrawable(
								isNightMode ? R.drawable.app_listitem_top_default_night
										: R.drawable.app_listitem_top_default);
				setDrawable4TextView(upView, up);
				downView.setTextColor(isNightMode ? context.getResources()
						.getColor(R.color.app_listview_title_night)
						: context.getResources().getColor(
								R.color.information_item_downs_text));
			}

		});
	}
	
    private void setDrawable4TextView(View view, Drawable d) {
        // The cast throws ClassCastException for a view that is not a TextView. The drawable goes
        // in the top slot at its intrinsic size, so the icon sits above the count.
        TextView sView = (TextView) view;
        sView.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
    }
    
    /**
     * 顶踩监听
     *
     */
	public interface UpdownListener{
		/**
		 * 顶成功
		 */
		public void onSuccess(int change);
		
		/***频繁失败**/
		public static final int FAILURE_OFTEN =0;
		
		/***逆向失败**/
		public static final int FAILURE_REVERSE= 1;
		
		/**
		 * 顶失败
		 * @param reason--失败原因
		 */
		public void onFailer(int reason);
	}
	
	/**
	 * 顶踩状态监听
	 */
	public interface UpdownStateListener{
		/**
		 * 顶踩的数量
		 */
		public void upDownCount(int ups,int downs); 
		
		/**
		 * 未进行顶踩
		 */
		public void noOperate();
		
		/**
		 * 已经顶过
		 */
		public void hasUp();
		/**
		 * 已经踩过
		 */
		public void hasDown();
	}
	/**
	 * 
	 * @param posts
	 * @param type  1为文章
	 * @param upView
	 * @param downView
	 */
	public void initUpAndDownViews(final Context context ,final Posts posts,final int type,final TextView upView,final TextView downView,final boolean isNightMode){
		// The counts shown come from the Posts model, while the icon styling comes from the local
		// vote record.
		upView.setText(String.valueOf(posts.getSupportNum()));
		downView.setText(String.valueOf(posts.getOpposeNum()));
		updateUpDowntState(context, posts, type, upView, downView, isNightMode);
		// Both listeners call back into this instance, so every pair of views wired here shares
		// one throttle.
		upView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendUpRequestWithView(context, posts,type,upView,downView,isNightMode);
			}
		});
		downView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendDownRequestWithView(context, posts,type,upView,downView,isNightMode);
			}
		});
	}
	
	/**
	 * 赞
	 */
	public void sendUpRequestWithView(final Context context,final Posts posts,final int type,final TextView upView,final TextView downView,final boolean isNightMode){
			UpdownService.this.sendUpRequest(context,posts.getId(),type,new UpdownListener() {
				@Override
				public void onSuccess(int change) {
					// Math.max keeps the count from going negative. For example, a stored 0 with
					// change -1 stays 0, while 5 with -1 gives 4.
					int nSupportNum = Math.max(posts.getSupportNum() + change, 0);
					posts.setSupportNum(nSupportNum);
					// This check runs after the model is updated, so posts already holds the new
					// number if it throws.
					if (null == downView || null == upView) {
						throw new IllegalArgumentException(
								"upView or downView can`t be null");
					}
					upView.setText("" + nSupportNum);
					Mofang.onEvent(context, "up_down", "帖子顶踩数_列表");
					// The restyle reads the local store, which sendUpRequest wrote before calling
					// onSuccess, so the icons match the new state.
					UpdownService.this.updateUpDowntState(context, posts, type,
							upView, downView, isNightMode);
				}

				@Override
				public void onFailer(int reason) {
					if (reason == UpdownListener.FAILURE_OFTEN) {
						long time = REQUEST_INTERVAL - ((System.currentTimeMillis() - UpdownService.this.last_operate_time) / 1000);
					}

					else {
						// In the up path, a reverse failure means the item was already down-voted,
						// so the toast says so.
						Toast.makeText(context, "您已经踩过了!", Toast.LENGTH_SHORT).show();
					}
				}
			});
	
	}
	
	/**
	 * 踩
	 */
	public void sendDownRequestWithView(final Context context ,final Posts posts,final int type,final TextView upView,final TextView downView,final boolean isNightMode){
			UpdownService.this.sendDownRequest(context, posts.getId(),type,new UpdownListener() {
				@Override
				public void onSuccess(int change) {
					// Clamped the same way as the up count, so the oppose number never goes below
					// 0.
					int nOpposeNum = Math.max(posts.getOpposeNum() + change, 0);
					posts.setOpposeNum(nOpposeNum);
					if (null == downView || null == upView) {
						throw new IllegalArgumentException(
								"upView or downView can`t be null");
					}
					downView.setText("" + nOpposeNum);
					Mofang.onEvent(context, "up_down", "帖子顶踩数_列表");
					UpdownService.this.updateUpDowntState(context, posts, type,
							upView, downView, isNightMode);
				}

				@Override
				public void onFailer(int reason) {
					if (reason == UpdownListener.FAILURE_OFTEN) {
						long time = REQUEST_INTERVAL - ((System.currentTimeMillis() - UpdownService.this.last_operate_time) / 1000);
					}

					else {
						// In the down path, a reverse failure means the item was already up-voted.
						Toast.makeText(context, "您已经顶过了!", Toast.LENGTH_SHORT).show();
					}
				}
			});
	}
	
}
