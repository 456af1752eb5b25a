/*
 * Shows the series that compete with the current car series, fetched in one request that also
 * carries the user's city and area from Env. A CityEvent from the event bus triggers a new fetch.
 * The fragment registers with the bus in onCreate and unregisters in onDestroy, so city changes
 * arrive even while its view is detached. The root view is inflated once and reused. Each response
 * replaces the adapter's whole list. Tapping a row opens an ad page or the competitor's series
 * page, and its vs button opens a comparison of the competitor with this series.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.aicar.CarsCompeteActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.data.CompeteData;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class CompeteFragment extends Fragment {
    private CompeteAdapter adapter;
    private String carSerialId;
    private View root;
    private RecyclerView recyclerView;
    private ExceptionHandlerView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like CommentFragment, this needs an arguments bundle with "carSerialId"; there is no
        // null check.
        carSerialId = getArguments().getString("carSerialId");
        BusProvider.getEventBusInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once; later view recreations return the same root, already loaded.
        if (root == null)

        {
            root = inflater.inflate(R.layout.fragment_car_serial_compete, null);
            initView();
            initData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the kept root from its old container so it can be attached again on the next
        // onCreateView.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    private void initView() {
        emptyView = (ExceptionHandlerView) root.findViewById(R.id.empty_tv);
        // The empty view doubles as a retry button after a network error or an empty result.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.noException();
                initData();
            }
        });
        recyclerView = (RecyclerView) root.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin20)));
        adapter = new CompeteAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Here an empty adapter really holds zero items, unlike the review list, which keeps one
        // extra row.
        if (getUserVisibleHint() && adapter.getItemCount() <= 0) {
            ((CarSerialActivity) getContext()).loading();
        }
        // The query is built by plain string concatenation, and userArea is the province name and
        // city name joined with no separator.
        HttpManager.getInstance().asyncRequest(Urls.CAR_SERIAL_COMPETE + "?serialId=" + carSerialId + "&rid=" + Env.cityId + "&userArea=" + Env.proName + Env.cityName, new RequestCallBackHandler(this) {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorResponseData, Exception e) {
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                // Before any data has been shown, the error goes to the empty view; otherwise a
                // toast appears and the previous list stays.
                if (adapter.getItemCount() <= 0) {
                    emptyView.networkException();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                CompeteData competeData = JsonUtils.fromJson(pcResponse.getResponse(), CompeteData.class);
                // setData replaces the list, so a refetch after a city change never duplicates
                // rows.
                adapter.setData(competeData.getData());
                if (adapter.getItemCount() <= 0) {
                    emptyView.noData();
                } else {
                    emptyView.noException();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, null, null, null);
    }

    /**
     * The event's contents are ignored; the refetch reads the city again from Env.
     */
    public void onEvent(CityEvent event) {
        initData();
    }

    /**
     * Adapter for the competitor rows; its list is replaced by setData.
     */
    class CompeteAdapter extends RecyclerView.Adapter<CompeteHolder> {
        private List<CompeteData.DataEntity> list = new ArrayList<>();

        @Override
        public CompeteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent; RecyclerView sets the layout params when it attaches the
            // row.
            CompeteHolder holder = new CompeteHolder(View.inflate(parent.getContext(), R.layout.car_serial_compete_list_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(CompeteHolder holder, int position) {
            CompeteData.DataEntity bean = list.get(position);
            // Shows the default thumbnail as a placeholder until the photo loads, or if it cannot
            // be loaded.
            RecommandUtil.loadImage(bean.getPhoto_270x202(), holder.image, R.drawable.app_thumb_default_80_60);
            holder.name.setText(bean.getSerialGroupName());
            holder.price.setText(bean.getPriceRange());
            // Holders are recycled, so the discount is set to empty when absent; otherwise the
            // text from an earlier row would remain.
            if (!TextUtils.isEmpty(bean.getMaxDiscount())) {
                holder.discount.setText("降" + bean.getMaxDiscount() + "万");
            } else {
                holder.discount.setText("");
            }
            // Both clickable views carry the bean, so the holder's single onClick can read it back
            // from whichever view was tapped.
            holder.itemView.setTag(bean);
            holder.vs.setTag(bean);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setData(List<CompeteData.DataEntity> data) {
            list.clear();
            // A null list from the response leaves the adapter empty, which shows the no-data
            // state.
            if (data != null) {
                list.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    class CompeteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView name;
        TextView price;
        TextView discount;
        TextView vs;

        CompeteHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.car_compete_imageview);
            name = (TextView) itemView.findViewById(R.id.car_compete_name);
            price = (TextView) itemView.findViewById(R.id.car_compete_price);
            discount = (TextView) itemView.findViewById(R.id.car_compete_max_discount);
            vs = (TextView) itemView.findViewById(R.id.vs);
            // The holder handles both the row tap and the vs tap and tells them apart by view id.
            vs.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CompeteData.DataEntity bean = (CompeteData.DataEntity) v.getTag();
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.car_compete_layout:
                    // jqdjAd equal to 1 marks an ad row, which opens jumpUrl in CarAdActivity
                    // instead of a series page.
                    if (bean.getJqdjAd() == 1) {
                        bundle.putString("url", bean.getJumpUrl());
                        IntentUtils.startActivity(v.getContext(), CarAdActivity.class, bundle);
                    } else {
                        // The series page receives the competitor's id converted to a string,
                        // together with its name as the title.
                        bundle.putString("id", bean.getSerialGroupId() + "");
                        bundle.putString("carSerialTitle", bean.getSerialGroupName());
                        IntentUtils.startActivity(v.getContext(), CarSerialActivity.class, bundle);
                        Mofang.onExtEvent(v.getContext(), 12118, "event", null, 0, null, null, null);
                    }
                    break;
                case R.id.vs:
                    Intent intent = new Intent(v.getContext(), CarsCompeteActivity.class);
                    // sid1 is the competitor and sid2 is the series this fragment was opened for.
                    intent.putExtra("sid1", bean.getSerialGroupId() + "");
                    intent.putExtra("sid2", carSerialId);
                    // Ad rows also pass the competitor id as jqsid, and jumpUrl as
                    // consultationUrl.
                    if (bean.getJqdjAd() == 1) {
                        intent.putExtra("jqsid", bean.getSerialGroupId() + "");
                        intent.putExtra("consultationUrl", bean.getJumpUrl());
                    }
                    v.getContext().startActivity(intent);
                    Mofang.onExtEvent(v.getContext(), 12119, "event", null, 0, null, null, null);
                    break;
            }

        }
    }
}
