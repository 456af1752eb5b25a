/*
 * Static helpers that show or hide a child view found by id; hiding keeps the view's layout space.
 */
package cn.com.fentara.android.common.widget;

import android.view.View;

public class ViewStubControl {

	public static void setProgressBarShow(View frame,int id){
		frame.findViewById(id).setVisibility(View.VISIBLE);
	}
	public static void setProgressBarHidden(View frame,int id){
		frame.findViewById(id).setVisibility(View.INVISIBLE);
	}
}
