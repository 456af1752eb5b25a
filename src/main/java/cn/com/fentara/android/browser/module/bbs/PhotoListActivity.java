/*
 * Lists the device's image buckets, one row each, showing its first image and its name with count,
 * and returns the chosen photo paths to the caller. Tapping a row starts PhotoShowActivity for
 * that row's index and passes currentSize and currentType on. When that screen answers RESULT_OK,
 * its paths are stored under its bucket name in mChoosedImageItem, and this activity returns at
 * once through onFinishOperation. The 完成 button returns the same merged result without opening a
 * bucket. The back text finishes with no result set.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ImageBucket;
import cn.com.fentara.android.browser.model.ImageItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.module.bbs.utils.AlbumHelper;
import cn.com.fentara.android.common.config.Env;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PhotoListActivity extends BaseFragmentActivity {
    private AlbumHelper mAlbumHelper;
    private MyAdapter mAdapter;
    private ListView mListView;

    private View lineView;
    private RelativeLayout topRoot;
    private TextView mTitleView;
    private LinearLayout mRightButton;
    private TextView rightTv;
    private TextView leftTv;

    private ProgressBar mProgressBar;


    public static final int BUCKET_REQUEST_CODE = 32;

    /**
     * 此前已选择的图片数量
     */
    private int currentSize;
    private int currentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_posts_photoslist_layout);
        // Both extras default to 0 and are only forwarded; in PhotoShowActivity, currentType 0
        // allows 60 pictures in total and any other value allows 9.
        currentSize = getIntent().getIntExtra("currentSize", 0);
        currentType = getIntent().getIntExtra("currentType", 0);
        // initConfig must run first because initData calls addAll on the adapter it creates.
        // initView must come before initData so the progress bar has been looked up.
        initConfig();
        initView();
        initData();
    }


    private void initTopBanner() {
        lineView = findViewById(R.id.line);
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

        // Night mode recolours the banner, its line and texts and swaps the back arrow; day mode
        // keeps the layout's own styling.
        if (Env.isNightMode) {
            lineView.setBackgroundColor(Color.parseColor("#2b2b2c"));
            topRoot.setBackgroundResource(R.color.app_car_bg_night);
            mTitleView.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
            rightTv.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
            leftTv.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
            leftTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.black_back_arrow_night, 0, 0, 0);
        }
    }

    private void initData() {
        ShowProgressBar();
        // true is passed here and false in PhotoShowActivity. The row index sent there is looked
        // up in that second list, so the two lists must order buckets the same way.
        mAdapter.addAll(mAlbumHelper.getImagesBucketList(true));
        mAdapter.notifyDataSetChanged();
        HideProgressBar();
    }

    private void initConfig() {
        mAlbumHelper = AlbumHelper.getHelper();
        mAlbumHelper.init(getApplicationContext());
        mAdapter = new MyAdapter(this);
        // Keyed by bucket name, so picking again in one bucket replaces its earlier paths, while
        // picks from different buckets sit side by side.
        mChoosedImageItem = new HashMap<String, ArrayList<String>>();
        mSelectedItem = new ArrayList<ImageItem>();
    }

    private void initView() {
        initTopBanner();
        mListView = (ListView) findViewById(R.id.bbs_posts_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mItemClickListener);

        if (Env.isNightMode) {
            mListView.setDivider(getResources().getDrawable(R.drawable.line_color_dark_night));
        }
        mProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("currentSize", currentSize);
            bundle.putInt("currentType", currentType);
            // The row index travels as position, and the answer comes back to onActivityResult
            // under BUCKET_REQUEST_CODE.
            PhotoShowActivity.startActivityForResult(PhotoListActivity.this, bundle, BUCKET_REQUEST_CODE);
            overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    };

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


    private HashMap<String, ArrayList<String>> mChoosedImageItem;
    private ArrayList<ImageItem> mSelectedItem;

    /**
     * Concatenates every bucket's path list in HashMap order, which is unspecified; e.g.
     * {A:[a1,a2], B:[b1]} yields three paths, with A's pair and b1 in either order. mSelectedItem
     * holds only the items from the latest PhotoShowActivity result.
     */
    private void onFinishOperation() {
        Intent intent = new Intent();
        Iterator iter = mChoosedImageItem.keySet().iterator();
        ArrayList<String> datas = new ArrayList<String>(10);
        while (iter.hasNext()) {
            datas.addAll(mChoosedImageItem.get(iter.next()));
        }
        intent.putStringArrayListExtra("photoList", datas);
        intent.putExtra("selectedImageList", mSelectedItem);
        setResult(0, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoShowActivity's back button answers with code 0, which fails this test, so this list
        // stays open for another bucket.
        if (resultCode == Activity.RESULT_OK && requestCode == BUCKET_REQUEST_CODE) {
            try {
                if (data != null) {
                    ArrayList<String> photoList = (ArrayList) data.getSerializableExtra("photoList");
                    String photoListName = data.getStringExtra("photoListName");
                    mChoosedImageItem.put(photoListName, photoList);

                    // The item list is replaced rather than merged, unlike the path map above.
                    mSelectedItem = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
                }
                // This runs even when data is null and returns the paths already collected. Any
                // exception in the block is only logged and leaves this screen open.
                onFinishOperation();
                overridePendingTransition(0, R.anim.right_fade_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class MyAdapter extends BaseSimpleAdapter<ImageBucket> {
        private Drawable d;

        public MyAdapter(Context c) {
            super(c);
            if (Env.isNightMode) {
                d = getResources().getDrawable(R.drawable.app_thumb_default_80_60);
            } else {
                d = getResources().getDrawable(R.drawable.app_thumb_default_80_60_night);
            }
        }

        /**
         * Left empty; the row layout and placeholder follow Env.isNightMode when rows are inflated
         * and when the adapter is built.
         */
        @Override
        public void onNightModeChange() {
        }

        @Override
        public View getView(int pos, View v, ViewGroup parent) {
            ViewHolder holder = null;
            if (v == null) {
                holder = new ViewHolder();
                v = getLayoutInflater().inflate(
                        Env.isNightMode ? R.layout.bbs_posts_photolist_item_night
                                : R.layout.bbs_posts_photolist_item, null);
                holder.iconImage = (ImageView) v.findViewById(R.id.headicon);
                holder.enterImage = (ImageView) v.findViewById(R.id.enterIcon);
                holder.titleText = (TextView) v.findViewById(R.id.title);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            // When isPositionVisiable is false, the recycled view is returned with its old
            // contents.
            if (isPositionVisiable(pos)) {
                final ImageBucket imgBucket = (ImageBucket) getItem(pos);
                try {
                    // An empty bucket makes get(0) throw; the exception is logged and the row
                    // keeps what it showed before.
                    ImageItem imgItem = imgBucket.imageList.get(0);
                    // Setting the placeholder first clears a recycled row's old thumbnail while
                    // ImageLoader fetches the file.
                    holder.iconImage.setImageDrawable(d);
                    ImageLoader.load(new File(imgItem.imagePath), holder.iconImage,
                            R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
                    // E.g. a bucket named Camera holding 12 images is titled "Camera  (12)", with
                    // two spaces before the parenthesis.
                    holder.titleText.setText(imgBucket.bucketName+"  ("+imgBucket.count+")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return v;
        }

        private final class ViewHolder {
            ImageView iconImage;
            ImageView enterImage;
            TextView titleText;
        }
    }

    private void ShowProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
    }

    private void HideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        if (mProgressBar != null)
            mProgressBar.setVisibility(ProgressBar.INVISIBLE);
    }
}
