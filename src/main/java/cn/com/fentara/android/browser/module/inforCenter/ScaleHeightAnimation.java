/*
 * Animates a view's layout height in three phases within one run: it grows from mStartHeight over
 * the first fifth, holds at height, then shrinks back over the last fifth, writing new layout
 * params on every frame.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScaleHeightAnimation extends Animation {
	private static final float moveTime = 0.2f;
	private int height = 60;
	private View view;
	private float mStartHeight = 0;

	public ScaleHeightAnimation(View view) {
		this.view = view;
	}

	public void initialize(int width, int height, int parentWidth,int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	protected void applyTransformation(float interpolatedTime,Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// height/moveTime is 60/0.2 = 300, so t = 0.1 gives 30 px while rising, t = 0.5 gives 60,
		// and t = 0.9 gives 300 × 0.1 = 30 while falling.
		if(interpolatedTime < moveTime)
			params.height = (int) (mStartHeight + (height/moveTime)*interpolatedTime);
		else if( interpolatedTime >(1-moveTime))
			params.height = (int) (mStartHeight + (height/moveTime)*(1.0f-interpolatedTime));
		else
			params.height = height;
		view.setLayoutParams(params);
	}
}
