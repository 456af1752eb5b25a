/*
 * Animation that shifts a view down by its own height over the first 20% of the run, holds it
 * there, and brings it back over the last 20%.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

 public class ToastAnimation  extends Animation{
	
	private int height ;
	private static final float moveTime = 0.2f; //动画的节点
	   
	@Override
    public void initialize(int width, int height, int parentWidth, int parentHeight){
        super.initialize(width,height,parentWidth,parentHeight);
        this.height = height;
    }
    protected void applyTransformation(float interpolatedTime,Transformation t){
     
        if(interpolatedTime<moveTime){
   	     // With height 100, t 0.1 gives 100/0.2*0.1 = 50, and at t 0.9 the mirror formula below
   	     // also gives 50.
   	     t.getMatrix().setTranslate(0,(height/moveTime)*interpolatedTime); 
        }
        else if(interpolatedTime>(1-moveTime)){
   	     t.getMatrix().setTranslate(0,(height/moveTime)*(1-interpolatedTime)); 
        }
        else{
   	     t.getMatrix().setTranslate(0,height);
        }
    }
}
