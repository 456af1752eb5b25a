/*
 * Lets the user pick up to 8 images from the device's external image store and returns their paths
 * to the caller. Preselected paths arrive and leave in the "photoList" extra, with result code 0
 * on confirm. Image paths are read once from MediaStore in onCreate. The grid shows a placeholder
 * in each cell, and AsyncImageLoader callbacks fill in thumbnails by finding each cell through its
 * path tag. onScroll records the visible range and requests loads for it; when scrolling stops,
 * pending tasks are cancelled and that range is requested again.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.AsyncImageLoader;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotosActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener{
	private GridView gridView;
	private FrameLayout  backBtn;
	private FrameLayout  selectedBtn;
	
	private PhotoAdapter gridViewAdapter;
	/**
	 * Holds the path of each image with a positive size, in cursor order; grid positions index
	 * into this list.
	 */
	private List<String> cameraPathList = new ArrayList<String>();
	/**
	 * Holds the chosen paths; the checkbox listener adds a path only when it is absent and fewer
	 * than 8 are chosen.
	 */
	private List<String> selectedPathList = new ArrayList<String>();
	private AsyncImageLoader imageLoader;
	
	/**
	 * The visible range [start_index, end_index) from the last onScroll, reloaded when scrolling
	 * goes idle.
	 */
	private int start_index = 0;
	private int end_index = 0;
	

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photolist);
		
		// An exception while reading the extras, such as there being no extras bundle, falls back
		// to an empty list.
		try {
			selectedPathList = (List<String>) getIntent().getExtras().get("photoList");
		} catch (Exception e) {
			selectedPathList = new ArrayList<String>();
		}
		
		initViews();
		
		// 搜索所有图片路径
		Cursor eCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		if(eCursor !=null){
			while (eCursor.moveToNext()) {
				String display_name = eCursor.getString(eCursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
				int  size = eCursor.getInt(eCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
				String wholePath = "";
				byte[] data = eCursor.getBlob(eCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
				// Decodes the DATA column's bytes into a path, leaving out the blob's last byte.
				wholePath = new String(data, 0, data.length-1);
				// Rows with a size of zero are skipped.
				if ( size > 0)
					cameraPathList.add(wholePath);
			}
		}
		if (eCursor!=null) {
			eCursor.close();
		}

		// The loader must exist before setOnScrollListener below, since onScroll uses it.
		imageLoader = new AsyncImageLoader(PhotosActivity.this.getApplicationContext());
		gridViewAdapter = new PhotoAdapter();
		gridView.setAdapter(gridViewAdapter);
		gridView.setOnScrollListener(this);
	}
	
	private void initViews() {
		backBtn = (FrameLayout)findViewById(R.id.app_top_banner_left_layout);
		selectedBtn = (FrameLayout)findViewById(R.id.selectedBtn);

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotosActivity.this.finish();
				PhotosActivity.this.overridePendingTransition(0, R.anim.right_fade_out);
			}
		});
		
		selectedBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent= getIntent();
				intent.putExtra("photoList", (Serializable)selectedPathList);
				setResult(0,intent);
				PhotosActivity.this.finish();
				PhotosActivity.this.overridePendingTransition(0, R.anim.right_fade_out);
			}
		});

		gridView = (GridView)findViewById(R.id.gridView);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Drops loads queued during scrolling, then requests only the cells now on screen.
			imageLoader.cancelAllTask();
			for(int i = start_index; i < end_index; i++){
				imageLoader.loadBitmap(cameraPathList.get(i), new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						// The tag lookup finds the cell that currently shows this path; if that
						// cell has been recycled for another path, the bitmap is dropped.
						ImageView imageView = (ImageView) gridView.findViewWithTag(imageUrl);
						if(imageView != null)imageView.setImageBitmap(imageDrawable);
					}
				});
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private class PhotoAdapter extends BaseAdapter{
		/**
		 * Maps each position to the ImageView last bound for it; getItem returns that view, which
		 * a recycled row may now be using for another position.
		 */
		private Map<Integer,ImageView> imageMap = new HashMap<Integer, ImageView>();
		
		@Override
		public int getCount() {
			return cameraPathList.size();
		}

		@Override
		public Object getItem(int position) {
			return imageMap.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(PhotosActivity.this).inflate(R.layout.photolist_item, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.photoImg);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(viewHolder);  
            }else{
                viewHolder=(ViewHolder) convertView.getTag();  
            }
			imageMap.put(index, viewHolder.imageView);

			// The listener is replaced on every bind so that it refers to this row's current
			// index, not the index a recycled row held before.
			viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// At the limit, a new check is undone: setChecked(false) fires this
						// listener again with false, and the remove does nothing because the path
						// was never added.
						if (selectedPathList.size() == 8) {
							ToastUtils.show(PhotosActivity.this, "您一次最多只可以选择8张图片", Toast.LENGTH_SHORT);
							if (!selectedPathList.contains(cameraPathList.get(index))) {
								buttonView.setChecked(false);
							}
						}else if (!selectedPathList.contains(cameraPathList.get(index))) {
							selectedPathList.add(cameraPathList.get(index));
						}
					}else {
						selectedPathList.remove(cameraPathList.get(index));
					}
				}
			});
			
			// This runs after the listener is attached, so any state change made here reaches this
			// position's listener.
			if(selectedPathList.contains(cameraPathList.get(index)))
				viewHolder.checkBox.setChecked(true);
			else 
				viewHolder.checkBox.setChecked(false);
			
			// The path tag lets loader callbacks find this cell with findViewWithTag.
			viewHolder.imageView.setTag(cameraPathList.get(index));
			final ViewHolder holder = viewHolder;
			// Tapping the image toggles the checkbox, so the selection change goes through the
			// checkbox listener; at the limit it only shows the toast.
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holder.checkBox.isChecked()) {
						holder.checkBox.setChecked(false);
					}else {
						if (selectedPathList.size() == 8) {
							Toast.makeText(PhotosActivity.this, "您一次最多只可以选择8张图片", Toast.LENGTH_SHORT).show();
						}else {
							holder.checkBox.setChecked(true);
						}
					}
				}
			});

			// 设置默认图是否显示夜间模式
			if(Env.isNightMode){
				viewHolder.imageView.setImageResource(R.drawable.app_thumb_default_80_60_night);
			}else {
				viewHolder.imageView.setImageResource(R.drawable.app_thumb_default_80_60);
			}
			return convertView;
		}	
	}
	
	private class ViewHolder{  
	    ImageView imageView;
		CheckBox checkBox;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, a first visible index of 12 with 9 visible cells requests indexes 12
		// through 20.
		start_index = firstVisibleItem;
		end_index = firstVisibleItem + visibleItemCount;
		for(int i = firstVisibleItem; i < (firstVisibleItem + visibleItemCount); i++){
			imageLoader.loadBitmap(cameraPathList.get(i), new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
					ImageView imageView = (ImageView) gridView.findViewWithTag(imageUrl);
					if(imageView != null)imageView.setImageBitmap(imageDrawable);
				}
			});
		}
	}
	
	/**
	 * Launches the picker from an Activity context with the current selection; any failure,
	 * including a context that is not an Activity, is caught and printed.
	 */
	public static void startActivityForResult(final Context context, final List<String> datas,final int requestCode) {
		try {
			Bundle bundle = new Bundle();
			bundle.putSerializable("photoList", (Serializable)datas);
			IntentUtils.startActivityForResult((Activity) context, PhotosActivity.class, bundle, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
