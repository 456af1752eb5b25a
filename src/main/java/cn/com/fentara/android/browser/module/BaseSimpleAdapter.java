/*
 * Adapter base that adds NightModeLinstener to BaseDataAdapter. Every constructor passes its
 * arguments unchanged to the matching superclass constructor.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.widget.GridView;
import android.widget.ListView;

import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

public abstract class BaseSimpleAdapter<T> extends BaseDataAdapter<T> implements NightModeLinstener  {

	public BaseSimpleAdapter(Context context) {
		// The context-only form passes true as the boolean.
		super(context, true);
	}

	public BaseSimpleAdapter(Context context, boolean m) {
		super(context, m);
	}

	public BaseSimpleAdapter(Context context, List<T> datalist) {
		super(context, datalist);

	}

	public BaseSimpleAdapter(Context context, ListView lv) {
		super(context, lv);

	}

	public BaseSimpleAdapter(Context context, GridView mGridView) {

		super(context, mGridView);
	}
	
	public BaseSimpleAdapter(Context context, ImageLoaderUtils.ImgDefault img) {
		super(context, img);

	}

	public BaseSimpleAdapter(Context context, boolean m, List<T> datalist) {

		super(context, m, datalist);
	}

	public BaseSimpleAdapter(Context context, List<T> datalist, ListView lv) {

		super(context, datalist, lv);
	}

	public BaseSimpleAdapter(Context context, List<T> datalist, GridView mGridView) {

		super(context, datalist, mGridView);
	}

}
