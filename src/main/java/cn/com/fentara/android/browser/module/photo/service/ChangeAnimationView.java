/*
 * A ViewGroup that lays out all its children in one horizontal row, centred on the screen width
 * held in PhotosService and placed above the y value given through setParentY. The children's
 * visibility, set through setChildrenVisible, is applied to them only during a layout pass whose
 * bounds changed. Open or closed status is tracked separately in childrenStatus, and
 * getChildrendVisible reports from that status alone.
 */
package cn.com.fentara.android.browser.module.photo.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

public class ChangeAnimationView extends ViewGroup {
    private int parentX , parentY ;
    /**
     * Holds VISIBLE or GONE and is pushed to every child in onLayout, so changing it takes effect
     * only at the next layout with changed bounds.
     */
    private int childrenVisible = GONE;
    /**
     * Both gaps are in dp and are converted to pixels with the view's context each time a layout
     * runs.
     */
    private final int CHILD_TO_PARENT = 20;
    private final int CHILD_TO_CHILD = 20;
    private Context context;
    public final static int STATUS_CLOSE = 1;
    public final static int STATUS_OPEN = 2;
    private int childrenStatus;
    public ChangeAnimationView(Context context) {
        super(context);
        init(context);
    }
    public ChangeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeAnimationView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        childrenStatus = STATUS_CLOSE;
    }

    public void setChildrenStatus(int childrenStatus) {
        this.childrenStatus = childrenStatus;
    }

    public int getChildrenStatus() {
        return childrenStatus;
    }

    public ChangeAnimationView setParentX(int parentX) {
        this.parentX = parentX;
        return this;
    }

    public int getParentX() {
        return parentX;
    }

    public ChangeAnimationView setParentY(int parentY) {
        this.parentY = parentY;
        return this;
    }

    public int getParentY() {
        return parentY;
    }

    public void setChildrenVisible(boolean visible) {
        if(visible){
            this.childrenVisible = VISIBLE;
        }else{
            this.childrenVisible = GONE;
        }

    }

    /**
     * Derived from childrenStatus, not childrenVisible; any status other than STATUS_OPEN gives
     * false.
     */
    public boolean getChildrendVisible() {
        if(childrenStatus == STATUS_CLOSE){
            return false;
        }else if(childrenStatus == STATUS_OPEN){
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A spec of 0 means UNSPECIFIED with size 0, so each child measures at its own
            // preferred size, which onLayout then reads.
            child.measure(0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            int count =getChildCount();
            for (int i =0;i<count;i++){
                View childView  = getChildAt(i);
                childView.setVisibility(childrenVisible);
                int width  = childView.getMeasuredWidth();
                int height = childView.getMeasuredHeight();
                // The row width is count*width plus (count-1) gaps, centred, and each child steps
                // right by width+gap. Example: screen 1080, 3 children 200 wide, gap 40px:
                // (1080-600-80)/2=200, so child 1 starts at 200+240=440.
                int left   = (PhotosService.PHOTOS_CAR_SCREEN_W - (width*count) - (DisplayUtils.convertDIP2PX(context,CHILD_TO_CHILD)*(count-1)))/2+(width+DisplayUtils.convertDIP2PX(context,CHILD_TO_CHILD))*i;
                // The child's bottom ends up at parentY minus the gap minus half its height.
                // Example: parentY 800, gap 40, height 100 gives top 610 and bottom 710.
                int top    = parentY-DisplayUtils.convertDIP2PX(context,CHILD_TO_PARENT) - height/2 -(height);
                int right  = width+left;
                int bottom = top+height;
                childView.layout(left,top,right,bottom);
            }
        }
    }
}
