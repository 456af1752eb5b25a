/*
 * Binds grouped car-parameter rows to a pinned-header list in which each row has a fixed label and
 * a horizontally scrolling strip with one cell per car model. getView builds the strip once per
 * new row view, then fills it from the Row at that position. Rows that differ between models get
 * an orange highlight, and each cell of the local lowest price row gets a price button. Each
 * strip's scroll view joins one shared list the first time it is bound, so scrolling any of them,
 * or calling notifyOnscrollChanged, moves all strips and the table title together. Tapping a price
 * button opens either a test-drive booking or the price query screen for that column's model.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarParamsModel;
import cn.com.fentara.android.browser.module.BasePinneredHeadAdapter;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.params.CarParamsHelper.Row;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView.OnScrollChangedListener;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CarParamsAdapter extends BasePinneredHeadAdapter<CarParamsHelper.Row>{
    /**
     * Every row scroll view bound so far, each added once; scrolling any one of them scrolls all
     * the others to the same offset.
     */
    private ArrayList<CustomHorizontalScrollView> scrollViews;

    /**
     * Number of model columns the caller asked for; getView caps it at 10 unless isSerialPage is
     * set.
     */
    private int length= 0;
    /**
     * Models in column order: index i supplies the sale state and ids for the price button in
     * column i. Stays null with the short constructor.
     */
    private List<CarParamsModel> carParamsModels;
    /**
     * Set only by the long constructor; while it is null the price click handler skips its event
     * report.
     */
    private Context context;
    private String url;
    /**
     * Selects the event id and fromWhere value used on a price click: 1, 2 and 3 map to distinct
     * constants, any other value keeps the defaults.
     */
    private int from=0;
    /**
     * When true, the column cap of 10 in getView is lifted.
     */
    private boolean isSerialPage;
    private String serialId="";
    private OnSelectChangedListener onSelectChangedListener; 

    /**
     * Header strip scrolled in step with the rows; its own listener is detached during that scroll
     * so the two do not trigger each other.
     */
    protected CustomHorizontalScrollView tableTitleScrollView;

    public void setTableTitleScrollView(CustomHorizontalScrollView tableTitleScrollView){
        this.tableTitleScrollView = tableTitleScrollView;
    }

    /**
     * Views of one recycled row; textViews and priceViews are parallel lists with one entry per
     * column, built once when the row view is created.
     */
    class ViewHolder {
        CustomHorizontalScrollView horizontalScrollView;
        ArrayList<ItemTextView> textViews=new ArrayList<ItemTextView>();
        ArrayList<TextView> priceViews=new ArrayList<TextView>();
        TextView discribeTv;	
        TextView header;
        RelativeLayout header_layout;
    }

    /**
     * Leaves context, carParamsModels and url unset, so price buttons keep their default text and
     * enabled state.
     */
    public CarParamsAdapter(Context context, LinkedHashMap<String, List<Row>> datas,int length) {
        super(context, datas);

        this.scrollViews=new ArrayList<CustomHorizontalScrollView>();
        this.length=length;

    }


    public  CarParamsAdapter(Context context, LinkedHashMap<String, List<Row>> datas,int length,List<CarParamsModel> carParamsModels,String url ,int from,boolean isSerialPage,String serialId) {
        super(context, datas);
        this.context=context;
        this.scrollViews=new ArrayList<CustomHorizontalScrollView>();
        this.length=length;
        this.carParamsModels=carParamsModels;
        this.url=url;
        this.from=from;
        this.isSerialPage=isSerialPage;
        this.serialId=serialId;
    }

    /**
     * Last horizontal offset passed to notifyOnscrollChanged; strips registered later are moved to
     * it so they line up with rows already on screen.
     */
    private int scrollLength;

    /**
     * Value sent under Config.KEY_FROM_WHERE to the price query screen; the click handler
     * overwrites it according to from.
     */
    private int fromWhere=Config.QUERY_PRICE_SUCCESS_PARAMS;

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Besides the base behavior, reports the section under the pinned header, so the listener
     * learns which group is at the top as the list scrolls.
     */
    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        super.configurePinnedHeader(v, position, alpha);
        if(onSelectChangedListener!=null){
            onSelectChangedListener.changed(getSectionForPosition(position));
        }
    }

    /**
     * Called with the offset of an outside scroll source: records l in scrollLength for strips
     * bound later, then smoothly scrolls every registered strip.
     */
    public void notifyOnscrollChanged(int l, int t, int oldl, int oldt){
        scrollLength = l;
        for (CustomHorizontalScrollView scrollView : scrollViews) {
            scrollView.smoothScrollTo(l, t);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view gets its whole strip built here; a recycled one reuses the holder kept in
        // its tag, so a view's column count is fixed when it is first made.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.carseries_params_item, null);
            holder.discribeTv = (TextView) convertView.findViewById(R.id.carseries_params_discribe);
            holder.horizontalScrollView = (CustomHorizontalScrollView)convertView.findViewById(R.id.carserise_params_content_sv);
            holder.header=(TextView) convertView.findViewById(R.id.friends_list_header_text);
            holder.header_layout=(RelativeLayout) convertView.findViewById(R.id.pinnedheaderlistview_header_layout);
            holder.discribeTv.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.margin100));
            holder.discribeTv.setGravity(Gravity.CENTER);
            LinearLayout itemLayoutContainer=new LinearLayout(mContext);
            holder.textViews.clear();
            holder.priceViews.clear();
            int width=0;
            // Column count: for example length 14 on a non-series page gives 10 columns, and
            // values beyond the tenth are not shown because the fill loops stop at textViewCount.
            if(length>10&&!isSerialPage){
                width=10;
            }else{
                width=length;
            }

            // Each column is a vertical cell with a value text and a hidden price button, of width
            // R.dimen.margin100, followed by a 1dp divider line.
            for (int i = 0; i < width; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.margin100), LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout itemLayout=new ItemLayout(mContext);
                LinearLayout.LayoutParams priParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                priParams.topMargin= DisplayUtils.convertDIP2PX(mContext,8);
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                itemLayout.setGravity(Gravity.CENTER);
                itemLayout.setPadding(0, DisplayUtils.convertDIP2PX(mContext,8), 0,DisplayUtils.convertDIP2PX(mContext, 8));

                ItemTextView textView = new ItemTextView(mContext);
                textView.setId(R.id.textView);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
                textView.setPadding(0, 0, 0, 0);
                holder.textViews.add(textView);

                TextView priceView =new TextView(mContext);
                priceView.setGravity(Gravity.CENTER);
                priceView.setTextSize(12);
                priceView.setTextColor(mContext.getResources().getColor(R.color.white));
                int pricePadding=DisplayUtils.convertDIP2PX(mContext, 2);
                priceView.setPadding(DisplayUtils.convertDIP2PX(mContext, 12), pricePadding, DisplayUtils.convertDIP2PX(mContext, 12), pricePadding);
                priceView.setText("获取底价");
                // Hidden by default; only the local lowest price row shows it, and only for
                // columns that have a value.
                priceView.setVisibility(View.GONE);
                priceView.setBackgroundResource(R.drawable.tv_wifi_bg);
                holder.priceViews.add(priceView);

                itemLayout.addView(textView);
                itemLayout.addView(priceView, priParams);

                itemLayoutContainer.addView(itemLayout, params);
                LinearLayout.LayoutParams lineParams=new LinearLayout.LayoutParams(DisplayUtils.convertDIP2PX(mContext,1), LinearLayout.LayoutParams.MATCH_PARENT);
                View view=new View(mContext); 
                if(i==0){
                    view.setBackgroundResource(R.drawable.line_color_dark);
                }else{
                    view.setBackgroundResource(R.drawable.line_color_dark);
                }
                itemLayoutContainer.addView(view, lineParams);
            }
            itemLayoutContainer.setGravity(Gravity.CENTER);
            // Clears the scroll view's existing content before adding the generated strip.
            holder.horizontalScrollView.removeAllViews();
            holder.horizontalScrollView.addView(itemLayoutContainer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Upper bound for column indexes: the fill loops stop at whichever is shorter, the row's
        // values or the built columns.
        int textViewCount = holder.textViews.size();
        if (mDatas != null && mDatas.size() >= position) {
            Row row = mDatas.get(position);
            // Registers each strip once: attaches the sync listener and adds it to scrollViews;
            // recycled views already in the list are skipped.
            if (!scrollViews.contains(holder.horizontalScrollView)) {
                holder.horizontalScrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // Moves every strip, including the one that fired, to the same offset.
                        for (CustomHorizontalScrollView scrollView : scrollViews) {
                            scrollView.scrollTo(l, t);
                        }

                        // 同时滚动搜索条件
                        if(tableTitleScrollView != null){
                            OnScrollChangedListener onScrollChangedListener = tableTitleScrollView.getOnScrollChangedListener();
                            tableTitleScrollView.setOnScrollChangedListener(null);// 关闭滚动监听 防止递归死循环
                            tableTitleScrollView.scrollTo(l, t);
                            tableTitleScrollView.setOnScrollChangedListener(onScrollChangedListener);
                        }
                    }
                });
                // A strip created after the user has scrolled would start at offset 0; posting the
                // scroll runs it after layout, aligning it with scrollLength.
                if(scrollLength > 0){
                    final CustomHorizontalScrollView scrollView = holder.horizontalScrollView;
                    holder.horizontalScrollView.post(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.scrollTo(scrollLength, 0);
                        }
                    });
                }
                scrollViews.add(holder.horizontalScrollView);
            }
            holder.discribeTv.setText(row.getRowName());
            // Rows named with 本地最低价 (local lowest price) or flagged as different between models
            // get the orange highlight; all others go to the default branch below.
            if(row.getRowName().contains("本地最低价") || row.isDifferent){
                int size = row.getDataList().size();
                for(int i=0; i<size && textViewCount>i; i++){
                    ItemTextView textView = holder.textViews.get(i);
                    // Body and interior colour rows (车身颜色, 内饰颜色) go through ColorParser,
                    // left-aligned with a 40px indent, instead of plain centred text.
                    if(!row.getRowName().contains("车身颜色") && !row.getRowName().contains("内饰颜色")){
                        textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_orange));
                        textView.setText(row.getDataList().get(i));
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(0, 0, 0, 0);
                    }else{
                        textView.setText(ColorParser.getString(row.getDataList().get(i)));
                        textView.setGravity(Gravity.START);
                        textView.setPadding(40, 0, 0, 0);
                    }
                    if(row.getRowName().contains("本地最低价")){
                        final TextView priceView = holder.priceViews.get(i);
                        final int pos=i;
                        // The column model's state can change the button: 即将上市 turns it into a
                        // test-drive booking button, while 未上市, 停售 or 停产 grey it out and disable
                        // it; an empty state keeps the default.
                        if(carParamsModels!=null && carParamsModels.size()>i){
                            String state=carParamsModels.get(i).getState();
                            if(!TextUtils.isEmpty(state)){
                                if(state.contains("即将上市")){
                                    priceView.setText("预约试驾");
                                    priceView.setEnabled(true);
                                }else if(state.contains("未上市") || state.equals("停售") || state.equals("停产")){
                                    priceView.setBackgroundResource(R.drawable.tv_grey_bg);
                                    priceView.setEnabled(false);
                                }
                            }
                        }
                        // The button is shown only where the column has a price value.
                        if(TextUtils.isEmpty(row.getDataList().get(i))){
                            priceView.setVisibility(View.GONE);
                        }else{
                            priceView.setVisibility(View.VISIBLE);
                        }

                        priceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(CarParamsAdapter.this.context!=null){
                                    // Picks the event id and fromWhere for the page kind in from;
                                    // any value other than 1 to 3 keeps the series-params id and
                                    // the current fromWhere.
                                    int id=Config.CAR_SERIAL_PARAMS_ASK_PRICE;
                                    if(CarParamsAdapter.this.from==1){
                                        id=Config.CAR_SERIAL_PARAMS_ASK_PRICE;
                                        fromWhere=Config.QUERY_PRICE_SUCCESS_PARAMS;
                                    }else if(CarParamsAdapter.this.from==2){
                                        id=Config.CAR_MODEL_PARAMS_ASK_PRICE;
                                        fromWhere=Config.QUERY_PRICE_SUCCESS_CAR_MODEL_PARAMS;
                                    }else if(CarParamsAdapter.this.from==3){
                                        id=Config.CAR_SERIAL_COMPARE_ASK_PRICE;
                                        fromWhere=Config.QUERY_PRICE_SUCCESS_COMPARE;
                                    }
                                    Mofang.onExtEvent(CarParamsAdapter.this.context, id,
                                            "event", "", 0, null, null, null);
                                }
                                CarParamsModel carParamsModel=carParamsModels.get(pos);
                                // The button text decides the path: the test-drive label set above
                                // opens the reservation screen with serialId and this column's
                                // model, and any other text opens the price query screen.
                                if(priceView.getText().toString().equals("预约试驾")){
                                    Mofang.onExtEvent(getContext(), Config.CAR_PARAMS_TEST_DRIVE, "event", "", 0,
                                            null, null, null);
                                    CarModelService.CarModelParams modelParams = new CarModelService.CarModelParams();
                                    modelParams.setCarSerialId(serialId)
                                            .setCarModelId(carParamsModel.getModelId())
                                            .setCarModelTitle(carParamsModel.getModelName())
                                            .setCarModelPhoto(carParamsModel.getModelImg())
                                            .setNeedChooseCity(true);
                                    CarModelService.toCarModelReserveDriveActivity((Activity)context, modelParams);
                                }else{
                                    // Bundle keys read by the price query screen: model id, name,
                                    // image under "url", the model's series group id as a string,
                                    // and fromWhere.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("modelId", carParamsModel.getModelId());
                                    bundle.putString("modelName", carParamsModel.getModelName());
                                    bundle.putString("url", carParamsModel.getModelImg());
                                    bundle.putString("serialId", "" + carParamsModel.getSerialGorupId());
                                    bundle.putInt(Config.KEY_FROM_WHERE, fromWhere);
                                    if(mContext!=null){
                                        Mofang.onExtEvent(getContext(), Config.CAR_PARAMS_QUREPRICE, "event", "", 0,
                                                null, null, null);
                                        Intent intent=new Intent(mContext,
                                                CarModelQueryPriceActivity.class);
                                        // The adapter's url is added only when non-empty;
                                        // FLAG_ACTIVITY_SINGLE_TOP reuses the query screen if it
                                        // is already on top.
                                        if(!StringUtils.isEmpty(url)){
                                            intent.putExtra(Config.KEY_URL, url);
                                        }
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }

                            }
                        });
                    }else{
                        // Highlighted rows other than the local lowest price row hide the button,
                        // which a recycled view may still be showing.
                        final TextView priceView= holder.priceViews.get(i);
                        priceView.setVisibility(View.GONE);
                    }
                }
            }else{
                // Default rows reset the title text colour, since a recycled view may still carry
                // the orange colour of a highlighted row.
                for(int i=0; i<row.getDataList().size() && textViewCount>i; i++){
                    ItemTextView textView = holder.textViews.get(i);
                    if(!row.getRowName().contains("车身颜色") && !row.getRowName().contains("内饰颜色")){
                        textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
                        textView.setText(row.getDataList().get(i));
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(0, 0, 0, 0);
                    }else{
                        textView.setText(ColorParser.getString(row.getDataList().get(i)));
                        textView.setGravity(Gravity.START);
                        textView.setPadding(40, 0, 0, 0);
                    }

                    // Hides any button left visible by a recycled local lowest price row.
                    if(!row.getRowName().contains("本地最低价")){
                        final TextView priceView= holder.priceViews.get(i);
                        priceView.setVisibility(View.GONE);
                    }
                }
            }
            int section = getSectionForPosition(position);
            // The group header shows only on the first row of its section: a section starting at
            // position 5 shows it on row 5 and hides it on rows 6 onward.
            if(getPositionForSection(section) == position){ 
                holder.header_layout.setVisibility(View.VISIBLE);
                holder.header.setText(mFriendsSections.get(section));
            }else{
                holder.header_layout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Reformats the new grouped data before notifyDataSetChanged, so the list redraws from the
     * updated rows.
     */
    public void notifyDataChanged(LinkedHashMap<String, List<Row>> datas) {
        addAndFormatDatas(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the section name list itself, not a copy.
     */
    public List<String> getSectionsList(){
        return mFriendsSections;
    }

    /**
     * Receives the section index each time the pinned header is configured.
     */
    public static interface OnSelectChangedListener{
        public void changed(int index);
    }

    public void setOnSelectChangedListener(
            OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    @Override
    public void onNightModeChange() {
    }

}
