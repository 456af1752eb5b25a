/*
 * Shows the images of one device album in a grid and lets the user tick images up to a limit, then
 * returns the chosen paths to the caller. onCreate reads the caller's extras: the count already
 * chosen, the type, earlier selections and the album position. initData loads that album through
 * AlbumHelper into cameraPathList and a parallel photoList, and initViews then wires the buttons
 * and the grid adapter. The tick state lives in selectedPathList and selectedImageList, which the
 * checkbox handler, onActivityResult and onSelectedClicked all read or change. Tapping a thumbnail
 * opens the preview screen, whose result either replaces the selection or finishes this screen
 * with it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageTargetSize;
import cn.com.fentara.android.bbs.browser.module.model.ImageBucket;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.model.Photo;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 显示手机中的图片
 */
public class PhotoShowActivity extends FragmentActivity {

	/**
	 * Images of the chosen album; grid positions index into it, and photoList holds one Photo per
	 * entry in the same order, so both lists must stay the same length.
	 */
	private ArrayList<ImageItem> cameraPathList = new ArrayList<ImageItem>();
	/**
	 * Paths ticked on this screen; its size plus currentSize is checked against maxSize and shown
	 * in picNum, and it is returned as "photoList".
	 */
	private ArrayList<String> selectedPathList = new ArrayList<String>();
	
	/**
	 * 所有的图片集合
	 */
	private ArrayList<Photo> photoList = new ArrayList<Photo>();
	/**
	 * Selections passed in by the caller as Photo objects; updatePhotoList rebuilds it from a
	 * preview result.
	 */
	private ArrayList<Photo> photoSelectedList = new ArrayList<Photo>();
	
	private TextView backBtn;
	private FrameLayout selectedBtn;
	private GridView gridView;
	private PhotoAdapter gridViewAdapter;
	private List<ImageBucket> imageBuckets;
	private TextView picNum;
	
	 /**
     * 已经选择的图片
     */
    private ArrayList<String> selectedImages = new ArrayList<String>();
    /**
     * ImageItem counterpart of selectedPathList, kept in step by the checkbox handler and returned
     * as "selectedImageList".
     */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<ImageItem>();
    private String mPhotoListName = null;
	
	private int start_index = 0;
	private int end_index = 0;
    private int maxSize;
    /**
     * Images already chosen before this screen opened; they count against maxSize together with
     * the ticks made here.
     */
    private int currentSize;
    private int currentType;
    
    /**
	 * 预览窗口
	 */
	public static final int PREVIEW_PHOTO = 100;
	/**
	 * Built in onCreate with a 110x80 dp target and the NO_STORE memory policy, and shared by
	 * every grid cell.
	 */
	private ImageLoaderConfig imageLoaderConfig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoaderConfig = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_thumb_default_80_60)
				.setImageSize(new ImageTargetSize(DisplayUtils.convertDIP2PX(this, 110), DisplayUtils.convertDIP2PX(this, 80)))
				.setFixType(2).setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_STORE})
				.build();
		setContentView(R.layout.lib_photolist);
		
		// A failure while reading extras or loading the album is only printed; initViews still
		// runs and shows whatever was loaded.
		try {
			Intent intent = getIntent();
			currentSize = intent.getIntExtra("currentSize", 0);
			currentType = intent.getIntExtra("currentType", 0);
			// currentType 0 allows 60 images; any other value allows 9.
			if(currentType == 0){
				maxSize = 60;
			}else{
				maxSize = 9;
			}
			selectedImages = (ArrayList<String>) intent.getSerializableExtra("selectedImages");
			if(selectedImages != null && selectedImages.size() > 0){
				for(String str:selectedImages){
					Photo photo = new Photo();
					photo.setIsSelected(true);
					photo.setImagePath(str);
					photoSelectedList.add(photo);
				}
			}
			// The position picks the album from the bucket list; an index out of range throws here
			// and is caught below.
			initData(intent.getIntExtra("position", 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initViews();
	}

	/**
	 * Copies the album at position into cameraPathList and creates one Photo per image with the
	 * same selected flag, so photoList indexes match grid positions.
	 */
	private void initData(int position) {
		AlbumHelper mAlbumHelper = AlbumHelper.getHelper();
		mAlbumHelper.init(getApplicationContext());
		// 获得相册列表数据
		imageBuckets = mAlbumHelper.getImagesBucketList(false);
		if(imageBuckets != null){
			// The cast assumes that the bucket's imageList is an ArrayList.
			cameraPathList = (ArrayList<ImageItem>) imageBuckets.get(position).imageList;
			mPhotoListName = imageBuckets.get(position).bucketName;
			for(ImageItem item:cameraPathList){
				Photo photo = new Photo();
				photo.setImagePath(item.imagePath);//设置原图
				if(item.isSelected){
					photo.setIsSelected(true);
				}else{
					photo.setIsSelected(false);
				}
				photoList.add(photo);
			}
		}
	}

	private void initViews() {
		backBtn = (TextView) findViewById(R.id.app_top_banner_left_text);
		picNum = (TextView) findViewById(R.id.tv_pic_num);
		picNum.setVisibility(View.VISIBLE);
		// For example, 3 images already chosen with type 1 shows "3/9".
		picNum.setText(currentSize + "/" + maxSize);
		selectedBtn = (FrameLayout) findViewById(R.id.selectedBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands back the launching intent with its extras unchanged.
				setResult(RESULT_CANCELED, getIntent());
				finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			}

		});

		selectedBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoShowActivity.this.onSelectedClicked();
				// Runs after onSelectedClicked has called finish, so the exit animation applies to
				// this screen closing.
				overridePendingTransition(0, R.anim.right_fade_out);
			}

		});

		gridView = (GridView) findViewById(R.id.gridView);

		gridViewAdapter = new PhotoAdapter();
		gridView.setAdapter(gridViewAdapter);
	}


	/**
	 * Puts the selection on the launching intent, so the caller also gets back its own extras.
	 * Paths go under "photoList", items under "selectedImageList" and the album name under
	 * "photoListName".
	 */
	public void onSelectedClicked() {
		Intent intent = getIntent();
		intent.putExtra("photoList", selectedPathList);
		intent.putExtra("selectedImageList",selectedImageList);
		intent.putExtra("photoListName", mPhotoListName);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
 
    /**
     * The context must be an Activity. Otherwise the cast fails, the error is printed and nothing
     * is launched.
     */
    public static void startActivityForResult(Context activity, Bundle bundle, int requestCode) {
         try {
             Intent intent = new Intent(activity, PhotoShowActivity.class);
             intent.putExtras(bundle);
             ((Activity)activity).startActivityForResult(intent, requestCode);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
    
    /**
     * Checks resultCode, not requestCode, against PREVIEW_PHOTO, so the preview screen must set
     * 100 as its result. When isDone is false, the preview's list replaces the selection and the
     * counter and grid refresh. When it is true, this screen finishes with RESULT_OK, returning
     * the list under "selectedImages", which is a different key from the one onSelectedClicked
     * uses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (resultCode == PREVIEW_PHOTO){
    		if(data != null){
    			Bundle bundle = data.getExtras();
    			if(bundle != null){
    				ArrayList<String> list = bundle.getStringArrayList("selectedImages");
    				if(list != null){
    					boolean isDone = bundle.getBoolean("isDone");
    					if(!isDone){
    						selectedPathList.clear();
    						selectedPathList.addAll(list);
    						// For example, 2 paths from the preview plus currentSize 3 with a
    						// limit of 9 shows "5/9".
    						picNum.setText((selectedPathList.size() + currentSize) + "/" + maxSize);
    						updatePhotoList(selectedPathList);
        		    		gridViewAdapter.notifyDataSetChanged();
    					}else{
    						Intent mIntent = new Intent();
        					Bundle mBundle = new Bundle();
        					mBundle.putBoolean("isDone", true);
        					mBundle.putStringArrayList("selectedImages", list);
        					mIntent.putExtras(mBundle);
        					setResult(Activity.RESULT_OK, mIntent);
        					finish();
    					}
    				}
    			}
    		}
    	}
    }
    
    /**
     * Sets each photo's flag by whether its path is in list. It then rebuilds photoSelectedList
     * and selectedImageList from list; the new ImageItems carry only the path and the selected
     * flag.
     */
    private void updatePhotoList(ArrayList<String> list){
    	for(Photo photo:photoList){
    		if(list.contains(photo.getImagePath())){
    			photo.setIsSelected(true);
    		}else{
    			photo.setIsSelected(false);
    		}
    	}
    	if(photoSelectedList != null){
    		photoSelectedList.clear();
    		selectedImageList.clear();
    		for(String str:list){
    			Photo photo = new Photo();
    			photo.setImagePath(str);
    			photo.setIsSelected(true);
    			photoSelectedList.add(photo);
    			ImageItem item = new ImageItem();
    			item.imagePath = str;
    			item.isSelected = true;
    			selectedImageList.add(item);
    		}
    	}
    }
    
    /**
     * Draws one cell per cameraPathList entry and takes each cell's tick from selectedPathList on
     * every bind, so recycled cells show the right state.
     */
    private class PhotoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return cameraPathList.size();
		}

		@Override
		public Object getItem(int position) {
			return cameraPathList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(PhotoShowActivity.this).inflate(R.layout.lib_photolist_item, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.photoImg);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.checkBox.setClickable(true);
			// The listener is replaced on every bind, so a recycled cell acts on its current
			// position.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The click has already toggled the box, so isChecked is the new state. With
					// currentSize 7, a limit of 9 and 2 ticks, 7 + 2 = 9 is at least 9, so the
					// tick is undone and a toast is shown.
					if(holder.checkBox.isChecked()){
						if((selectedPathList.size() + currentSize) >= maxSize){
							holder.checkBox.setChecked(false);
							ToastUtils.show(PhotoShowActivity.this, "最多只能选择" + maxSize + "张图片！", Toast.LENGTH_SHORT);
							return;
						}else{
							holder.checkBox.setChecked(true);
							// The contains check keeps a path from being added twice.
							if(!selectedPathList.contains(cameraPathList.get(position).imagePath)){
								selectedPathList.add(cameraPathList.get(position).imagePath);
								selectedImageList.add(cameraPathList.get(position));
								photoList.get(position).setIsSelected(true);
							}
						}
					}else{
						holder.checkBox.setChecked(false);
						selectedPathList.remove(cameraPathList.get(position).imagePath);
						// The iterator removes every item with this path without breaking the
						// loop.
						Iterator<ImageItem> iterator = selectedImageList.iterator();  
						while(iterator.hasNext()){
							ImageItem imageItem = iterator.next();
							if(cameraPathList.get(position).imagePath.equals(imageItem.imagePath)){
								iterator.remove();
							}
						}
						photoList.get(position).setIsSelected(false);
					}
					picNum.setText((selectedPathList.size() + currentSize) + "/" + maxSize);
				}
			});
			if (selectedPathList.contains(cameraPathList.get(position).imagePath)) {
				holder.checkBox.setChecked(true);
				photoList.get(position).setIsSelected(true);
			} else {
				holder.checkBox.setChecked(false);
				photoList.get(position).setIsSelected(false);
			}

			// The thumbnail is loaded from the file path on every bind.
			ImageLoader.load(new File(cameraPathList.get(position).imagePath), holder.imageView, imageLoaderConfig, null);

			// Sends the limit, the prior count, the tapped index, all photos and the current ticks
			// to the preview; its answer comes back through onActivityResult.
			holder.imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
		    		bundle.putInt("maxSize", maxSize);
		    		bundle.putInt("currentSize", currentSize);
		    		bundle.putInt("currentIndex", position);//当前选择的位置
		    		bundle.putSerializable("photoList", photoList);
		    		bundle.putSerializable("selectedImages", selectedPathList);
		    		IntentUtils.startActivityForResult(PhotoShowActivity.this, PhotoPreViewActivity.class, bundle, PREVIEW_PHOTO);
				}
			});

			return convertView;
		}
    	
    }

	private class ViewHolder {
		ImageView imageView;
		CheckBox checkBox;
	}
}
