/*
 * Lays out a car model's dealer section: up to five dealers from the chosen ordering, a "more"
 * footer, and optionally a titled block of nearby-city dealers. setDealerData fills four lists
 * with the same dealers, computing distances when a location is known and sorting three of them,
 * and setNearbyDealerData fills nearByDealers. refreshList(type) then picks a list, builds
 * displayData and toggles header views on the fragment binding. A footer click calls expand, which
 * splices in the hidden dealers with fine-grained notifications and sets expanded, so later
 * refreshes show full lists. setDealerDividerStatus runs after every change to displayData because
 * each dealer's divider flag depends on the next row.
 */
package cn.com.fentara.android.browser.module.library.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.dealer.comparator.DisComparator;
import cn.com.fentara.android.browser.module.dealer.comparator.DiscountComparator;
import cn.com.fentara.android.browser.module.dealer.comparator.ScoreComparator;
import cn.com.fentara.android.browser.module.library.model.DealerFooterBean;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;
import cn.com.fentara.android.browser.module.library.model.viewholder.CarModelDealerViewHolder;
import cn.com.fentara.android.browser.module.library.model.viewholder.CarModelModelEmpty;
import cn.com.fentara.android.browser.module.library.model.viewholder.CarModelModelTitle;
import cn.com.fentara.android.browser.module.library.model.viewholder.ModelBaseViewHolder;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarModelDealerAdapter extends RecyclerView.Adapter<ModelBaseViewHolder> {

    private static final String TAG = "CarModelDealerAdapter";
    private final Context mContext;
    private FragmentCarModelBinding mFragmentCarModelBinding;
    /**
     * The four ordering lists hold the same dealer objects. defaultDealers keeps input order,
     * sortDealers uses DisComparator only when a location is known, discountDealers uses
     * DiscountComparator and scoreRankDealers uses ScoreComparator.
     */
    private List<CarSerialDealer> defaultDealers = new ArrayList<>();
    private List<CarSerialDealer> sortDealers = new ArrayList<>();
    private List<CarSerialDealer> discountDealers = new ArrayList<>();
    private List<CarSerialDealer> scoreRankDealers = new ArrayList<>();
    private List<CarSerialDealer> nearByDealers = new ArrayList<>();
    /**
     * 规定展示的item
     */
    private final ArrayList<Object> displayData = new ArrayList<>();
    private CarModelDataModel carModelDataModel;

    public static final int TYPE_CURRENT_CITY = 1;
    public static final int TYPE_NEARBY_CITY = 2;
    /**
     * The last type passed to refreshList; expand uses it to choose which list supplies the hidden
     * dealers.
     */
    private int index = 0;
    /**
     * Set on the first footer click. After that, footer clicks do nothing and refreshList no
     * longer cuts any list to five.
     */
    private boolean expanded = false;

    public CarModelDealerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Type 1 (TYPE_CURRENT_CITY) shows sortDealers, 2 (TYPE_NEARBY_CITY) shows discountDealers, 3
     * shows scoreRankDealers and any other value shows defaultDealers. The value is stored in
     * index after the rows are built.
     */
    public void refreshList(int type) {
        displayData.clear();
        List<CarSerialDealer> dataList;
        switch (type) {
            case TYPE_CURRENT_CITY: {
                dataList = sortDealers;
                break;
            }
            case TYPE_NEARBY_CITY: {
                dataList = discountDealers;
                break;
            }
            case 3: {
                dataList = scoreRankDealers;
                break;
            }
            default:
                dataList = defaultDealers;
                break;
        }
        // There are three outcomes. When both lists are empty, one empty-state row is shown and
        // the section header is hidden. When only the chosen list is empty, the no-content hint
        // and the nearby dealers are shown. Otherwise the chosen list leads, and nearby dealers
        // may follow under a title.
        if (dataList.size() == 0 && nearByDealers.size() == 0) {
            displayData.add(CarModelModelEmpty.class);
            if (mFragmentCarModelBinding != null) {
                mFragmentCarModelBinding.dealerContentHeader.setVisibility(View.GONE);
            }
        } else if (dataList.size() == 0) {
            if (mFragmentCarModelBinding != null) {
                mFragmentCarModelBinding.dealerContentHeader.setVisibility(View.VISIBLE);
                mFragmentCarModelBinding.dealerNoContentHint.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the header's space in the layout while the hint
                // is shown.
                mFragmentCarModelBinding.header.setVisibility(View.INVISIBLE);
            }
            // Past five entries, only five rows are shown plus a footer carrying the hidden count.
            // For example, 7 nearby dealers give 5 rows and a footer with count 2.
            if (nearByDealers.size() > 5 && !expanded) {
                displayData.addAll(nearByDealers.subList(0, 5));
                DealerFooterBean dealerFooterBean = new DealerFooterBean(nearByDealers.size() - 5,
                        TYPE_NEARBY_CITY);
                displayData.add(dealerFooterBean);
            } else {
                displayData.addAll(nearByDealers);
            }

        } else {
            if (mFragmentCarModelBinding != null) {
                mFragmentCarModelBinding.dealerContentHeader.setVisibility(View.VISIBLE);
                mFragmentCarModelBinding.dealerNoContentHint.setVisibility(View.GONE);
                mFragmentCarModelBinding.header.setVisibility(View.VISIBLE);
            }
            // The chosen list is truncated the same way, for example 12 dealers give 5 rows and a
            // footer with count 7. This footer is tagged TYPE_CURRENT_CITY, so expand splices
            // dealers into its slot rather than appending at the end.
            if (dataList.size() > 5 && !expanded) {
                displayData.addAll(dataList.subList(0, 5));
                DealerFooterBean dealerFooterBean = new DealerFooterBean(dataList.size() - 5,
                        TYPE_CURRENT_CITY);
                displayData.add(dealerFooterBean);
            } else {
                displayData.addAll(dataList);
            }
            // Nearby dealers are appended only when the first default dealer's vip value is the
            // text "-1". The block starts with carModelDataModel.serialGroupName as a String row,
            // which getItemViewType renders as a title (type 7).
            if (nearByDealers.size() > 0 && defaultDealers.get(0).getVip().equals("-1")) {
                displayData.add(carModelDataModel.serialGroupName);
                if (nearByDealers.size() > 5 && !expanded) {
                    displayData.addAll(nearByDealers.subList(0, 5));
                    DealerFooterBean dealerFooterBean = new DealerFooterBean(nearByDealers.size() - 5,
                            TYPE_NEARBY_CITY);
                    displayData.add(dealerFooterBean);
                } else {
                    displayData.addAll(nearByDealers);
                }

            }
        }
        // Divider flags are recomputed on the dealer objects before the full redraw, so bound rows
        // read the new values.
        setDealerDividerStatus();
        notifyDataSetChanged();
        index = type;
    }

    /**
     * Clears and refills the four ordering lists and leaves nearByDealers untouched; a null list
     * leaves all four empty.
     */
    public void setDealerData(List<CarSerialDealer> list) {
        defaultDealers.clear();
        sortDealers.clear();
        discountDealers.clear();
        scoreRankDealers.clear();
        if (list != null) {
            // Distances are computed only when Env.latitude is non-empty and differs from the
            // literal compared here. Otherwise the dealers are copied in input order without new
            // distances, and sortDealers stays in input order.
            if (!TextUtils.isEmpty(Env.latitude) && !"4.9E-324".equals(Env.latitude)) {
                for (int i = 0; i < list.size(); i++) {
                    CarSerialDealer dealer = list.get(i);
                    try {
                        String mapX = dealer.getMapX();
                        String mapY = dealer.getMapY();
                        // The user's longitude and latitude and the dealer's mapX and mapY are
                        // parsed as doubles and passed to GPSUtil.getDistance. A dealer lacking
                        // mapX or mapY gets Double.MAX_VALUE instead.
                        if (!TextUtils.isEmpty(mapX) && !TextUtils.isEmpty(mapY)) {
                            double distance = GPSUtil.getDistance(Double.parseDouble(Env.longitude),
                                    Double.parseDouble(Env.latitude),
                                    Double.parseDouble(dealer.getMapX()), Double.parseDouble(dealer.getMapY()));
                            dealer.setDistance(distance);
                        } else {
                            dealer.setDistance(Double.MAX_VALUE);
                        }

                        defaultDealers.add(dealer);
                        sortDealers.add(dealer);
                        discountDealers.add(dealer);
                        scoreRankDealers.add(dealer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.sort(sortDealers, new DisComparator());
            } else {
                defaultDealers.addAll(list);
                sortDealers.addAll(list);
                discountDealers.addAll(list);
                scoreRankDealers.addAll(list);
            }
            // These two sorts run in both branches, so the discount and score orderings exist even
            // without a location.
            Collections.sort(discountDealers, new DiscountComparator());
            Collections.sort(scoreRankDealers, new ScoreComparator());
        }
    }

    /**
     * Keeps at most the first two entries of the given list, then computes distances under the
     * same location rules as setDealerData. A dealer that throws while doing so is dropped.
     */
    public void setNearbyDealerData(List<CarSerialDealer> list) {
        nearByDealers.clear();
        if (list != null) {
            if (list.size() > 2) {
                list = list.subList(0, 2);
            }
            if (!TextUtils.isEmpty(Env.latitude) && !"4.9E-324".equals(Env.latitude)) {
                for (int i = 0; i < list.size(); i++) {
                    CarSerialDealer dealer = list.get(i);
                    try {
                        String mapX = dealer.getMapX();
                        String mapY = dealer.getMapY();
                        if (!TextUtils.isEmpty(mapX) && !TextUtils.isEmpty(mapY)) {
                            double distance = GPSUtil.getDistance(Double.parseDouble(Env.longitude),
                                    Double.parseDouble(Env.latitude),
                                    Double.parseDouble(dealer.getMapX()), Double.parseDouble(dealer.getMapY()));
                            dealer.setDistance(distance);
                        } else {
                            dealer.setDistance(Double.MAX_VALUE);
                        }
                        nearByDealers.add(dealer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                nearByDealers.addAll(list);
            }
        }
    }

    /**
     * Footer types other than TYPE_NEARBY_CITY put the remaining dealers of the list chosen by
     * index into the footer's slot. TYPE_NEARBY_CITY instead removes the last row and appends the
     * remaining nearby dealers at the end.
     */
    private void expand(int type) {
        if (type != TYPE_NEARBY_CITY) {
            // Falls back to 5 when no footer is found, which is the slot a footer takes after five
            // truncated dealers.
            int position = 5;
            // 找到底部点击索引position
            for (int i = 0; i < displayData.size(); i++) {
                if (displayData.get(i) instanceof DealerFooterBean) {
                    position = i;
                    break;
                }
            }
            // 移除底部加载更多条目
            displayData.remove(position);
            notifyItemRemoved(position);

            // 默认显示前5个item，展开时插入索引5之后的元素
            switch (index) {
                // Each case inserts the entries from index 5 onward of its list, the ones
                // refreshList hid, and only when that list has more than five.
                case 0: {
                    if (defaultDealers.size() > 5) {
                        int count = defaultDealers.size() - 5;
                        List<CarSerialDealer> expandList = defaultDealers.subList(5, defaultDealers.size());
                        for (int i = 0; i < count; i++) {
                            displayData.add(position + i, expandList.get(i));
                        }
                        setDealerDividerStatus();
                        // The dealers are announced as inserted where the footer was, and the
                        // previously last dealer rebinds with its new divider flag. For example,
                        // footer at 5 and 8 dealers give rows 5 to 7 inserted and row 4 changed.
                        notifyItemRangeInserted(position, count);
                        notifyItemChanged(position - 1);
                    }
                    break;
                }
                case 1: {
                    if (sortDealers.size() > 5) {
                        int count = sortDealers.size() - 5;
                        List<CarSerialDealer> expandList = sortDealers.subList(5, sortDealers.size());
                        for (int i = 0; i < count; i++) {
                            displayData.add(position + i, expandList.get(i));
                        }
                        setDealerDividerStatus();
                        notifyItemRangeInserted(position, count);
                        notifyItemChanged(position - 1);
                    }
                    break;
                }
                case 2: {
                    if (discountDealers.size() > 5) {
                        int count = discountDealers.size() - 5;
                        List<CarSerialDealer> expandList = discountDealers.subList(5, discountDealers.size());
                        for (int i = 0; i < count; i++) {
                            displayData.add(position + i, expandList.get(i));
                        }
                        setDealerDividerStatus();
                        notifyItemRangeInserted(position, count);
                        notifyItemChanged(position - 1);
                    }
                    break;
                }
                case 3: {
                    if (scoreRankDealers.size() > 5) {
                        int count = scoreRankDealers.size() - 5;
                        List<CarSerialDealer> expandList = scoreRankDealers.subList(5, scoreRankDealers.size());
                        for (int i = 0; i < count; i++) {
                            displayData.add(position + i, expandList.get(i));
                        }
                        setDealerDividerStatus();
                        notifyItemRangeInserted(position, count);
                        notifyItemChanged(position - 1);
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            // When present, the nearby footer is always the final row, so it is removed by
            // position. Example: 5 main rows, a footer, a title, 5 nearby rows and a footer make
            // 13 rows. After removal the size is 12, extra nearby dealers are appended from row
            // 12, and row 11 is rebound for its divider.
            int size = displayData.size();
            displayData.remove(size - 1);
            notifyItemRemoved(size - 1);
            size = displayData.size();
            if (nearByDealers.size() > 5) {
                displayData.addAll(nearByDealers.subList(5, nearByDealers.size()));
            }
            setDealerDividerStatus();
            notifyItemRangeInserted(size, displayData.size() - size);
            notifyItemChanged(size - 1);
        }
    }

    /**
     * Type 0 is a dealer, 5 a DealerFooterBean, 6 the CarModelModelEmpty class marker and 7 any
     * String, which is the nearby-block title.
     */
    @Override
    public int getItemViewType(int position) {
        if (displayData.size()>0){
            if (displayData.get(position) instanceof CarSerialDealer) {
                return 0;
            } else if(displayData.get(position) instanceof DealerFooterBean) {
                return 5;
            }else if(displayData.get(position) == CarModelModelEmpty.class) {
                return 6;
            }else if(displayData.get(position) instanceof String) {
                return 7;
            }
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * Rows are inflated without a parent; the footer sets its own RecyclerView layout params in
     * its constructor.
     */
    @NonNull
    @Override
    public ModelBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = View.inflate(parent.getContext(), R.layout.car_serial_model_list_dealer_item_539, null);
                return new CarModelDealerViewHolder(view);
            }
            case 5: {
                View view = View.inflate(parent.getContext(), R.layout.car_model_dealer_list_footer, null);
                return new CarModelModelFooter(view);
            }
            case 6: {
                View view = View.inflate(parent.getContext(), R.layout.car_model_dealer_list_empty, null);
                return new CarModelModelEmpty(view);
            }
            case 7: {
                View view = View.inflate(parent.getContext(), R.layout.car_model_dealer_list_title, null);
                return new CarModelModelTitle(view);
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ModelBaseViewHolder holder, int position) {
        if (carModelDataModel != null) {
            holder.setCarModelDataModel(carModelDataModel);
        }
        holder.setData(displayData.get(position));
    }

    /**
     * Delegates to the base class, which binds through the two-argument onBindViewHolder, so the
     * notifyItemChanged calls in expand rebind the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull ModelBaseViewHolder holder, int position,
            @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return displayData.size();
    }

    public ArrayList<Object> getDisplayData() {
        return displayData;
    }

    public List<CarSerialDealer> getDefaultDealers() {
        return defaultDealers;
    }

    public void setDefaultDealers(List<CarSerialDealer> defaultDealers) {
        this.defaultDealers = defaultDealers;
    }

    public List<CarSerialDealer> getDiscountDealers() {
        return discountDealers;
    }

    public void setDiscountDealers(List<CarSerialDealer> discountDealers) {
        this.discountDealers = discountDealers;
    }

    public List<CarSerialDealer> getNearByDealers() {
        return nearByDealers;
    }

    public void setNearByDealers(List<CarSerialDealer> nearByDealers) {
        this.nearByDealers = nearByDealers;
    }

    public List<CarSerialDealer> getScoreRankDealers() {
        return scoreRankDealers;
    }

    public void setScoreRankDealers(List<CarSerialDealer> scoreRankDealers) {
        this.scoreRankDealers = scoreRankDealers;
    }

    public List<CarSerialDealer> getSortDealers() {
        return sortDealers;
    }

    public void setSortDealers(List<CarSerialDealer> sortDealers) {
        this.sortDealers = sortDealers;
    }

    public void setFragmentCarModelBinding(FragmentCarModelBinding fragmentCarModelBinding) {
        mFragmentCarModelBinding = fragmentCarModelBinding;
    }

    public FragmentCarModelBinding getFragmentCarModelBinding() {
        return mFragmentCarModelBinding;
    }

    public CarModelDataModel getCarModelDataModel() {
        return carModelDataModel;
    }

    public void setCarModelDataModel(CarModelDataModel carModelDataModel) {
        this.carModelDataModel = carModelDataModel;
    }

    /**
     * Example: for [dealer, dealer, footer], the first dealer keeps its divider and the second
     * drops it. A dealer in the final row always drops it.
     */
    public void setDealerDividerStatus() {
        // 经销商后面不再紧跟经销商时不显示分割线
        for (int i = 0; i < displayData.size(); i++) {
            if (displayData.get(i) instanceof CarSerialDealer) {
                CarSerialDealer dealer = (CarSerialDealer) displayData.get(i);
                dealer.setNoDivider(i == displayData.size() - 1 || !(displayData.get(i + 1) instanceof CarSerialDealer));
            }
        }
    }

    /**
     * Inner holder for the "more dealers" row. It reads and writes the adapter's expanded flag and
     * calls expand, so it depends on this adapter's state.
     */
    public class CarModelModelFooter extends ModelBaseViewHolder implements View.OnClickListener {

        private final TextView footerText;
        private DealerFooterBean dealerFooterBean;

        public CarModelModelFooter(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(this);
            footerText = view.findViewById(R.id.tv_check_more_dealer);
        }

        /**
         * Puts the bean's hidden count into the string resource and keeps the bean, so the click
         * knows which footer type it belongs to.
         */
        @Override
        public void setData(Object data) {
            dealerFooterBean = (DealerFooterBean) data;
            footerText.setText(Res.getString(R.string.dealer_list_check_more_dealer_string,
                    String.valueOf(dealerFooterBean.getCount())));
        }

        /**
         * When a model is set, an event with the series id, tab name and element name is sent; a
         * JSON error only skips that event.
         */
        @Override
        public void onClick(View v) {
            // autotrack 手动埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (carModelDataModel != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dalbelia_series_id", carModelDataModel.serialId);
                    jsonObject.put("tab_name", "综述");
                    jsonObject.put("dalbelia_element_name", "经销商-查看更多经销商");
                    DogCat.INSTANCE.track("DalbeLia_chooseCar_seriesTab_element_click_v5270", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only the first click on any footer expands; once the flag is set, clicks on either
            // footer are ignored.
            if (!expanded) {
                expand(dealerFooterBean.type);
                expanded = true;
            }

        }
    }
}
