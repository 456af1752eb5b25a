/*
 * Lets the user browse the device's images, grouped by album, in a four-column grid, tick some of
 * them, and return the ticked list as this activity's result. onCreate sets up the views and the
 * grid adapter, then loads album data only once READ_EXTERNAL_STORAGE is granted, either at once
 * or through onRequestPermissionsResult. Loading puts a combined bucket at index 0, points
 * pickImageList at the chosen bucket's list and builds the album popup, whose clicks change
 * selectBucketPosition and reload the grid. selectedImageList is shared state: grid checkbox
 * clicks change it, and results from the preview screen replace it. The done button returns it
 * through check(), which validates the first image's size only when referer is "TravelEditCover".
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageTargetSize;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper;
import cn.com.fentara.android.bbs.browser.module.model.ImageBucket;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.DialogUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.PermissionUtils;
import cn.com.fentara.android.bbs.browser.utils.RequestPermissionDialog;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.SimplePopupWindow;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Request code for the storage permission; onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 153;

    /**
     * Request code passed when the grid opens the preview screen for a tapped image.
     */
    public static final int PREVIEW_PHOTO = 100;

    private AlbumHelper mAlbumHelper;
    /** 显示不同相册的列表 */
    private List<ImageBucket> imageBuckets;
    /** 数据列表 */
    private GridView gridView;
    /**
     * Holds the permission rationale dialog so its own callbacks can dismiss it; it is assigned
     * before the user can tap either button.
     */
    private Dialog dialog;

    private PhotoAdapter gridViewAdapter;
    private ImageLoaderConfig imageLoaderConfig;

    private TextView backBtn;
    private TextView albumSelectBtn;
    private TextView selectedBtn;
    private RelativeLayout headLayout;

    /**
     * Upper bound on currentSize plus the number of images ticked here; checkbox clicks enforce
     * it.
     */
    private int maxSize;
    /**
     * Count of images already chosen before this screen opened; it counts toward maxSize but is
     * never changed here.
     */
    private int currentSize;
    /**
     * Index into imageBuckets and into the album popup's rows; 0 is the combined bucket once
     * initAlbum has run.
     */
    private int selectBucketPosition;//选中的相册Position

    private ListView albumListView;
    private AlbumAdapter albumAdapter;

    /**
     * When equal to "TravelEditCover", it turns on the size check in check() and changes the
     * over-limit toast.
     */
    private String referer;

    /** 不同相册图片列表 */
    private ArrayList<ImageItem> pickImageList = new ArrayList<ImageItem>();
    private PopupWindow popupWindow;

    /** 最终选中的图片列表 */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<ImageItem>();

    /**
     * Both dialogs are built on first use and then reused.
     */
    private NormalDialog mShowAlertDialog = null;
    private NormalDialog mShowChooseDialog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_photolist);
        // initConfig must run after initViews because it attaches the adapter to gridView, and
        // before initData because loadData notifies that adapter.
        initIntent();
        initViews();
        initConfig();
        initListener();

        // If permission is missing, the rationale dialog appears first; pressing cancel only
        // dismisses it and leaves the grid empty.
        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            initData();
        } else {
            dialog = DialogUtils.showPermissionDialog(this, true, 1, -1, new RequestPermissionDialog.callBack() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void yes() {
                    dialog.dismiss();
                    PermissionUtils.requestPermission(PhotoShowActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_EXTERNAL_STORAGE);
                }
            });
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Extras default to 0 already chosen and a limit of 60 when the caller leaves them out.
        currentSize = intent.getIntExtra("currentSize", 0);
        maxSize = intent.getIntExtra("maxSize", 60);
        referer = intent.getStringExtra("referer");
    }

    private void initData() {
        mAlbumHelper = AlbumHelper.getHelper();
        mAlbumHelper.init(getApplicationContext());

        // initAlbum must follow this call so that index 0 becomes the combined bucket before
        // loadData reads selectBucketPosition, which starts at 0.
        imageBuckets = mAlbumHelper.getImagesBucketList(true);
        initAlbum();

        loadData();
        // The popup is built last, so its adapter copies the bucket list with the combined entry
        // already in place.
        initPopupWindow();
    }

    private void initViews() {
        headLayout = (RelativeLayout) findViewById(R.id.lib_photolist_head);
        backBtn = (TextView) findViewById(R.id.app_top_banner_left_text);
        albumSelectBtn = (TextView) findViewById(R.id.tv_pic_num);
        selectedBtn = (TextView) findViewById(R.id.selectedBtn);
        gridView = (GridView) findViewById(R.id.gridView);
        // The label shows the selection count in brackets; later updates use the same format.
        selectedBtn.setText("(0)" + "完成");
    }

    private void initConfig() {
        // Grid thumbnails are decoded at about 110x80 dp with a default placeholder and are not
        // kept in the memory cache.
        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.app_thumb_default_80_60)
                .setImageSize(new ImageTargetSize(DisplayUtils.convertDIP2PX(this, 110), DisplayUtils.convertDIP2PX(this, 80)))
                .setFixType(2)
                .setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_STORE})
                .build();
        gridViewAdapter = new PhotoAdapter();
        gridView.setAdapter(gridViewAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_EXTERNAL_STORAGE:
                // An empty result, which a cancelled request gives, counts as denied: the user is
                // told to enable the permission and the activity closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData();
                } else {
                    ToastUtils.show(getApplicationContext(), "请开启应用读写权限", Toast.LENGTH_SHORT);
                    finish();
                }
                break;
        }
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        albumSelectBtn.setOnClickListener(this);
        selectedBtn.setOnClickListener(this);
    }

    /**
     * 修改Model,添加所有图片的文件夹
     */
    private void initAlbum() {
        // Builds a bucket that holds every image; for example, buckets A (3 images) and B (2) give
        // a combined bucket with count 5 at index 0, listing A's images before B's, and A and B
        // move to indices 1 and 2.
        if (imageBuckets != null) {
            ArrayList<ImageItem> list = new ArrayList<ImageItem>();
            for (ImageBucket bucket : imageBuckets) {
                list.addAll(bucket.imageList);
            }
            ImageBucket bucket = new ImageBucket();
            bucket.count = list.size();
            bucket.bucketName = "所有图片";
            bucket.imageList = list;
            imageBuckets.add(0, bucket);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (imageBuckets != null) {
            // The cast requires the bucket's imageList to be an ArrayList at runtime; the grid
            // then shares that list with the bucket.
            pickImageList = (ArrayList<ImageItem>) imageBuckets.get(selectBucketPosition).imageList;
            gridViewAdapter.notifyDataSetChanged();
            albumSelectBtn.setText(imageBuckets.get(selectBucketPosition).bucketName);
        }
    }

    private void initPopupWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.lib_album_list_layout, null);
        albumListView = (ListView) view.findViewById(R.id.lib_album_list);
        albumAdapter = new AlbumAdapter();
        // The adapter's rows follow the order of imageBuckets, which lets the click position be
        // used directly as selectBucketPosition.
        albumAdapter.addAll(imageBuckets);
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectBucketPosition = position;
                loadData();
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        popupWindow = SimplePopupWindow.createPopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.BbsModeOutAndIn);
        // A background drawable is set, here a fully transparent one, so outside touches can
        // dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

        /**
         * 跳过listView消费了事件,无法传递到view
         */
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_top_banner_left_text) {
            // Cancels and hands the launching intent back unchanged as the result data.
            setResult(RESULT_CANCELED, getIntent());
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else if (v.getId() == R.id.tv_pic_num) {
            // imageBuckets and popupWindow are both set in initData, so this guard also keeps the
            // popup from being used before data has loaded.
            if (null != imageBuckets && imageBuckets.size() > 0) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                } else {
                    // On API 24 and below, the popup is placed at absolute screen coordinates just
                    // under the header. Above that, it drops down from the header with an 80-pixel
                    // x offset.
                    if (Build.VERSION.SDK_INT <= 24) {
                        // 取标题栏在屏幕上的位置，把相册列表显示在标题栏下方
                        int[] location1 = new int[2];
                        headLayout.getLocationOnScreen(location1);
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location1[0], location1[1] + (headLayout.getHeight()));
                        popupWindow.update();
                    } else {
                        popupWindow.showAsDropDown(headLayout, 80, 0);
                    }
                }
            }
        } else if (v.getId() == R.id.selectedBtn) {
            // check() may show a dialog and return false; in that case the result is sent later or
            // not at all.
            if (check()) {
                onFinish();
            }
        }
    }

    private void onFinish() {
        Intent intent = new Intent();
        // Returns the selection under "selectedImageList"; a back press instead sends
        // RESULT_CANCELED.
        intent.putExtra("selectedImageList", selectedImageList);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.right_fade_out);
    }

    private boolean check() {
        // Only the first selected image is checked. A width of 0 means the size is unknown, so it
        // is read from the file and stored on the item. For example, 640x480 fails the 800x450
        // minimum and shows the alert; 1280x720 passes it but is under 1920x1080, so the choose
        // dialog appears; 1920x1080 returns true.
        if (referer != null && "TravelEditCover".equals(referer) && selectedImageList.size() > 0) {
            if (selectedImageList.get(0).imageWidth == 0) {
                int[] w_h = BitmapUtil.getImageWidth(selectedImageList.get(0).imagePath);
                selectedImageList.get(0).imageWidth = w_h[0];
                selectedImageList.get(0).imageHeight = w_h[1];
            }
            if (selectedImageList.get(0).imageWidth < 800 || selectedImageList.get(0).imageHeight < 450) {
                showAlertDialog();
                return false;
            } else if (selectedImageList.get(0).imageWidth >= 1920 && selectedImageList.get(0).imageHeight >= 1080) {
                return true;
            } else {
                showChooseDialog();
                return false;
            }

        }
        return true;
    }


    //启动PhotoShowActivity
    public static void startActivityForResult(Context context, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent(context, PhotoShowActivity.class);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 100 carries the preview's edited selection under "selectedImages", and it replaces
        // the current list. If "isDone" is false, the label and grid ticks are refreshed. If it is
        // true, the activity finishes at once with that list as its result.
        if (resultCode == 100 && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) bundle.getSerializable("selectedImages");
                if (list != null) {
                    selectedImageList.clear();
                    selectedImageList.addAll(list);
                    boolean isDone = bundle.getBoolean("isDone");
                    if (!isDone) {
                        selectedBtn.setText("(" + selectedImageList.size() + ")" + "完成");
                        gridViewAdapter.notifyDataSetChanged();
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("selectedImageList", selectedImageList);
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * PopupWindow相册adapter
     */
    private class AlbumAdapter extends BaseAdapter {

        /**
         * Rows shown in the album popup; addAll appends, so calling it twice would list every
         * bucket twice.
         */
        private List<ImageBucket> mDatas = new ArrayList<ImageBucket>();

        private Drawable defaultDrawable;

        public AlbumAdapter() {
            super();
            defaultDrawable = getResources().getDrawable(R.drawable.app_thumb_default_80_60);
        }

        /**
         * Tells whether position is a valid index into mDatas.
         */
        public boolean isPositionVisiable(int position) {
            return position < mDatas.size() && position >= 0;
        }

        public void addAll(List<ImageBucket> data) {
            if (data != null)
                mDatas.addAll(data);
        }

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
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                // Rows are inflated once and then recycled through the ViewHolder kept in the
                // view's tag.
                view = getLayoutInflater().inflate(R.layout.lib_album_list_item, null);
                holder.itemImage = (ImageView) view.findViewById(R.id.lib_album_list_item_image);
                holder.itemName = (TextView) view.findViewById(R.id.lib_album_list_item_name);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();
            if (isPositionVisiable(position)) {
                ImageBucket item = (ImageBucket) getItem(position);
                try {
                    // The first image of the bucket serves as its thumbnail; an empty bucket
                    // throws here, the exception is caught, and the row keeps whatever image and
                    // name it held before.
                    ImageItem bitmap = item.imageList.get(0);
                    holder.itemImage.setImageDrawable(defaultDrawable);
                    ImageLoader.load(new File(bitmap.imagePath), holder.itemImage, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
                    // 在这里添加文件夹名称
                    String name = item.bucketName;
                    // The row text is the bucket name, two spaces, then the count in brackets,
                    // e.g. "name  (5)".
                    name = name + "  (" + item.count + ")";
                    holder.itemName.setText(name);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return view;
        }

        private class ViewHolder {
            ImageView itemImage;
            TextView itemName;
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pickImageList.size();
        }

        @Override
        public Object getItem(int position) {
            return pickImageList.get(position);
        }

        /**
         * Compares images by imagePath, not by object identity, so an item that comes back from
         * the preview as a different object still matches; it returns the first matching index or
         * -1.
         */
        private int isContain(ArrayList<ImageItem> selectImages, ImageItem image) {
            for (int i = 0; i < selectImages.size(); i++) {
                if (selectImages.get(i).imagePath.equals(image.imagePath)) {
                    return i;
                }
            }
            return -1;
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

            // Sizes each cell for four columns separated by three 2 dp gaps; at a 1080 px screen
            // and 3x density the padding is 6 px, so the width is (1080 - 18) / 4 = 265 px.
            int widthPadding= DisplayUtils.convertDIP2PX(PhotoShowActivity.this,2);
            int width = (LibEnv.screenWidth - widthPadding * 3) / 4;
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = width;
            params.width = width;
            holder.imageView.setLayoutParams(params);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(new File(pickImageList.get(position).imagePath), holder.imageView, imageLoaderConfig, null);
            holder.checkBox.setClickable(true);
            // The tick state is set from selectedImageList each time, because a recycled row may
            // still show the tick of another image.
            if (isContain(selectedImageList, pickImageList.get(position)) > -1) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time the listener runs, the checkbox has already toggled, so
                    // isChecked is the new state. With maxSize 9, currentSize 3 and 6 ticked, 6 +
                    // 3 >= 9 blocks a seventh and resets the box.
                    if (holder.checkBox.isChecked()) {
                        if (selectedImageList.size() + currentSize >= maxSize) {
                            //如果已选中的图片达到最大支持个数，则不能再选...最多只能选择maxSize张图片
                            holder.checkBox.setChecked(false);

                            //选择封面图时
                            if ("TravelEditCover".equals(referer)) {
                                ToastUtils.show(PhotoShowActivity.this, "封面图只可选择1张", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtils.show(PhotoShowActivity.this,
                                        "最多只能选择" + maxSize + "张图片！", Toast.LENGTH_SHORT);
                            }
                            return;
                        }
                        holder.checkBox.setChecked(true);
                        // The path check keeps the same image from being added twice.
                        if (-1 == isContain(selectedImageList, pickImageList.get(position))) {
                            selectedImageList.add(pickImageList.get(position));
                        }
                    } else {
                        holder.checkBox.setChecked(false);
                        int flag = isContain(selectedImageList, pickImageList.get(position));
                        if (flag > -1) {
                            selectedImageList.remove(flag);
                        }
                        // The flag is cleared on the grid's item object, which is also the
                        // bucket's item.
                        pickImageList.get(position).isSelected = false;

                    }
                    // The count shown covers only images ticked here, not currentSize.
                    selectedBtn.setText("(" + selectedImageList.size() + ")" + "完成");
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the limits, the tapped position, the current selection and the bucket
                    // index; the preview returns its edited selection through onActivityResult.
                    Bundle bundle = new Bundle();
                    //最多只能选择maxSize张图片
                    bundle.putInt("maxSize", maxSize);
                    //当前已经选择图片的个数
                    bundle.putInt("currentSize", currentSize);
                    //当前点击的图片在图片列表中的position
                    bundle.putInt("currentIndex", position);
                    //已经选中的图片列表
                    bundle.putSerializable("selectedImages", selectedImageList);
                    //选择的相册的索引
                    bundle.putInt("selectBucketPosition", selectBucketPosition);
                    //来源
                    bundle.putString("referer", referer);
                    IntentUtils.startActivityForResult(PhotoShowActivity.this, PhotoPreViewActivity.class, bundle, PREVIEW_PHOTO);
                }


            });
            return convertView;
        }

    }

    /**
     * Holder for PhotoAdapter rows, stored in each row's tag.
     */
    private class ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;
    }

    private void showAlertDialog() {
        if (mShowAlertDialog == null) {
            mShowAlertDialog = new NormalDialog.Builder(this, false)
                    .setMessage("封面图片不可小于800*450，请更换其他图片")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only closes the alert, so the user can pick another cover.
                            dialog.dismiss();
                        }
                    }).showChooseDialog();
        }
        mShowAlertDialog.show();
    }

    private void showChooseDialog() {
        if (mShowChooseDialog == null) {
            mShowChooseDialog = new NormalDialog.Builder(this, false)
                    .setMessage("您上传的图片尺寸小于1920*1080，可能会影响图片清晰度")
                    .setPositiveButton("继续上传", getResources().getColor(R.color.color_333333), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Continuing skips check() and returns the selection as it is.
                            dialog.dismiss();
                            onFinish();
                        }
                    }).setNegativeButton("更换图片", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only closes the dialog; the selection stays as it was so the user
                            // can change it.
                            dialog.dismiss();
                        }
                    }).showChooseDialog();
        }
        mShowChooseDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //魔方--相册页
        Mofang.onExtEvent(this, 10814, "page", null, 0, null, null, null);
    }
}
