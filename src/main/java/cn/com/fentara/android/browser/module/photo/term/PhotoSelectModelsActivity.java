/*
 * Lets the user pick one car model to filter the photo gallery by, and returns that model to the
 * calling screen. onCreate wires the views in initView. initData then decodes the model list
 * passed as JSON in the intent, drops models with a count of "0", turns the rest into
 * CarPhotoOptionModel rows and marks the row that matches the model passed in. Tapping a row
 * finishes the activity with that row as the result, and the close button cancels.
 */
package cn.com.fentara.android.browser.module.photo.term;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCAppCompatActivity;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.Model;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库-车型选择页面
 */
public class PhotoSelectModelsActivity extends BasePCAppCompatActivity {
    /**
     * Intent extra keys. MODEL carries the selected option in both the incoming intent and the
     * result. TYPE carries the number shown in the first row's label. CAR_MODEL carries the JSON
     * model list.
     */
    private static final String MODEL = "Model";
    private static final String TYPE = "Type";
    private static final String CAR_MODEL = "CarModel";
    private PinnedHeaderListView listView;
    private PhotoSelectModelsAdapter mModelsAdapter;
    /**
     * The rows shown in the list. The click handler indexes it with the same position the list
     * reports.
     */
    private ArrayList<CarPhotoOptionModel> mModelOptions = new ArrayList<>();
    private CarPhotoOptionModel mModel;
    private String mType;
    private ImageView ivClose;

    private String jsonString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select_models);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(cn.com.fentara.android.browser.R.color.white).statusBarDarkFont(true).init();
        // initView must run first, because initData sets the adapter on the listView that initView
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        ivClose = (ImageView) findViewById(com.aliyun.demo.R.id.iv_close);
        ivClose.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            setResult(RESULT_CANCELED);
            finish();
        });
        listView = (PinnedHeaderListView) findViewById(R.id.pinnedheader_listview);
        TextView headerView = (TextView) getLayoutInflater().inflate(R.layout.photo_select_models_list_item_header, listView, false);
        headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle, null));
        listView.setPinnedHeaderView(headerView);
        listView.setHeaderDividersEnabled(true);

        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            // A row whose count is "0" is never returned as a selection. Tapping it cancels only
            // when it is the first row, and is ignored otherwise.
            if ("0".equals(mModelOptions.get(i).getCount())) {
                if (i == 0) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                return;
            }
            mModel = mModelOptions.get(i);
            Intent intent = new Intent();
            intent.putExtra(MODEL, mModel);
            // A selection is marked with RESULT_FIRST_USER, not RESULT_OK, so the caller must
            // check for that code.
            setResult(RESULT_FIRST_USER, intent);
            finish();
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mType = intent.getStringExtra(TYPE);
        if (mType == null || mType.isEmpty()) {
            // A missing count defaults to "0", which gives a first label of 全部车型(0张).
            mType = "0";
        }
        mModel = (CarPhotoOptionModel) intent.getSerializableExtra(MODEL);
        jsonString = intent.getStringExtra(CAR_MODEL);
        List<Model> models = (List<Model>) JsonUtil.fromJson(jsonString, new TypeToken<List<Model>>() {
        }.getType());
        // A null result from the JSON parse becomes an empty list, so no rows are built.
        if (models == null) {
            models = new ArrayList<>();
        }
        //移除车型数量为零的项
        List<Model> newModels = new ArrayList<>();
        if (models != null) {
            for (Model model : models) {
                if (!TextUtils.equals(model.getCount(), "0")) {
                    newModels.add(model);
                }
            }
            mModelOptions.addAll(CarPhotoOptionModel.parseList(newModels));
        }
        if (mModelOptions != null && mModelOptions.size() > 0) {
            // The first row's label is overwritten with the total; for example, TYPE "58" gives
            // 全部车型(58张). The adapter later splits this label at "(" to style the count.
            mModelOptions.get(0).setItem("全部车型(" + mType + "张)");
            mModelsAdapter = new PhotoSelectModelsAdapter(this, mModelOptions);
            // 设置当前选中的车型
            if (CarPhotoOptionModel.isSerialOption(mModel)) {
                mModelsAdapter.setCurrentItem(0);
            } else {
                // Otherwise the row whose id equals the passed model's id is selected. If several
                // rows match, the last one wins. With no match or a null model, row 0 stays
                // selected.
                int pos = 0;
                for (int i = 0; i < mModelOptions.size(); i++) {
                    String modelId = mModelOptions.get(i).getId();
                    if (!TextUtils.isEmpty(modelId) && mModel != null && modelId.equals(mModel.getId())) {
                        pos = i;
                    }
                    mModelsAdapter.setCurrentItem(pos);// 重新定位
                }
            }
            listView.setAdapter(mModelsAdapter);
            // The adapter is also the scroll listener, so it receives list scrolling as well as
            // supplying the rows.
            listView.setOnScrollListener(mModelsAdapter);
            mModelsAdapter.notifyDataSetChanged();
        }
    }

}
