/*
 * Wraps one inflated danmu_item layout that shows a text and a round header image loaded from a
 * URL. The constructor inflates and fills the views, getView hands out the root with wrap-content
 * RelativeLayout params, and destroy clears the image.
 */
package cn.com.fentara.android.common.widget.tanmu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public class DanmuView {
	private Context mContext ;
	private View view ;
	private TextView content ;
	private CircularImage header ;
	private int margin ;
	public int getMargin() {
		return margin;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public DanmuView(Context mContext , String content, String headerUrl) {
		this.mContext = mContext ;
		// Must run before the two lines below, because content and header stay null until the
		// layout is inflated.
		findViewById() ;
		this.content.setText(content);
		ImageLoader.load(headerUrl, this.header, R.drawable.user_header, R.drawable.user_header,null);
	}
	protected void findViewById(){
		view = View.inflate(mContext, R.layout.danmu_item, null);
		content = (TextView) view.findViewById(R.id.danmu_content) ;
		header = (CircularImage) view.findViewById(R.id.danmu_header) ;
	}
	public View getView(){
		// Params are applied only when none are set, so params changed after the first call are
		// kept on later calls.
		if(view.getLayoutParams() == null)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
		}
		return view ;
	}
public void destroy(){
	header.setImageDrawable(null);
}
}
