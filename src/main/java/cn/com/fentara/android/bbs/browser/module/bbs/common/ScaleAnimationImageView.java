/*
 * Favorite button that switches between two drawables with a scale animation. toggle starts the
 * animation, and the listener swaps the image and flips isfavorate at the animation's start.
 * setCollectState sets the state and image directly, with no animation. Every constructor loads
 * the drawable pair and prepares the animation, so toggle can be used at once.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class ScaleAnimationImageView extends ImageView {
	
	private static final float DEFAULT_SCALE_SIZE = 1.3F;

	private Drawable defaultChangeddrawale;
	private Drawable defaultDrawable;
	/**
	 * True means defaultChangeddrawale is shown; false means defaultDrawable.
	 */
	private boolean isfavorate = false;
	private Animation animation;
	private Animation.AnimationListener listener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
			// The swap happens at animation start, so the new image is the one that scales; e.g.
			// with isfavorate false, defaultChangeddrawale is shown and isfavorate becomes true.
			if(!isfavorate) {
				setImageDrawable(defaultChangeddrawale);
			}
			else {
				setImageDrawable(defaultDrawable);
			}
			isfavorate = !isfavorate;
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			
		}
	};
	@SuppressWarnings("unused")
	private long durationMillis = 400;

	public ScaleAnimationImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViewWithContext(context);
	}

	public ScaleAnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViewWithContext(context);
	}

	public ScaleAnimationImageView(Context context) {
		super(context);
		initViewWithContext(context);
	}
	
	/**
	 * Loads the same drawable pair as setPostCollet; the image on screen does not change until the
	 * next toggle or setCollectState.
	 */
	public void updateNightMode(){
			defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor);
			defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
	}
	
	public void setPostCollet(){
		defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor);
		defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
	}
	
	private void initViewWithContext(Context context){
		
		updateNightMode();
		
		setImageDrawable(defaultDrawable);
		
		animation = AnimationUtils.loadAnimation(context,
				R.anim.article_mode_scale_in);
		// The 500 ms set here replaces the duration given in the animation resource.
		animation.setDuration(500);
		animation.setAnimationListener(listener);
		

	}
	

	public void setDefaultChangeddrawale(Drawable defaultChangeddrawale) {
		this.defaultChangeddrawale = defaultChangeddrawale;
	}

	public void setDefaultDrawable(Drawable defaultDrawable) {
		this.defaultDrawable = defaultDrawable;
	}

	private void startAnimation() {
		super.startAnimation(animation);
	}
	
	public void toggle(){
		startAnimation();
	}

	/**
	 * A later toggle flips from the state set here.
	 */
	public void setCollectState(boolean favorate) {
		
		this.isfavorate = favorate;
		
		// Every constructor loads defaultDrawable, so this fires only if it was later set to null
		// through setDefaultDrawable.
		if(defaultDrawable==null) {
			
			throw new RuntimeException("收藏按钮组件还初始化未完成！");
		}
		
		setImageDrawable(isfavorate?defaultChangeddrawale:defaultDrawable);
	}
}
