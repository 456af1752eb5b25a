/*
 * A two-level SmartRefreshLayout header that pairs a CommonRefreshHeaderViewV2 with a
 * TwoLevelAdView found among its inflated children. onFinishInflate picks out both children.
 * onInitialized then sizes the ad view to the activity content height and parks it above the
 * header so only a strip of space pixels shows, and onMoving fades it in and slides it down with
 * the pull up to a limit. Text colours and dark mode follow the tab configuration, using the ad
 * variants when two-level is enabled, and the two-level states are passed on to Callbacks.
 */
package cn.com.fentara.android.common.widget.refreshweb;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.TwoLevelAdView;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class TwoLevelRefreshLevel extends TwoLevelHeader {

    public static final int AD_SHOW_TYPE = 0;
	/**
	 * Child header found in onFinishInflate; null when no such child was inflated.
	 */
	public CommonRefreshHeaderViewV2 refreshHeaderViewV2;
	Callbacks callbacks;
	private TabConfigModel configModel;
	private RefreshState refreshState;
	private final int adShowType = AD_SHOW_TYPE;
	private TwoLevelAdView twoLevelAdView;
	private int initTop = 0;
	private final int space = Res.dp2px( 10.0f );

	public TwoLevelRefreshLevel( Context context ) {
		super( context );
	}

	public TwoLevelRefreshLevel( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	@Override
	public void onInitialized( RefreshKernel kernel, int height, int maxDragHeight ) {
		super.onInitialized( kernel, height, maxDragHeight );
		if ( twoLevelAdView != null ) {
			// The listener waits for a layout pass, when heights are measured, and removes itself
			// so the sizing runs only once.
			twoLevelAdView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if ( twoLevelAdView == null ) {
						return;
					}
					twoLevelAdView.getViewTreeObserver().removeOnGlobalLayoutListener( this );
					ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams ) twoLevelAdView.getLayoutParams();
					params.height = getTopHeight();
					// A top margin of minus the height plus space hides all of the ad view above
					// the header except its bottom space pixels.
					params.topMargin = -params.height + space;
					initTop = getTop();
					twoLevelAdView.setLayoutParams( params );
				}
			} );
		}
	}

	private int getTopHeight() {
		// The context is cast to Activity to reach its content view; if none is found the real
		// screen height is used instead.
		View content = (( Activity ) getContext()).findViewById( android.R.id.content );
		if ( content != null ) {
			return content.getMeasuredHeight();
		}
		return Res.getRealScreenHeight();
	}

	@Override
	public void onMoving( boolean isDragging, float percent, int offset, int height, int maxDragHeight ) {
		super.onMoving( isDragging, percent, offset, height, maxDragHeight );
		if ( adShowType == AD_SHOW_TYPE ) {
			twoLevelAdView.setAlpha( percent <= 0.2f ? percent * 5f : 1 );

			// The ad view follows the pull until its top would pass its own height. With a height
			// of 2000, initTop 0 and space 30, an offset of 500 translates by 500, while an offset
			// of 1990 gives 2020, over 2000, so the translation is capped at 1970.
			if ( initTop + offset + space <= twoLevelAdView.getHeight() ) {
				twoLevelAdView.setTranslationY( offset );
			} else {
				twoLevelAdView.setTranslationY( twoLevelAdView.getHeight() - initTop - space );
			}

		}
	}

	public void setConfig( TabConfigModel configModel ) {
		this.configModel = configModel;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for ( int i = 0, count = getChildCount(); i < count; i++ ) {
			View childView = getChildAt( i );
			if ( childView instanceof TwoLevelAdView ) {
				twoLevelAdView = ( TwoLevelAdView ) childView;
				if ( adShowType == AD_SHOW_TYPE ) {
					twoLevelAdView.setAlpha( 0f );
				}
			} else if ( childView instanceof CommonRefreshHeaderViewV2 ) {
				refreshHeaderViewV2 = ( CommonRefreshHeaderViewV2 ) childView;
				// Config colours apply here only if setConfig ran before inflation finished;
				// otherwise setEnableTwoLevel can apply them later.
				if ( configModel != null ) {
					Log.d( "wrh", "onFinishInflate " + mEnableTwoLevel + " " );
					refreshHeaderViewV2.setRefreshDarkMode( mEnableTwoLevel ? configModel.getRefreshADDarkMode() : configModel.getRefreshDarkMode() );
					refreshHeaderViewV2.setRefreshTextColor( mEnableTwoLevel ? configModel.getRefreshADTitleColor() : configModel.getRefreshTitleColor() );
				}
			}

		}

	}

	@Override
	public TwoLevelHeader setEnableTwoLevel( boolean enable ) {
		// Re-styles the text whenever two-level mode is toggled, using the ad colours when
		// enabled, before passing the flag on to the superclass.
		if ( configModel != null && refreshHeaderViewV2 != null ) {
			Log.d( "wrh", "setEnableTwoLevel " + enable + " " );
			refreshHeaderViewV2.setRefreshDarkMode( enable ? configModel.getRefreshADDarkMode() : configModel.getRefreshDarkMode() );
			refreshHeaderViewV2.setRefreshTextColor( enable ? configModel.getRefreshADTitleColor() : configModel.getRefreshTitleColor() );
		}
		return super.setEnableTwoLevel( enable );
	}

	public boolean isEnableTwoLevel() {
		return mEnableTwoLevel;
	}

	@Override
	public void onStateChanged( RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState ) {
		// Calling super first keeps TwoLevelHeader's own handling of the state. Only the three
		// two-level states reach the callbacks, and nothing is sent while callbacks is null.
		super.onStateChanged( refreshLayout, oldState, newState );
		switch ( newState ) {
			case TwoLevelReleased:
				if ( callbacks != null ) {
					callbacks.onTwoLevelReleased();
				}
				break;
			case TwoLevelFinish:
				if ( callbacks != null ) {
					callbacks.onTwoLevelFinish();
				}
				break;
			case TwoLevel:
				if ( callbacks != null ) {
					callbacks.onTwoLevelStatus();
				}
				break;
		}
	}

	public Callbacks getCallbacks() {
		return callbacks;
	}

	public void setCallbacks( Callbacks callbacks ) {
		this.callbacks = callbacks;
	}

	public interface Callbacks {
		void onTwoLevelReleased();

		void onTwoLevelFinish();

		void onTwoLevelStatus();
	}
}
