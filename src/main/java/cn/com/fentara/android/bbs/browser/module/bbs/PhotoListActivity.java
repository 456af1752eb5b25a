/*
 * Shows the device's image folders as a list and gathers the photos the user picks from a
 * per-folder screen. onCreate reads "currentSize" and "currentType" from the launching Intent,
 * then builds the helper and adapter, wires the views and loads the folders. It then opens
 * PhotoShowActivity on position 0 right away, so the first folder opens by default; tapping a row
 * opens the same screen for that row. Results come back to onActivityResult under
 * BUCKET_REQUEST_CODE, and mChoosedImageItem and mSelectedItem carry the selection until the
 * activity finishes with result code 0 and a "selectedImageList" extra.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.model.ImageBucket;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 相册文件夹所在的Activity
 */
public class PhotoListActivity extends FragmentActivity {

    /**
     * Singleton helper, fetched and initialised with the application context in initConfig; it
     * supplies the folder list that initData loads.
     */
    private AlbumHelper mAlbumHelper;

    private RelativeLayout topRoot;

    private LinearLayout mRightButton;

    private ListView mListView;

    /**
     * Created in initConfig, which must run before initView attaches it to the list and before
     * initData fills it.
     */
    private MyAdapter mAdapter;

    // 选中集合（二维：第一维是文件夹，第二维是相片）
    private HashMap<String, ArrayList<String>> mChoosedImageItem;

    // 选中图片
    private ArrayList<ImageItem> mSelectedItem;
    /**
     * Request code for every launch of PhotoShowActivity; onActivityResult ignores results that
     * carry any other code.
     */
    public static final int BUCKET_REQUEST_CODE = 200;
    public static final int FROM_PHOTO_PREVIEW = 201;

    /**
     * Read from the launching Intent with a default of 0 and forwarded unchanged in every Bundle
     * sent to PhotoShowActivity; currentType is handled the same way.
     */
    private int currentSize;
    private int currentType;

    private ProgressBar mProgressBar;

    private TextView leftTv;

    private View lineView;

    private TextView rightTv;

    private TextView mTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_posts_photoslist_layout);
        currentSize = getIntent().getIntExtra("currentSize", 0);
        currentType = getIntent().getIntExtra("currentType", 0);
        // Order matters: initConfig creates the adapter that initView binds to the list and
        // initData fills, and initView finds the progress bar that initData shows.
        initConfig();
        initView();
        initData();
    }

    private void initTopBanner() {
        lineView = this.findViewById(R.id.line);
        topRoot = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        mTitleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mRightButton = (LinearLayout) findViewById(R.id.app_top_banner_right_layout);
        rightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        rightTv.setText("完成");
        rightTv.setVisibility(View.VISIBLE);
        leftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        rightTv.setOnClickListener(mClickListener);
        leftTv.setOnClickListener(mClickListener);
        mTitleView.setText("相册");

    }

    /*
     * 首次进入相册列表界面时默认进入相册详情页面
     */
    private void initData() {
        ShowProgressBar();
        // addAll ignores a null result, so a missing folder list leaves the adapter empty instead
        // of throwing.
        mAdapter.addAll(mAlbumHelper.getImagesBucketList(true));
        mAdapter.notifyDataSetChanged();

        // Same three keys as a row tap, with position 0 standing for the first folder, so entering
        // this screen goes straight into that folder.
        Bundle b = new Bundle();
        b.putInt("position", 0);
        b.putInt("currentSize", currentSize);
        b.putInt("currentType", currentType);
        PhotoShowActivity.startActivityForResult(PhotoListActivity.this, b, BUCKET_REQUEST_CODE);
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

        HideProgressBar();
    }

    private void initConfig() {
        mAlbumHelper = AlbumHelper.getHelper();
        mAlbumHelper.init(getApplicationContext());

        mAdapter = new MyAdapter(this);

        mChoosedImageItem = new HashMap<String, ArrayList<String>>();
        mSelectedItem = new ArrayList<ImageItem>();
    }

    private void initView() {
        initTopBanner();
        mListView = (ListView) findViewById(R.id.bbs_posts_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mItemClickListener);
        mProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
    }

    /**
     * Row adapter over ImageBucket: each row shows the bucket's first image as its icon and "name
     * (count)" as its title.
     */
    private class MyAdapter extends BaseAdapter {

        public MyAdapter(Context context) {
            this.context = context;
            // Placeholder put on each row's icon before the loader starts, so a recycled row does
            // not briefly show another folder's picture.
            defaultDrawable = getResources().getDrawable(R.drawable.app_thumb_default_80_60_night);
        }

        private Context context;

        private final class ViewHolder {
            ImageView iconImage;
            ImageView enterImage;
            TextView titleText;
        }

        private Drawable defaultDrawable;

        private List<ImageBucket> mDatas = new ArrayList<ImageBucket>();

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Holder pattern: a row is inflated and its views looked up only once; recycled rows
            // get the holder back from the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_photolist_item, null);
                holder.iconImage = (ImageView) convertView.findViewById(R.id.headicon);
                holder.enterImage = (ImageView) convertView.findViewById(R.id.enterIcon);
                holder.titleText = (TextView) convertView.findViewById(R.id.title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (isPositionVisiable(position)) {
                ImageBucket bucket = (ImageBucket) getItem(position);
                // An empty imageList makes get(0) throw; the catch only logs it, so that row keeps
                // whatever the recycled view showed before.
                try {
                    ImageItem imageItem = bucket.imageList.get(0);
                    holder.iconImage.setImageDrawable(defaultDrawable);
                    ImageLoader.load(new File(imageItem.imagePath), holder.iconImage, R.drawable.app_thumb_default_80_60,
                            R.drawable.app_thumb_default_80_60, null);
                    // For a bucket named Camera with count 12 the title reads "Camera  (12)", with
                    // two spaces before the bracket.
                    holder.titleText.setText(bucket.bucketName + "  (" + bucket.count + ")");

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            return convertView;
        }

        /**
         * True only for 0 <= pos < size, which keeps getView from reading past the list.
         */
        public boolean isPositionVisiable(int pos) {
            return (pos < mDatas.size() && pos >= 0) ? true : false;
        }

        public void addAll(List<ImageBucket> data) {
            if (data != null)
                mDatas.addAll(data);
        }
    };

    /**
     * Right banner text ("完成") returns the current selection through onFinishOperation; left text
     * closes without setting a result and plays the exit animation.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.app_top_banner_right_text) {
                onFinishOperation();
            } else if (id == R.id.app_top_banner_left_text) {
                finish();
                overridePendingTransition(0, R.anim.right_fade_out);
            }
        }
    };

    /**
     * A row tap opens the folder at that list position, passing along the caller's size and type
     * values.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Bundle b = new Bundle();
            b.putInt("position", position);
            b.putInt("currentSize", currentSize);
            b.putInt("currentType", currentType);
            PhotoShowActivity.startActivityForResult(PhotoListActivity.this, b, BUCKET_REQUEST_CODE);
            overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

        }
    };

    /**
     * <p>
     * 完成操作
     * </p>
     */

    @SuppressWarnings("unchecked")
	private void onFinishOperation() {
        // Flattens every folder's picked paths into one "photoList" extra and also returns
        // mSelectedItem, then closes with result code 0.
        Intent intent = new Intent();
        Iterator iter = mChoosedImageItem.keySet().iterator();
        // 10 is only the starting capacity; the list grows as more paths are added.
        ArrayList<String> photoList = new ArrayList<String>(10);
        while (iter.hasNext()) {
            // HashMap gives no order, so the paths of different folders can appear in any folder
            // order.
            Object key = iter.next();
            ArrayList<String> value = mChoosedImageItem.get(key);
            photoList.addAll(value);
        }
        intent.putStringArrayListExtra("photoList", photoList);
        intent.putExtra("selectedImageList", mSelectedItem);
        setResult(0, intent);
        finish();
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回预览页面
        if (resultCode == RESULT_OK && requestCode == PhotoListActivity.BUCKET_REQUEST_CODE) {
            // Any exception while reading the extras is only logged, and the activity stays open.
            try {
                if (data != null) {
                    // isDone true: each returned path is wrapped in a new ImageItem, appended to
                    // mSelectedItem, and the list is returned at once.
                    boolean isDone = data.getBooleanExtra("isDone", false);// 在选择完毕后返回的时候会有一次回调操作
                    if (isDone) {
                        ArrayList<String> selectedImageList = data.getStringArrayListExtra("selectedImages");
                        // A null or empty list skips the append, but the activity still returns
                        // mSelectedItem and finishes.
                        if (!(selectedImageList == null || selectedImageList.size() <= 0)) {
                            for (String imagePath : selectedImageList) {
                                ImageItem i = new ImageItem();
                                i.imagePath = imagePath;
                                mSelectedItem.add(i);
                            }
                        }
                        Intent intent = new Intent();
                        // 传递选中的多张的集合
                        intent.putExtra("selectedImageList", mSelectedItem);
                        setResult(0, intent);
                        finish();
                    } else {
                        // Otherwise the folder's picks are stored under the folder name, so a
                        // later result for the same name replaces the earlier list.
                        ArrayList<String> photoList = (ArrayList<String>) data.getSerializableExtra("photoList");
                        String photoListName = data.getStringExtra("photoListName");
                        mChoosedImageItem.put(photoListName, photoList);
                        // The list from the extra replaces mSelectedItem outright; earlier entries
                        // are not merged.
                        mSelectedItem = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
                        onFinishOperation();// 点击了完成按钮的操作
                        // Exit animation is set after onFinishOperation has already called finish.
                        overridePendingTransition(0, R.anim.right_fade_out);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null check keeps this safe to call even if the layout has no progress bar with this id.
     */
    private void ShowProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void HideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

}
