/*
 * Adapts the list pull-to-refresh header to SmartRefreshLayout's RefreshHeader interface, so the
 * same view can sit above a refresh layout. While the user drags, onMoving passes the drag ratio
 * to the inherited progress display. onStartAnimator shows the refresh text and switches the
 * inherited state to refreshing, and onFinish switches it to done; the remaining callbacks do
 * nothing.
 */
package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeaderView extends PullToRefreshListViewHeader implements RefreshHeader {
	private static final String TAG = "CommonRefreshHeaderView";

	public CommonRefreshHeaderView( Context context ) {
		super( context );
	}

	public CommonRefreshHeaderView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	@Override
	public boolean isSupportHorizontalDrag() {
		return false;
	}

	@NonNull
	@Override
	public SpinnerStyle getSpinnerStyle() {
		// Translate makes the header move down together with the content rather than stay fixed
		// behind it.
		return SpinnerStyle.Translate;
	}

	@Override
	public void onStateChanged( RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState ) {
	}

	@Override
	public void onStartAnimator( RefreshLayout layout, int height, int maxDragHeight ) {
		showOrHideRefreshText( true );
		// 2: refreshing
		setState( 2 );
	}

	@Override
	public int onFinish( RefreshLayout layout, boolean success ) {
		// 3: done
		setState( 3 );
		// Returning 0 asks the layout to close the header with no extra delay once refreshing
		// finishes.
		return 0;
	}

	@Override
	public void onHorizontalDrag( float percentX, int offsetX, int offsetMax ) {

	}

	@Override
	public void onInitialized( RefreshKernel kernel, int height, int maxDragHeight ) {

	}

	@Override
	public void onMoving( boolean isDragging, float percent, int offset, int height, int maxDragHeight ) {
		if ( isDragging ) {  //向上滑动不算
			if ( maxDragHeight > 0 ) {
				// Widening offset to float first keeps the division from truncating: an offset of
				// 150 over a maxDragHeight of 300 gives progress 0.5, where int division would
				// give 0. The maxDragHeight > 0 check keeps the divisor nonzero, and movement
				// while not dragging leaves the progress unchanged.
				float fps = offset;
				setProgress( fps / maxDragHeight );
			}
		}
	}

	@Override
	public void onReleased( RefreshLayout layout, int height, int maxDragHeight ) {

	}

	@Override
	public boolean autoOpen( int duration, float dragRate, boolean animationOnly ) {
		return false;
	}

	@NonNull
	@Override
	public View getView() {
		// The header is itself the view the layout adds, so it returns this.
		return this;
	}

	@Override
	public void setPrimaryColors( @ColorInt int... colors ) {

	}
}
