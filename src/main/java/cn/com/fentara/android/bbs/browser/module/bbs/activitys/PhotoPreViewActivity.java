/*
 * Shows a swipeable preview of the images in one album bucket and lets the user mark which ones
 * are selected, then hands the selection back to the calling activity. onCreate reads the intent
 * extras, binds the views, builds the image list from AlbumHelper with an extra "all images"
 * bucket at index 0, and wires the listeners. The selected list from the intent is shared state:
 * album items get their isSelected flag from it by path matching, and the selector adds items to
 * it or removes them. Leaving through the back button, the back key or done sets result code 100
 * with that list and an isDone flag; for the "TravelEditCover" referer, done is first checked
 * against cover size limits.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PhotoPreviewAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper;
import cn.com.fentara.android.bbs.browser.module.model.ImageBucket;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 相薄预览界面
 */
public class PhotoPreViewActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager pager_album_preview; // 图片预览的ViewPager

    private PhotoPreviewAdapter adapter = null;

    private TextView tv_done;

    private TextView btn_leftBack;

    private CheckBox checkBox;

    private LinearLayout ll_ctv_selector;

    /**
     * Upper bound checked together with currentSize and the selected count; it is 60 when the
     * extra is absent.
     */
    private int maxSize; // 最多选择的图片数目

    /**
     * Images counted as already chosen elsewhere; they use up part of maxSize before any selection
     * made here.
     */
    private int currentSize; // 当前已选择的图片数目

    private int currentIndex = 0; // 当前浏览的图片的索引

    private RelativeLayout rel_top;

    private RelativeLayout rlayout_bottom;
    /**
     * Index into the bucket list after the combined bucket is inserted, so 0 means every image.
     */
    private int selectBucketPosition; // 相册列表选中位置

    /**
     * Images of the chosen bucket; it is the adapter's data and is indexed by pager position.
     */
    private ArrayList<ImageItem> pickImageList = null;
    /**
     * List received from the intent; it is changed in place and sent back in the result.
     */
    private ArrayList<ImageItem> selectedImageList = null;
    private String referer;

    /**
     * getBundleData must run before initData, which reads the selected list, bucket position and
     * index; findViewById must also run first because initData writes to tv_done and the checkbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        getBundleData();
        findViewById();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(PhotoPreViewActivity.this, LibConfig.BBS_PHOTO_RRE_PAGE, "page", null, 0, null, null, null);

    }

    // 判断是否有相同的图片
    private int isContain(ArrayList<ImageItem> list, ImageItem imgItem) {
        // Returns the index of the first item with an equal imagePath, or -1. Matching by path
        // rather than by reference lets items from the intent match album items for the same file.
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).imagePath.equals(imgItem.imagePath)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * True while the top and bottom bars are visible; toggleActionBar hides them when it is true.
     */
    private boolean hideTopAndBottomView = true;

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            maxSize = bundle.getInt("maxSize", 60);
            currentSize = bundle.getInt("currentSize", 0);
            currentIndex = bundle.getInt("currentIndex", 0);
            selectBucketPosition = bundle.getInt("selectBucketPosition", 0);
            selectedImageList = (ArrayList<ImageItem>) bundle.getSerializable("selectedImages");
            // Empty when the extra is absent; only "TravelEditCover" changes the size check and
            // the limit message.
            referer = bundle.getString("referer", "");
        }
    }

    private void findViewById() {
        pager_album_preview = (ViewPager) findViewById(R.id.hvp_albumPreview);
        btn_leftBack = (TextView) findViewById(R.id.btn_leftBack);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        ll_ctv_selector = (LinearLayout) findViewById(R.id.llayout_ctv_selector);
        rel_top = (RelativeLayout) findViewById(R.id.rel_top);
        rlayout_bottom = (RelativeLayout) findViewById(R.id.rlayout_bottom);
        tv_done = (TextView) findViewById(R.id.tv_done);
    }

    private void initData() {
        AlbumHelper helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        List<ImageBucket> imagesBucketList = helper.getImagesBucketList(true);

        if (imagesBucketList != null) {
            ArrayList<ImageItem> imageList = new ArrayList<ImageItem>();
            for (ImageBucket bucket : imagesBucketList) {
                imageList.addAll(bucket.imageList);
            }
            ImageBucket allImages = new ImageBucket();
            allImages.count = imageList.size();
            allImages.bucketName = "所有图片";
            allImages.imageList = imageList;
            // With buckets A (3 images) and B (2), the list becomes [all(5), A, B], so position 2
            // picks B and position 0 picks all five.
            imagesBucketList.add(0, allImages);
        }
        // The list object is taken from the bucket as it is, so the isSelected flags set below are
        // written on these ImageItem objects.
        pickImageList = (ArrayList<ImageItem>) imagesBucketList.get(selectBucketPosition).imageList;

        // Flags are only set to true here, for items whose path is in the selected list; nothing
        // is cleared.
        for (int i = 0; i < pickImageList.size(); i++) {
            int contain = isContain(selectedImageList, pickImageList.get(i));
            if (contain > -1) {
                pickImageList.get(i).isSelected = true;
            }
        }
        // The done label shows the count, for example "(2)完成" with two images selected.
        tv_done.setText("(" + selectedImageList.size() + ")" + "完成");

        adapter = new PhotoPreviewAdapter(this, pickImageList);
        pager_album_preview.setAdapter(adapter);
        pager_album_preview.addOnPageChangeListener(this);
        pager_album_preview.setCurrentItem(currentIndex);
        // Brings the checkbox in line with the image the pager opens on.
        if (pickImageList != null) {
            if (pickImageList.get(currentIndex).isSelected) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    private void setListener() {
        btn_leftBack.setOnClickListener(this);
        ll_ctv_selector.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    /**
     * 切换ActionBar和底部的完成View显示状态
     */
    public void toggleActionBar() {
        if (hideTopAndBottomView) {
            // 隐藏
            rel_top.setVisibility(View.GONE);
            rlayout_bottom.setVisibility(View.GONE);
            hideTopAndBottomView = false;
        } else {
            // 显示
            rel_top.setVisibility(View.VISIBLE);
            rlayout_bottom.setVisibility(View.VISIBLE);
            hideTopAndBottomView = true;
        }
        // Re-syncs the checkbox from the current image's flag each time the bars are toggled.
        if (pickImageList.get(currentIndex).isSelected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_leftBack) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedImages", selectedImageList);
            bundle.putBoolean("isDone", false);
            intent.putExtras(bundle);
            // Code 100 with isDone false, as on the back key, so the caller always receives the
            // current selection and can use the flag to tell cancel from done.
            setResult(100, intent);
            this.onBackPressed();
        } else if (id == R.id.tv_done) {
            if (check()) {
                onFinish();
            }
        } else if (id == R.id.llayout_ctv_selector) {
            changeSelectedByCurrentViewStatus();
        }
    }

    /**
     * 选择的图片路径封装，并通知前一个Activity相应的更新
     */
    private void onFinish() {
        // Same result as cancelling but with isDone true. The "继续上传" button in the choose dialog
        // also calls this.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedImages", selectedImageList);
        bundle.putBoolean("isDone", true);
        intent.putExtras(bundle);
        setResult(100, intent);
        this.onBackPressed();

    }

    private NormalDialog mShowAlertDialog;

    private NormalDialog mShowChooseDialog;

    /**
     * Applies only to the "TravelEditCover" referer with at least one selection, and looks only at
     * the first selected image. For example, 700×900 is below 800×450 and shows the alert;
     * 1280×720 or 1920×1000 shows the choose dialog; 1920×1080 or larger returns true.
     */
    private boolean check() {
        if (referer != null && "TravelEditCover".equals(referer) && selectedImageList.size() > 0) {
            if (selectedImageList.get(0).imageWidth >= 800 && selectedImageList.get(0).imageHeight >= 450) {
                if (selectedImageList.get(0).imageWidth >= 1920 && selectedImageList.get(0).imageHeight >= 1080) {

                } else {
                    showChooseDialog();
                    return false;
                }

            } else {
                showAlertDialog();
                return false;
            }
        }
        return true;
    }

    private void showAlertDialog() {
        // The dialog is built on the first call and kept, so later calls show the same instance.
        if (null == mShowAlertDialog) {
            mShowAlertDialog = new NormalDialog.Builder(this, false).setMessage("封面图片不可小于800*450，请更换其他图片").setPositiveButton("好的", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).
                    showChooseDialog();
        }
        mShowAlertDialog.show();
    }

    private void showChooseDialog() {
        if (null == mShowChooseDialog) {
            // "继续上传" accepts the lower resolution and finishes through onFinish; "更换图片" only
            // dismisses, so the user stays here to pick another image.
            mShowChooseDialog = new NormalDialog.Builder(this, false).setMessage("您上传的图片尺寸小于1920*1080，可能会影响图片清晰度").setPositiveButton("继续上传", getResources().getColor(R.color.color_333333),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onFinish();
                        }
                    }).setNegativeButton("更换图片", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).showChooseDialog();
        }
        mShowChooseDialog.show();
    }

    /**
     * The checkbox state tells which way to toggle: checked means remove, unchecked means add.
     */
    private void changeSelectedByCurrentViewStatus() {
        if (checkBox.isChecked()) {
            // 原先的状态是选中的，点击过后，变成不选中，需要从选中的图片列表里移除
            checkBox.setChecked(false);
            int st = isContain(selectedImageList, pickImageList.get(currentIndex));
            pickImageList.get(currentIndex).isSelected = false;
            if (st > -1) {
                selectedImageList.remove(st);
            }
        } else {
            // 原先的状态是未选中的，点击过后，变成选中，需要添加到选中的图片列表里
            if (currentSize + selectedImageList.size() >= maxSize) {
                checkBox.setChecked(false);
                if (referer.equals("TravelEditCover")) {
                    ToastUtils.show(PhotoPreViewActivity.this, "封面图只可选择1张", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(PhotoPreViewActivity.this, "最多只能选择" + maxSize + "张图片！", Toast.LENGTH_SHORT);
                }
                return;
            }
            checkBox.setChecked(true);
            pickImageList.get(currentIndex).isSelected = true;
            // Guards against duplicates: the item is appended only if its path is not already in
            // the list.
            int st = isContain(selectedImageList, pickImageList.get(currentIndex));
            if (-1 == st) {
                selectedImageList.add(pickImageList.get(currentIndex));
            }
        }
        // Refreshes the count on the done label after either branch.
        tv_done.setText("(" + selectedImageList.size() + ")" + "完成");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("lgy", "onPageScrolled.position==" + position);
        // Runs on every scroll callback and sets the checkbox from the isSelected flag of the page
        // at the reported position.
        if (pickImageList.get(position).isSelected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.i("lgy", "onPageSelected.position==" + position);
        // currentIndex decides which image the selector and toggleActionBar act on. The checkbox
        // is set from membership in the selected list, found by path, not from the flag.
        currentIndex = position;
        // 判断当前图片的状态
        int st = isContain(selectedImageList, pickImageList.get(currentIndex));
        if (st > -1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the back key, the cancel result with the current selection is set before the event
        // goes on to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedImages", selectedImageList);
                bundle.putBoolean("isDone", false);
                intent.putExtras(bundle);
                setResult(100, intent);
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

}
