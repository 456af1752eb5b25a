/*
 * Header view for pull-to-refresh, showing an arrow, a hint text and a progress bar. A four-value
 * status and a height set by its owner while the user drags control what it shows. setStatus swaps
 * the arrow for the progress bar, runs a 180 ms arrow flip when entering or leaving the ready
 * state, and updates the hint. setVisibleHeight resizes the inner layout, which starts at height 0
 * and is bottom-aligned, so its lower edge is revealed first. PullToRefreshPinnedHeaderScrollView
 * drives it through these two methods.
 */
package cn.com.fentara.android.common.widget.pulltorefreshscroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class PullListViewHeader extends LinearLayout {
	
    /**
     * The inflated layout; its height is the header's visible height.
     */
    private LinearLayout layout;
    
    private TextView hintText;
    
    private ProgressBar progressBar;
    
    private ImageView  arrowImg;
      
    /**
     * The last status applied; setStatus compares against it before overwriting.
     */
    private int status;

	public static final int STATUS_NORMAL  	 = 0;
	
	public static final int STATUS_READY   	 = 1;
    
    public static final int STATUS_REFRESHING = 2;
    
    /**
     * Hides the header completely and collapses its height to 0.
     */
    public static final int STATUS_INIT  = 3;

    
	/**
	 * Duration in milliseconds of each arrow flip.
	 */
	private static final int ROTATE_ANIM_DURATION = 180;

	private Animation rotateUpAnim;
	
	private Animation rotateDownAnim;

    
    public PullListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public PullListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    public PullListViewHeader(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    	
    	//状态初始化
    	status = STATUS_NORMAL;
    	
    	// Height 0 keeps the header invisible until the user pulls.
    	LayoutParams params= new LayoutParams(LayoutParams.MATCH_PARENT,0);
    	
    	//inflate layout
    	layout=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_listview_header, null);
        addView(layout, params);
    	// Bottom gravity keeps the content pinned to the lower edge as the height grows.
    	setGravity(Gravity.BOTTOM);
    	
    	//get all views in
    	arrowImg=(ImageView)findViewById(R.id.pull_listview_header_arrow);
    	hintText=(TextView)findViewById(R.id.pull_listview_header_hint_textview);
    	progressBar=(ProgressBar)findViewById(R.id.pull_listview_header_progressbar);
    	
    	//arrow in animations
    	rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
    	//arrow out animations
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		
		rotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		// Fill-after keeps the arrow in its rotated position once the animation ends, so the ready
		// state keeps showing it flipped.
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		rotateDownAnim.setFillAfter(true);
    }

    public void setStatus(int status){
       
    	//if the same then do nothing
    	if(this.status==status){
    		// The early return stops drag updates, which call this on every move, from restarting
    		// the animations.
    		return;
    	}
    	
    	//show or hide arrow
    	
    	if(status==STATUS_REFRESHING){
    		// While refreshing, the arrow is hidden with its animation cleared and the spinner
    		// takes its place.
    		arrowImg.clearAnimation();
    		arrowImg.setVisibility(View.INVISIBLE);
    		progressBar.setVisibility(View.VISIBLE);
    	}
    	else{
    		arrowImg.setVisibility(View.VISIBLE);
    		progressBar.setVisibility(View.INVISIBLE);
    	}
    	
    	//set status
    	switch(status){
    	case STATUS_NORMAL: 
    		setVisibility(View.VISIBLE);
    		// Going from ready back to normal flips the arrow back down.
    		if (STATUS_READY==this.status) {
    			arrowImg.startAnimation(rotateDownAnim);
    		}
    		// Going from refreshing to normal drops the leftover rotation and restores the pull
    		// hint.
    		if (STATUS_REFRESHING==this.status) {
    			arrowImg.clearAnimation();
    			hintText.setText("下拉刷新");
    		}
    		break;
    	case STATUS_READY:
    		setVisibility(View.VISIBLE);
    		if (STATUS_READY!=this.status) {
    			// Clearing first makes the flip always start from the unrotated position.
    			arrowImg.clearAnimation();
    			arrowImg.startAnimation(rotateUpAnim);
    			hintText.setText("松手后刷新");
    		}
    		break;
    	case STATUS_REFRESHING:
    		setVisibility(View.VISIBLE);
    		hintText.setText("正在刷新");
    		break;
    	case STATUS_INIT:
    		// Falls through into default, which does nothing more.
    		setVisibility(View.GONE);
    		setVisibleHeight(0);
    	default:
    		break;
    	}
    	
    	// Stored only after the switch, because the cases above compare against the old status.
    	this.status=status;
    }
    
    public int getStatus() {
		return status;
	}
    
    public  void setVisibleHeight(int height) {
		
        // Negative heights from upward drags are clamped, so the header never goes below 0.
        if (height < 0)
        	height = 0;
        
        LayoutParams lp = (LayoutParams) layout.getLayoutParams();
        lp.height = height;
        layout.setLayoutParams(lp);
    }

    public  int getVisibleHeight() {
        // Returns the last laid-out height, so right after setVisibleHeight it can lag until the
        // next layout pass.
        return layout.getHeight();
    }
}
