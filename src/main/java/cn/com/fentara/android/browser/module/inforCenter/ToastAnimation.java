/*
 * Slides a view down by its own height over the first fifth of the animation, holds it there, then
 * slides it back over the last fifth.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ToastAnimation extends Animation {
	
	private int height;
	private static final float moveTime = 0.2f;
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.height = height;
	}
	@Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example with height 100: at 0.1 the offset is 100 / 0.2 * 0.1 = 50; from 0.2 to 0.8 it
        // stays 100; at 0.9 it is back to 50.
        if (interpolatedTime < moveTime) {
            t.getMatrix().setTranslate(0, height / moveTime * interpolatedTime);    //移动
        }else if (interpolatedTime > 1 - moveTime){	
        	t.getMatrix().setTranslate(0, height / moveTime * (1 - interpolatedTime));
        } else {
        	t.getMatrix().setTranslate(0, height);    
        }
    }
}
