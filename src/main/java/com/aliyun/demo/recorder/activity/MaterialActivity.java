/*
 * Hosts a three-tab material browser (video, picture and normal), each tab showing a
 * MaterialTypeFragment built from its type code and the related-serial list from the launching
 * intent. The type field records which tab is shown and is the only guard against rebuilding or
 * re-committing the same fragment. Each tab's fragment is created on first use and reused by later
 * replace transactions under a fixed tag. initView reads those tags after the system restores the
 * container, so the tab highlight matches the restored fragment. The on-sale and off-sale buttons
 * only change their own highlight and broadcast a MaterialSaleStateEvent on the default EventBus.
 */
package com.aliyun.demo.recorder.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.MaterialSaleStateEvent;
import com.aliyun.demo.recorder.bean.RelateSerialBean;
import com.aliyun.demo.recorder.fragments.MaterialTypeFragment;
import com.aliyun.svideo.common.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MaterialActivity extends FragmentActivity implements View.OnClickListener {

    private TextView saleBtn;
    private TextView unSaleBtn;
    private TextView brandTxt;

    private TextView typeVideo;
    private TextView typePic;
    private TextView typeNomal;

    private ImageView backBtn;

    private Fragment videoFragment;
    private Fragment picFragment;
    private Fragment nomalFragment;
    private FragmentManager mFragmentManager;
    // 2 = video, 1 = picture, 3 = normal
    private int type;
    private LinearLayout saleSelectLayout;

    /**
     * Taken from the intent extra and passed unchanged into every fragment this activity creates;
     * getSerializableExtra returns null when the extra is absent.
     */
    private ArrayList<RelateSerialBean> relateSerialBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        StatusBarUtil.setStatusBarWhite(this);
        // Must run before initView, because initView hands relateSerialBeans to the first
        // fragment.
        getBundle();
        initView();
    }

    private void getBundle() {
        relateSerialBeans = (ArrayList<RelateSerialBean>) getIntent().getSerializableExtra("relateSerialBeans");
    }

    private void initView() {
        backBtn = findViewById(R.id.back_btn);
        saleBtn = findViewById(R.id.material_sale);
        unSaleBtn = findViewById(R.id.material_unsale);
        typeVideo = findViewById(R.id.material_type_video);
        typePic = findViewById(R.id.material_type_picture);
        typeNomal = findViewById(R.id.material_type_normal);
        brandTxt = findViewById(R.id.material_brand_name);
        saleSelectLayout = findViewById(R.id.material_sale_select_layout);
        // The video tab is the start state, so the video fragment is added directly and the video
        // tab and the "on sale" button start selected. A fragment restored by the system is kept
        // and its tab is selected instead.
        type = 2;
        mFragmentManager = getSupportFragmentManager();
        // On a fresh start the container is empty and this returns null; after recreation it
        // returns the fragment the system re-attached, which is identified below by the tag it was
        // committed with.
        Fragment current = mFragmentManager.findFragmentById(R.id.material_container);
        if (current == null) {
            videoFragment = MaterialTypeFragment.newInstance(type, relateSerialBeans);
            mFragmentManager.beginTransaction()
                    .add(R.id.material_container, videoFragment, "videoFragment").commit();
        } else if ("picFragment".equals(current.getTag())) {
            type = 1;
            picFragment = current;
        } else if ("nomalFragment".equals(current.getTag())) {
            type = 3;
            nomalFragment = current;
        } else {
            videoFragment = current;
        }
        typeVideo.setSelected(type == 2);
        typePic.setSelected(type == 1);
        typeNomal.setSelected(type == 3);
        // The sale selector applies only to the video tab, so it is hidden when the restored tab
        // is picture or normal.
        saleSelectLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Always resets to on sale, even after a restore, since no sale state is saved.
        saleBtn.setSelected(true);
        unSaleBtn.setSelected(false);

        backBtn.setOnClickListener(this);
        typeVideo.setOnClickListener(this);
        typePic.setOnClickListener(this);
        typeNomal.setOnClickListener(this);
        saleBtn.setOnClickListener(this);
        unSaleBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (view.getId() == R.id.material_sale) {//在售
            saleBtn.setSelected(true);
            unSaleBtn.setSelected(false);
            EventBus.getDefault().post(new MaterialSaleStateEvent(true));
        } else if (view.getId() == R.id.material_unsale) {
            saleBtn.setSelected(false);
            unSaleBtn.setSelected(true);
            EventBus.getDefault().post(new MaterialSaleStateEvent(false));
        } else if (view.getId() == R.id.material_type_video) {//视频片段
            // Clicking the tab already shown does nothing, so no duplicate transaction is
            // committed. replace removes whichever tab fragment is in the container, and the
            // cached instance is reused next time. The tag must match the one initView checks on
            // restore.
            if (type != 2) {
                type = 2;
                if (videoFragment == null) {
                    videoFragment = MaterialTypeFragment.newInstance(type, relateSerialBeans);
                }
                mFragmentManager.beginTransaction()
                        .replace(R.id.material_container, videoFragment, "videoFragment").commit();
                typeVideo.setSelected(true);
                typePic.setSelected(false);
                typeNomal.setSelected(false);
                saleSelectLayout.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.material_type_picture) {//专场壁纸
            if (type != 1) {
                type = 1;
                if (picFragment == null) {
                    picFragment = MaterialTypeFragment.newInstance(type, relateSerialBeans);
                }
                mFragmentManager.beginTransaction()
                        .replace(R.id.material_container, picFragment, "picFragment").commit();
                typeVideo.setSelected(false);
                typePic.setSelected(true);
                typeNomal.setSelected(false);
                // Picture and normal tabs hide the sale selector; only the video branch shows it
                // again.
                saleSelectLayout.setVisibility(View.GONE);
            }

        } else if (view.getId() == R.id.material_type_normal) {
            if (type != 3) {
                type = 3;
                if (nomalFragment == null) {
                    nomalFragment = MaterialTypeFragment.newInstance(type, relateSerialBeans);
                }
                mFragmentManager.beginTransaction()
                        .replace(R.id.material_container, nomalFragment, "nomalFragment").commit();
                typeVideo.setSelected(false);
                typePic.setSelected(false);
                typeNomal.setSelected(true);
                saleSelectLayout.setVisibility(View.GONE);
            }
        }
    }
}
