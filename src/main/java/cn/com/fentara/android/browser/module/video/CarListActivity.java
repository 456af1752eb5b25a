/*
 * Shows a list of car series for a video and sends a tap to one of two follow-up pages. onCreate
 * reads the launch extras, and initView wires the error view and the list. initData then builds a
 * GET URL from the series ids and the video id and requests it over the network. JsonUtils parses
 * the body into Data on the background step. handlerData hands the entries to Adapter, and each
 * Holder renders one entry. On a tap, the Holder starts the page picked by the `to` extra, passing
 * on the ids it got from its own launch intent.
 */
package cn.com.fentara.android.browser.module.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends Activity {
    private CustomException mExceptionView;
    private RecyclerView recyclerView;
    private Adapter adapter;
    /**
     * Chooses what a tapped row opens: 0 (also the default when the extra is absent) opens the
     * on-sale page and 1 opens the price query page. Any other value makes a tap do nothing.
     */
    private  int to;
    /**
     * Series ids joined into the sgids query parameter; it must be non-null, because initData
     * calls size() on it without a check.
     */
    private ArrayList<String> serialList;
    private String videoId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.small_video_activity_car_list);
        // All three extras are read before initView and initData, because initData uses serialList
        // and videoId straight away.
        to = getIntent().getIntExtra("to", 0);
        videoId = getIntent().getStringExtra("videoId");
        serialList = getIntent().getStringArrayListExtra("serialList");
        initView();
        initData();
    }

    private void initView() {
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        // Reload from the error view repeats the whole request, so a failed load can be retried
        // without reopening the page.
        mExceptionView
                .setClickReLoadListener(new CustomException.LoadViewReloadListener() {

                    @Override
                    public void reLoad() {
                        initData();
                    }
                });
        recyclerView= (RecyclerView) findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter= new Adapter();
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        mExceptionView.loading(true);
        // For serialList ["12","34"] and videoId "v1", the loop gives
        // BASE?sgids=12,34,&videoId=v1, with a comma after every id including the last. An empty
        // list gives sgids= with nothing after it.
        StringBuilder url= new StringBuilder(Urls.SMALL_VIDEO_CAR_LIST);
        url.append("?sgids=");
        for (int i = 0; i < serialList.size(); i++) {
            url.append(serialList.get(i));
            url.append(",");
        }
        url.append("&videoId=").append(videoId);


        // The request always goes to the network (FORCE_NETWORK). The callback is tied to this
        // activity through the RequestCallBackHandler constructor.
        HttpManager.getInstance().asyncRequest(url.toString(),
                new RequestCallBackHandler(this){
                    @Override
                    public void onFailure(int id, Exception e) {
                        finishLoad();
                        ToastUtils.exceptionToastWithView(mExceptionView, e);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // Runs off the main thread and returns the parsed Data, which onResponse
                        // then receives as its response argument.
                        return JsonUtils.fromJson(response.getResponse(), Data.class);
                    }

                    @Override
                    public void onResponse(Object response, HttpManager.PCResponse originResponse) {
                        // Any status outside 200 to 299 is routed to onFailure, so the error view
                        // and toast show instead of the list. Success first hides the loading
                        // state and then fills the list.
                        if(originResponse.getCode()<200||originResponse.getCode()>=300){
                            onFailure(originResponse.getCode(), new RuntimeException("Json解析错误"));
                        }else{
                            finishLoad();
                            handlerData(response);
                        }
                    }
                },
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET,
                Urls.RECOMMEND_VIDEO_2, null, null);
    }

    private void finishLoad() {
        mExceptionView.loaded();
    }

    /**
     * A null parse result leaves the adapter's current rows as they are. Otherwise the cast to
     * Data is safe only because doInBackground parses into Data.class.
     */
    protected void handlerData(Object response) {
        if(response!=null){
            Data data= (Data) response;
            List<Data.DataArrayEntity> dataArray = data.getDataArray();
            adapter.setDatas(dataArray);
        }
    }

    public void onClick(View v) {
        // Only the back button id is handled; clicks on any other view are ignored.
        if (v.getId() == com.aliyun.demo.R.id.back) {
            onBackPressed();
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder>{
        /**
         * Holds the adapter's own copy of the rows and is never null, so getItemCount works before
         * any data arrives.
         */
        private List<Data.DataArrayEntity> data = new ArrayList<>();
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(View.inflate(parent.getContext(), R.layout.small_video_car_item, null));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.setData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Replaces every row. A null list clears the view, and notifyDataSetChanged redraws the
         * whole list, since no finer change is tracked.
         */
        public void setDatas(List<Data.DataArrayEntity> dataArray) {
            data.clear();
            if(dataArray!=null){
                data.addAll(dataArray);
            }
            notifyDataSetChanged();
        }
    }

    private class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private TextView name;
        private TextView downPayTv;
        private TextView price;
        private Data.DataArrayEntity data;

        public Holder(View itemView) {
            super(itemView);
            image= (ImageView) itemView.findViewById(com.aliyun.demo.R.id.image);
            name= (TextView) itemView.findViewById(R.id.name);
            downPayTv = (TextView) itemView.findViewById(R.id.price_tv);
            price= (TextView) itemView.findViewById(R.id.price);
            // View.inflate with a null parent returns a view with no layout params, so full-width,
            // wrap-height params are set here for the row to span the list.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            itemView.setOnClickListener(this);
        }

        public void setData(Data.DataArrayEntity entity){
            // The bound entry is stored so onClick can read the ids of whichever row was tapped
            // after recycling.
            this.data= entity;
            RecommandUtil.loadImage(entity.getPhoto(),image, R.drawable.app_thumb_default_80_60);
            name.setText(entity.getName());
            // 设置Span标签，实现样式变化
            if (!TextUtils.isEmpty(entity.getDownPay())) {
                // The prefix 首付 is two characters, so the spans run from index 2 to 2 plus the
                // value's length and style only the down-pay value. For downPay "5万" the text is
                // 首付5万起, and [2,4) covers "5万", drawn at 16dp, red and bold.
                SpannableString downPaySS = new SpannableString("首付"+entity.getDownPay()+"起");
                downPaySS.setSpan(new AbsoluteSizeSpan(16, true), 2,
                        2 + entity.getDownPay().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                downPaySS.setSpan(new ForegroundColorSpan(0xFFFF4444), 2,
                        2 + entity.getDownPay().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                downPaySS.setSpan(new StyleSpan(Typeface.BOLD), 2,
                        2 + entity.getDownPay().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                downPayTv.setText(downPaySS);
            } else {
                // Clears the field so a recycled row does not keep the previous entry's down
                // payment.
                downPayTv.setText("");
            }
            price.setText("报价："+entity.getPriceRange());
        }

        @Override
        public void onClick(View v) {
            if(to==0){// 优惠
                // Numeric ids become strings through + "". salesId and topSaleId come from the
                // intent that launched this activity, not from the row.
                Intent intent = new Intent(v.getContext(), OnSaleCarSerialsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dealerId", data.getDealerId() + "");
                bundle.putString("serialId", data.getId() + "");
                bundle.putString("videoId", videoId);
                bundle.putString("salesId", getIntent().getStringExtra("salesId"));
                bundle.putString("topSaleId", getIntent().getStringExtra("topSaleId"));
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }else if(to==1){// 查底价
                // Carries the same keys as the on-sale branch, but the bundle is started through
                // IntentUtils and targets the price query page.
                final Bundle bundle = new Bundle();
                // 跳转查底价页
                bundle.putString("serialId", "" + data.getId());
                bundle.putString("dealerId", "" + data.getDealerId());
                bundle.putString("videoId", videoId);
                bundle.putString("salesId", getIntent().getStringExtra("salesId"));
                bundle.putString("topSaleId", getIntent().getStringExtra("topSaleId"));
                IntentUtils.startActivity(v.getContext(), CarModelQueryPriceActivity.class,
                        bundle);
            }
        }
    }

    /**
     * Model that JsonUtils fills from the response body. Only dataArray is read, and it may be
     * null when the key is absent.
     */
    private static class Data{

        private List<DataArrayEntity> dataArray;

        public void setDataArray(List<DataArrayEntity> dataArray) {
            this.dataArray = dataArray;
        }

        public List<DataArrayEntity> getDataArray() {
            return dataArray;
        }

        /**
         * One list row. id and dealerId are sent on as strings when a row is tapped, and downPay
         * controls whether the styled down-payment line is shown.
         */
        public static class DataArrayEntity {

            private int id;
            private String name;
            private String photo;
            private String priceRange;
            private String downPay;
            private int dealerId;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPriceRange(String priceRange) {
                this.priceRange = priceRange;
            }

            public void setDownPay(String downPay) {
                this.downPay = downPay;
            }

            public void setDealerId(int dealerId) {
                this.dealerId = dealerId;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPriceRange() {
                return priceRange;
            }

            public String getDownPay() {
                return downPay;
            }

            public int getDealerId() {
                return dealerId;
            }
        }
    }
}
