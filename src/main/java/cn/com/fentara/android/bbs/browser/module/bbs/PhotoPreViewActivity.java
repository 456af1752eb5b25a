/*
 * Full-screen pager for browsing photos and selecting them up to a limit. getBundleData reads
 * every input from the Intent: the limit, the count already chosen elsewhere, the start index, the
 * list of selected paths and the Photo list. initData binds these to a PhotoPreviewAdapter and
 * sets the counter. The selector flips the current Photo's flag and adds or removes its path in
 * selectedImages, while the page callbacks keep the checkbox in step with the visible photo. The
 * back button, the done button and the back key each set result code 100 with "selectedImages" and
 * an "isDone" flag, which is true only for done.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.model.Photo;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class PhotoPreViewActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    // 根view
    private ViewPager pager_album_preview;
    private Button btn_leftBack;
    private CheckedTextView ctv_selector;
    private TextView tv_selectedNum;
    private RelativeLayout rlayout_bottom, rel_top;
    private TextView tv_done;
    private TextView tv_photo_index;

    private LinearLayout ll_ctv_selector;

    private CheckBox checkBox;

    private LinearLayout llayout_done;

    // Adapter
    private PhotoPreviewAdapter adapter = null;

    // 全局变量
    private int maxSize;// 最大图片选择数量
    /**
     * Photos already chosen before this screen; added to selectedImages.size() both for the
     * counter text and for the limit check.
     */
    private int currentSize;// 当前图片选择数量
    private ArrayList<String> selectedImages = null;
    /**
     * True while the top and bottom bars are shown; toggleActionBar hides them when it is true and
     * flips it.
     */
    private boolean hideTopAndBottomView = true; // 是否显示顶部和底部
    private boolean isFirstScrolled = true;
    /**
     * Index of the visible page, set from the Intent, then by onPageSelected; the selector and
     * toggleActionBar act on this photo.
     */
    private int currentIndex = 0;
    private ArrayList<Photo> photoList = null;
    private boolean isFromNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page event on every resume, so coming back to this screen is counted again.
        Mofang.onExtEvent(PhotoPreViewActivity.this, LibConfig.BBS_PHOTO_RRE_PAGE, "page", null, 0, null, null, null);
    }

    /**
     * getBundleData must run first because initData reads its fields, and the views must be found
     * before initData and setListener touch them.
     */
    private void initView() {
        /*
         * 接收Bundle数据
         */
        getBundleData();

        /*
         * 初始化View
         */
        findViewById();

        // 显示当前选择的图片总数、最多可选择的图片
        initData();
        setListener();

    }

    @SuppressWarnings("unchecked")
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing int keys read as 0, and currentIndex falls back to 0 explicitly.
                maxSize = bundle.getInt("maxSize");
                currentSize = bundle.getInt("currentSize");
                currentIndex = bundle.getInt("currentIndex", 0);
                selectedImages = bundle.getStringArrayList("selectedImages");
                photoList = (ArrayList<Photo>) bundle.getSerializable("photoList");
                isFromNews = bundle.getBoolean("isFromNews", false);
            }
        }

    }

    /**
     * Private no-argument overload of Activity.findViewById(int); the calls inside pass an id, so
     * they still reach the framework lookup.
     */
    private void findViewById() {
        pager_album_preview = (ViewPager) findViewById(R.id.hvp_albumPreview);
        btn_leftBack = (Button) findViewById(R.id.btn_leftBack);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        ll_ctv_selector = (LinearLayout) findViewById(R.id.llayout_ctv_selector);
        rel_top = (RelativeLayout) findViewById(R.id.rel_top);
        rlayout_bottom = (RelativeLayout) findViewById(R.id.rlayout_bottom);
        tv_selectedNum = (TextView) findViewById(R.id.tv_selectedNum);
        tv_done = (TextView) findViewById(R.id.tv_done);
        llayout_done = (LinearLayout) findViewById(R.id.llayout_done);
        tv_photo_index = (TextView) findViewById(R.id.tv_photo_index);
    }

    /**
     * <p>
     * Comments : 初始化数据
     * </p>
     */
    private void initData() {
    	// The done label reads "发送" when opened with isFromNews, otherwise "完成"; the action is the
    	// same.
    	if(isFromNews){
    		tv_done.setText("发送");
    	}else{
    		tv_done.setText("完成");
    	}
        adapter = new PhotoPreviewAdapter(this, photoList);
        pager_album_preview.setAdapter(adapter);
        pager_album_preview.addOnPageChangeListener(this);

        pager_album_preview.setCurrentItem(currentIndex);

        if (photoList != null) {
            if (photoList.get(currentIndex).isSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            String currentPositionStr = (currentIndex + 1) + "";
            // Shows the selected total against the limit, not the page index: for example, 2
            // picked here plus 3 earlier with maxSize 9 shows "5/9".
            tv_photo_index.setText((selectedImages.size() + currentSize) + "/" + maxSize);

        }

    }

    private void setListener() {
        btn_leftBack.setOnClickListener(this);
        ll_ctv_selector.setOnClickListener(this);
        llayout_done.setOnClickListener(this);
    }

    /**
     * <p>
     * Comments : 点击照片时，是否显示顶部和底部between title bar and buttom bar
     * </p>
     */
    public void toggleActionBar() {
        // Flips both bars together; tapping a photo in the adapter calls this.
        if (hideTopAndBottomView) {
            rel_top.setVisibility(View.GONE);
            rlayout_bottom.setVisibility(View.GONE);
            hideTopAndBottomView = false;
        } else {
            rel_top.setVisibility(View.VISIBLE);
            rlayout_bottom.setVisibility(View.VISIBLE);
            hideTopAndBottomView = true;
        }

        // Resyncs the checkbox with the current photo's flag after each toggle.
        if (photoList.get(currentIndex).isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_leftBack) {
            Intent intent_back = new Intent();
            Bundle b_back = new Bundle();
            b_back.putStringArrayList("selectedImages", selectedImages);
            b_back.putBoolean("isDone", false);
            intent_back.putExtras(b_back);
            // setResult comes before onBackPressed so that the result is set before the activity
            // closes.
            this.setResult(100, intent_back);
            onBackPressed();
        } else if (id == R.id.llayout_done) {
            Intent intent_done = new Intent();
            Bundle b_done = new Bundle();
            b_done.putStringArrayList("selectedImages", selectedImages);
            b_done.putBoolean("isDone", true);
            intent_done.putExtras(b_done);
            this.setResult(100, intent_done);
            onBackPressed();
        } else if (id == R.id.llayout_ctv_selector) {
            changeSelectedByCurrentViewStatus();
        }

    }

    /**
     * <p>
     * Comments : 根据定位获取当前图片的选择状态并作出相应的改变
     * </p>
     */
    private void changeSelectedByCurrentViewStatus() {
        Photo photo = photoList.get(currentIndex);
        String imagePath = photo.getImagePath();
        // A checked box always allows deselecting; checking a new photo first has to pass the
        // limit test.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            photo.setIsSelected(false);
            selectedImages.remove(imagePath);
        } else {
            // For example, with maxSize 9, currentSize 3 and 6 selected, 9 >= 9 refuses the pick
            // with a toast; return skips the counter update.
            if ((selectedImages.size() + currentSize) >= maxSize) {
            	 checkBox.setChecked(false);
                 ToastUtils.show(PhotoPreViewActivity.this, "最多只能选择" + maxSize + "张图片！", 0);
                return;
               
            }
            checkBox.setChecked(true);
            photo.setIsSelected(true);
            selectedImages.add(imagePath);
        }

        // Counter refreshed after each successful change, using the same sum as initData.
        tv_photo_index.setText((selectedImages.size() + currentSize) + "/" + maxSize);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Fires repeatedly while dragging, with position being the page at the left edge, so the
        // checkbox follows that page during the scroll.
        if (photoList.get(position).isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the selector's target to the newly shown page.
        currentIndex = position;
        if (photoList.get(position).isSelected()) {
            if (photoList.get(position).isSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            String currentPositionStr = (currentIndex + 1) + "";

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only sets the result; the event still goes to super.onKeyUp, so the default back
        // handling goes ahead with this result attached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent_back = new Intent();
            Bundle b_back = new Bundle();
            b_back.putStringArrayList("selectedImages", selectedImages);
            b_back.putBoolean("isDone", false);
            intent_back.putExtras(b_back);
            this.setResult(100, intent_back);
        }
        return super.onKeyUp(keyCode, event);
    }

}
