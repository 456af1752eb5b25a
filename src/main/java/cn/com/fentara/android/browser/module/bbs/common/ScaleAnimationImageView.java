/*
 * Image button for a post's favorite state that swaps between an unfavorited and a favorited
 * drawable and plays a scale animation on each toggle. Both drawables are chosen from the
 * night-mode flag when the view is built, and the unfavorited one is shown first. toggle starts
 * the animation, whose start callback flips isfavorate and shows the drawable for the new state,
 * while setCollectState sets the state directly without animating.
 */
package cn.com.fentara.android.browser.module.bbs.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

/**
 * 
 *发帖收藏按钮，选择扫描动画
 *
 */
public class ScaleAnimationImageView extends ImageView {

	private static final float DEFAULT_SCALE_SIZE = 1.3f;
	private Drawable defaultDrawable;
	private Drawable defaultChangeddrawale;
	private Animation animation;
	/**
	 * Current favorite state; it is flipped by the animation start callback and overwritten by
	 * setCollectState.
	 */
	private boolean isfavorate = false;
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
	 * Only reassigns the drawable fields; the image on screen changes at the next toggle or
	 * setCollectState call.
	 */
	public void updateNightMode(){
		if(Env.isNightMode){
			defaultDrawable = getResources().getDrawable(R.drawable.car_model_collect_befor_night_5);
			defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
		}else{
			defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor);
			defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
		}
	}
	public void setPostCollet(){
		if(Env.isNightMode){
			defaultDrawable = getResources().getDrawable(R.drawable.car_model_collect_befor_night_5);
			defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
		}else{
			defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor);
			defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
		}
	}
	
	private void initViewWithContext(Context context) {
		updateNightMode();
		setImageDrawable(defaultDrawable);

		animation = AnimationUtils.loadAnimation(context,
				R.anim.article_mode_scale_in);
		// The fixed 500 ms replaces whatever duration the animation resource declares.
		animation.setDuration(500);
		animation.setAnimationListener(listener);
	}
	private Animation.AnimationListener listener = new Animation.AnimationListener() {
		
		public void onAnimationStart(Animation animation) {
				// The state is read before it is flipped: from false, the favorited drawable is
				// shown and isfavorate becomes true.
				if(!isfavorate){
					setImageDrawable(defaultChangeddrawale);
				}else{
					setImageDrawable(defaultDrawable);
				}
				
			isfavorate = !isfavorate;
		}
		
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		public void onAnimationEnd(Animation animation) {
			
		}
	};

	public void setDefaultChangeddrawale(Drawable defaultChangeddrawale) {
		this.defaultChangeddrawale = defaultChangeddrawale;
	}

	public void setDefaultDrawable(Drawable defaultDrawable) {
		this.defaultDrawable = defaultDrawable;
	}

	private void startAnimation() {
		super.startAnimation(animation);
	}

	public void toggle() {
			startAnimation();
	}
	
	public void setCollectState(boolean isfavorate){
		this.isfavorate = isfavorate;
		// Every constructor loads both drawables, so this only fails after
		// setDefaultDrawable(null); the state field is already assigned when it throws.
		if(defaultDrawable == null){
			throw new RuntimeException("收藏按钮组件还初始化未完成！");
		}
		setImageDrawable(isfavorate ? defaultChangeddrawale : defaultDrawable);
	}
}
