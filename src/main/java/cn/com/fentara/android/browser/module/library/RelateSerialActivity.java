/*
 * Shows a list of related series passed in through the launching intent and highlights the row
 * whose name matches the already selected series. getBundles fills the list and selected-series
 * fields before initView binds them to the adapter, so that order is required. Tapping a row posts
 * a RelateSerialEvent on the default EventBus with the row index and its bean, then closes the
 * screen. The adapter's row binding reads selectedSerial from the enclosing activity.
 */
package cn.com.fentara.android.browser.module.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;

import com.aliyun.demo.recorder.bean.RelateSerialBean;
import com.aliyun.demo.recorder.bean.RelateSerialEvent;
import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联车系列表页
 */
public class RelateSerialActivity extends Activity {

    /**
     * Comes from the "relateSerialBeans" extra and is the same list handed to the adapter, so
     * adapter positions are indexes into it.
     */
    private ArrayList<RelateSerialBean> relateSerialBeans;

    private RecyclerView recyclerView;

    private RelateSerialAdapter relateSerialAdapter;

    /**
     * Comes from the "selectedSerial" extra and is matched to rows by serial name, not by object
     * identity.
     */
    private RelateSerialBean selectedSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relate_serial);
        StatusBarUtils.setStatusBarWhite(this);
        getBundles();
        initView();
    }

    /**
     * 获取已选车系和关联车系列表
     */
    private void getBundles() {
        Intent intent = getIntent();
        selectedSerial = (RelateSerialBean) intent.getSerializableExtra("selectedSerial");
        relateSerialBeans = (ArrayList<RelateSerialBean>) intent.getSerializableExtra("relateSerialBeans");
        if (relateSerialBeans == null) {
            ToastUtil.show(getApplicationContext(), "没有关联车系");
            // Only a missing extra leads here; an empty but present list passes through and shows
            // no rows.
            onBackPressed();
        }
    }

    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.relative_serial_list);
        relateSerialAdapter = new RelateSerialAdapter();
        relateSerialAdapter.setNewData(relateSerialBeans);
        recyclerView.setAdapter(relateSerialAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        relateSerialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Subscribers get both the index and the bean; for a tap on the third row that is
                // position 2 and relateSerialBeans.get(2).
                EventBus.getDefault().post(new RelateSerialEvent(position, relateSerialBeans.get(position)));
                onBackPressed();
            }
        });


    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent on to the push tracking helper after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    private class RelateSerialAdapter extends BaseQuickAdapter<RelateSerialBean, BaseViewHolder> {
        public RelateSerialAdapter() {
            super(R.layout.item_relate_serial);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RelateSerialBean relateSerialBean) {
            ((TextView) baseViewHolder.getView(R.id.item_serial_name)).setText(relateSerialBean.getSerialName());
            // Rows are compared by name, so every row with the same name as the selected series is
            // marked selected.
            if (relateSerialBean.getSerialName().equals(selectedSerial.getSerialName())) {
                baseViewHolder.getView(R.id.item_serial_name).setSelected(true);
            } else {
                // Recycled row views keep their old selected state, so it must be cleared
                // explicitly for non-matching rows.
                baseViewHolder.getView(R.id.item_serial_name).setSelected(false);
            }
        }

    }
}
