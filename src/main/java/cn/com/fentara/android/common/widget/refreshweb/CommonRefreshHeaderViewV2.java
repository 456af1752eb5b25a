/*
 * A SmartRefreshLayout header built on the V2 list header that picks a caption for each pull,
 * fills its progress as the user drags and fades in with the drag. onStateChanged stores the
 * layout's latest state in refreshState, and onMoving reads it to keep the header hidden during
 * the two-level states. Captions come from getRefreshText, which tries adRefreshText, then the
 * title cached for the current pull, then a random entry of RefreshTitleFinal.refreshTitles.
 * onFinish clears the cache so the next pull draws again.
 */
package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeaderV2;
import cn.com.fentara.android.common.widget.refreshlist.RefreshTitleFinal;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.Random;

public class CommonRefreshHeaderViewV2 extends PullToRefreshListViewHeaderV2 implements RefreshHeader {
	private static final String TAG = "CommonRefreshHeaderViewV2";
	/**
	 * Last state reported by onStateChanged; null until the first state change.
	 */
	private RefreshState refreshState;
	/**
	 * Caption chosen for the current pull; empty or null means none has been chosen yet.
	 */
	private String currentRefreshText;
	/**
	 * Caption set from outside; any non-empty value other than "none" or "null", in any letter
	 * case, replaces the random titles.
	 */
	public String adRefreshText;

	public CommonRefreshHeaderViewV2( Context context ) {
		super( context );
		init( context );
	}

	public CommonRefreshHeaderViewV2( Context context, AttributeSet attrs ) {
		super( context, attrs );
		init( context );
	}

	@Override
	public boolean isSupportHorizontalDrag() {
		return false;
	}

	@NonNull
	@Override
	public SpinnerStyle getSpinnerStyle() {
		return SpinnerStyle.Translate;
	}

	private void init( Context context ) {
		// Starts fully transparent so nothing shows until onMoving raises the alpha.
		setAlpha( 0 );
	}

	/**
	 * 如果没有指定默认就随机一个
	 */
	private String getRefreshText() {
		if ( !TextUtils.isEmpty( adRefreshText ) && !adRefreshText.equalsIgnoreCase( "none" ) && !adRefreshText.equalsIgnoreCase( "null" ) ) {
			return adRefreshText;
		} else if ( !TextUtils.isEmpty( currentRefreshText ) ) {
			return currentRefreshText;
		} else {
			Random rand = new Random();
			// nextInt returns an index from 0 to length minus 1, so the pick stays inside the
			// array.
			int count = rand.nextInt( RefreshTitleFinal.refreshTitles.length );
			// Caching the pick keeps one title for the whole pull, since onMoving asks for the
			// text on every drag step.
			currentRefreshText = RefreshTitleFinal.refreshTitles[ count ];
			return currentRefreshText;
		}
	}

	@Override
	public void onStartAnimator( RefreshLayout layout, int height, int maxDragHeight ) {
		Log.d( TAG, "onStartAnimator... height = " + height + " extendHeight = " + maxDragHeight );
		setRefreshText( getRefreshText() );
		// 2: refreshing
		setState( 2 );
	}

	@Override
	public int onFinish( RefreshLayout layout, boolean success ) {
		Log.d( TAG, "onFinish... boolean = " + success );
		// 3: done
		setState( 3 );
		// Clearing the cache makes the next pull pick a new random title.
		currentRefreshText = "";
		return 0;
	}

	@Override
	public void onHorizontalDrag( float percentX, int offsetX, int offsetMax ) {

	}

	@Override
	public void onInitialized( RefreshKernel kernel, int height, int maxDragHeight ) {
		Log.d( TAG, "onInitialized... height = " + height + " extendHeight = " + maxDragHeight );
	}

	@Override
	public void onMoving( boolean isDragging, float percent, int offset, int height, int maxDragHeight ) {
		Log.d( TAG, "percent = " + percent + " offset = " + offset + " height = " + height + " maxDragHeight = " + maxDragHeight );
		if ( isDragging ) {  //向上滑动不算
			if ( maxDragHeight > 0 ) {
				float fps = offset;
				setProgress( fps / maxDragHeight );
				setRefreshText( getRefreshText() );
			}
		}
		if ( refreshState == RefreshState.TwoLevelReleased || refreshState == RefreshState.TwoLevel ) {
			setAlpha( 0 );
		} else {
			// Alpha rises linearly to full at 20% of the pull: percent 0.1 gives 0.5, and anything
			// above 0.2 gives 1. In TwoLevel and TwoLevelReleased the header stays hidden so it
			// does not show over the second level.
			setAlpha( percent > 0.2f ? 1 : percent * 5f );
		}
	}

	@Override
	public void onReleased( RefreshLayout layout, int height, int maxDragHeight ) {
		Log.d( TAG, "onReleased... height = " + height + " maxDragHeight = " + maxDragHeight );
	}

	@Override
	public boolean autoOpen( int duration, float dragRate, boolean animationOnly ) {
		return false;
	}

	@NonNull
	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setPrimaryColors( @ColorInt int... colors ) {
	}

	@Override
	public void onStateChanged( RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState ) {
		Log.d( TAG, "onStateChanged... oldState = " + oldState + " newState = " + newState );
		this.refreshState = newState;
	}
}
