/*
 * Lists the related serials from the intent as a single-choice picker, highlighting the entry
 * whose name matches the selectedSerial extra. Tapping an entry posts a RelateSerialEvent with its
 * position and bean on the default EventBus and then closes the screen. The choice is therefore
 * delivered through the event rather than an activity result.
 */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.RelateSerialBean;
import com.aliyun.demo.recorder.bean.RelateSerialEvent;
import com.aliyun.svideo.common.utils.StatusBarUtil;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RelateSerialActivity extends Activity {

    private RecyclerView recyclerView;
    private RelateSerialAdapter relateSerialAdapter;
    private ArrayList<RelateSerialBean> relateSerialBeans;
    private RelateSerialBean selectedSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relate_serial);
        StatusBarUtil.setStatusBarWhite(this);
        getBundles();
        initView();

    }

    private void getBundles() {
        Intent intent = getIntent();
        // Both extras are read before initView, since the adapter's convert compares each item
        // against selectedSerial.
        selectedSerial = (RelateSerialBean) intent.getSerializableExtra("selectedSerial");
        relateSerialBeans = (ArrayList<RelateSerialBean>) intent.getSerializableExtra("relateSerialBeans");
        if(relateSerialBeans == null){
            ToastUtil.show(getApplicationContext(),"没有关联车系");
            onBackPressed();
        }

    }


    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.relative_serial_list);
        relateSerialAdapter = new RelateSerialAdapter();
        // The adapter is given this same list, so the positions in click callbacks index
        // relateSerialBeans directly.
        relateSerialAdapter.setNewData(relateSerialBeans);
        recyclerView.setAdapter(relateSerialAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        relateSerialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted before closing, so any subscriber receives the chosen position and bean.
                EventBus.getDefault().post(new RelateSerialEvent(position, relateSerialBeans.get(position)));
                onBackPressed();
            }
        });


    }

    private class RelateSerialAdapter extends BaseQuickAdapter<RelateSerialBean, BaseViewHolder> {

        public RelateSerialAdapter() {
            super(R.layout.item_relate_serial);

        }

        @Override
        protected void convert(BaseViewHolder helper, RelateSerialBean item) {
            ((TextView) helper.getView(R.id.item_serial_name)).setText(item.getSerialName());
            // Matches by serial name with equals, so every item sharing the selected name is
            // highlighted. The false branch is needed because recycled holders keep the selected
            // state of the item they showed before.
            if (item.getSerialName().equals(selectedSerial.getSerialName())) {
                helper.getView(R.id.item_serial_name).setSelected(true);
            } else {
                helper.getView(R.id.item_serial_name).setSelected(false);
            }
        }
    }
}
