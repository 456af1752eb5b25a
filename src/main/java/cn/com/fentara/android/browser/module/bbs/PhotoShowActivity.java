/*
 * Shows one bucket's images in a grid with a checkbox per cell and returns the checked ones. The
 * bucket is chosen by the position extra. currentSize, the count chosen earlier, is added to this
 * screen's picks and tested against maxSize, which currentType sets. selectedPathList and
 * selectedImageList change only in the checkbox listener, and an image tap just flips the
 * checkbox, so both routes share that code. The selected button returns RESULT_OK with paths,
 * items and bucket name; the back text returns code 0.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ImageBucket;
import cn.com.fentara.android.browser.model.ImageItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.AlbumHelper;
import cn.com.fentara.android.browser.module.bbs.utils.AsyncImageLoader;
import cn.com.fentara.android.browser.module.bbs.utils.ImageLoadAsync;
import cn.com.fentara.android.browser.module.bbs.utils.MediaAsync;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseFragmentActivity {
    private GridView gridView;
    private PhotoAdapter gridViewAdapter;
    private AsyncImageLoader mImageLoader;
    private TextView backBtn;
    private FrameLayout selectedBtn;

    private TextView picNum;
    /**
     * * 此前已选择的照片数量
     */
    private int currentSize;
    private int currentType;

    /**
     * * 存储要显示的文件夹中的照片集合
     */
    private ArrayList<ImageItem> cameraPathList = new ArrayList<ImageItem>();
    /**
     * * 存储选择的文件夹中要显示的照片地址
     */
    private ArrayList<String> selectedPathList = new ArrayList<String>();
    /**
     * * 存储选择的文件夹中已选择的照片
     */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<ImageItem>();
    private String mPhotoListName = null;

    private int maxSize;

    private List<ImageBucket> imageBuckets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Env.isNightMode) {
            setContentView(R.layout.photolist_night);
        } else {
            setContentView(R.layout.photolist);
        }
        try {
            Intent intent = getIntent();
            currentSize = intent.getIntExtra("currentSize", 0);
            currentType = intent.getIntExtra("currentType", 0);
            // currentType 0 allows 60 pictures in total and any other value allows 9; picNum is
            // only made visible in the 60 case.
            if (currentType == 0) {
                maxSize = 60;
            } else {
                maxSize = 9;
            }
            // Any exception while reading the bucket is only logged, so initViews still runs. The
            // grid then shows cameraPathList as it stands, which is the empty initial list if
            // nothing was assigned.
            initData(intent.getIntExtra("position", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();

    }

    /**
     * * 初始化要显示的数据
     *
     * @param position
     */
    private void initData(int position) {

        AlbumHelper mAlbumHelper = AlbumHelper.getHelper();
        mAlbumHelper.init(getApplicationContext());
        imageBuckets = mAlbumHelper.getImagesBucketList(false);

        if (null != imageBuckets) {
            // The cast keeps a reference to the bucket's own list, and no copy is made. A position
            // outside the list throws, and the exception is caught in onCreate.
            cameraPathList = (ArrayList<ImageItem>) imageBuckets.get(position).imageList;
            mPhotoListName = imageBuckets.get(position).bucketName;
        }

    }

    private int size = 60;

    /**
     * * 初始化View
     */
    private void initViews() {
        backBtn = (TextView) findViewById(R.id.app_top_banner_left_text);
        picNum = (TextView) findViewById(R.id.tv_pic_num);
        // The text is set even while hidden, so picNum keeps counting in both cases.
        if (maxSize > 9) {
            picNum.setVisibility(View.VISIBLE);
        }
        picNum.setText(currentSize + "/" + maxSize);
        selectedBtn = (FrameLayout) findViewById(R.id.selectedBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returns the launching intent with code 0; PhotoListActivity acts only on
                // RESULT_OK, so its list stays open.
                intent = getIntent();
                setResult(0, intent);
                finish();
                overridePendingTransition(0, R.anim.right_fade_out);
            }
        });

        selectedBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSelectedClicked();
                overridePendingTransition(0, R.anim.right_fade_out);
            }
        });

        gridView = (GridView) findViewById(R.id.gridView);
        gridViewAdapter = new PhotoAdapter();
        gridView.setAdapter(gridViewAdapter);
    }

    public void onSelectedClicked() {
        // Reusing the launching intent means the result also carries position, currentSize and
        // currentType next to the three keys PhotoListActivity reads.
        Intent intent = getIntent();
        intent.putExtra("photoList", selectedPathList);
        intent.putExtra("selectedImageList", selectedImageList);
        intent.putExtra("photoListName", mPhotoListName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {

        public PhotoAdapter() {
        }

        @Override
        public int getCount() {
            // The grid size follows cameraPathList, so an unloaded or empty bucket shows no cells.
            return cameraPathList.size();
        }

        @Override
        public Object getItem(int i) {
            return cameraPathList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                if (Env.isNightMode) {
                    view = LayoutInflater.from(PhotoShowActivity.this).inflate(R.layout.photolist_item_night,
                            null);
                } else {
                    view = LayoutInflater.from(PhotoShowActivity.this).inflate(R.layout.photolist_item, null);
                }
                viewHolder.imageView = (ImageView) view.findViewById(R.id.photoImg);
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final ViewHolder holder = viewHolder;


            // The listener is replaced on every bind before the setChecked call below, so a
            // recycled cell's programmatic check runs with this position i. Set afterwards, the
            // old listener would remove the previous cell's picture when the box flips to false.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Only a path not yet listed is capped. E.g. currentSize 55 with 5 picked
                        // and maxSize 60 gives 60 ≥ 60, so a toast shows and the box is unchecked.
                        // That uncheck re-enters this listener with b false, and removing an
                        // absent path changes nothing.
                        if (!selectedPathList.contains(cameraPathList.get(i).imagePath)
                                && (selectedPathList.size() + currentSize) >= maxSize) {
                            ToastUtils.show(PhotoShowActivity.this, "最多只能选择" + maxSize + "张图片！", Toast.LENGTH_SHORT);
                            compoundButton.setChecked(false);
                            return;
                        }
                        // The contains test stops a re-check of a listed path from adding it
                        // twice.
                        if (!selectedPathList.contains(cameraPathList.get(i).imagePath)) {
                            selectedPathList.add(cameraPathList.get(i).imagePath);
                            selectedImageList.add(cameraPathList.get(i));
                        }

                    } else {

                        selectedPathList.remove(cameraPathList.get(i).imagePath);
                        // ImageItem removal goes by equals(), against the same object that was
                        // added from cameraPathList.
                        selectedImageList.remove(cameraPathList.get(i));
                    }

                    // The counter reads the item list while the cap reads the path list; both
                    // change together, so currentSize 2 with 3 checked shows "5/9" when maxSize is
                    // 9.
                    picNum.setText(selectedImageList.size() + currentSize + "/" + maxSize);
                }
            });

            // Restores the box from selectedPathList, because a recycled cell still holds the
            // state of the image it showed before.
            if (selectedPathList.contains(cameraPathList.get(i).imagePath)) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            // Each bind starts a new ImageLoadAsync for this cell's path on MediaAsync's pool, off
            // the UI thread.
            ImageLoadAsync loadAsync = new ImageLoadAsync(PhotoShowActivity.this, viewHolder.imageView);
            loadAsync.executeOnExecutor(MediaAsync.THREAD_POOL_EXECUTOR,
                    cameraPathList.get(i).imagePath);

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                    } else {
                        // This is the same total cap as in the listener, tested before the box
                        // moves, so only the toast appears.
                        if ((selectedPathList.size() + currentSize) >= maxSize) {
                            ToastUtils.show(PhotoShowActivity.this, "最多只能选择" + maxSize + "张图片！", Toast.LENGTH_SHORT);
                            return;
                        }

                        if (selectedPathList.size() >= size) {

                            ToastUtils.show(PhotoShowActivity.this, "已选" + size + "张，提交后可继续选择", Toast.LENGTH_SHORT);
                            return;
                        }
                        holder.checkBox.setChecked(true);
                    }
                    // The counter is also updated on image taps. For example, currentSize 5 with 3
                    // picked shows "8/60".
                    picNum.setText(selectedImageList.size() + currentSize + "/" + maxSize);
                }
            });
            return view;
        }
    }

    private class ViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * * 启动当前Activity
     *
     * @param context
     * @param bundle
     * @param requestCode
     */
    public static void startActivityForResult(Context context, Bundle bundle, int requestCode) {
        // context must be an Activity; any other context makes the cast throw, the exception is
        // only logged, and nothing starts. The bundle supplies the position, currentSize and
        // currentType keys that onCreate reads.
        try {
            Intent intent = new Intent(context, PhotoShowActivity.class);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
