/*
 * Binds a sectioned list of on-sale car models to rows with an inline section header, and drives a
 * pinned header that follows scrolling. mFriendsSections and mFriendsPositions are parallel lists
 * filled by resetIndicatorData. Entry i is a section title and the adapter position of that
 * section's first item, so the positions must be ascending for the binary search in
 * getSectionForPosition. onScroll passes the first visible item to PinnedHeaderListView, which
 * calls back into getPinnedHeaderState and configurePinnedHeader. Each row's two buttons build a
 * bundle for the selected model and start either the price-query activity or the test-drive
 * activity.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.OnSaleModelInfo;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnSaleCarSerialsAdapter extends BaseSimpleAdapter<OnSaleModelInfo.Model> implements
        SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener { 
    final static private String TAG         = "OnSaleCarSerialsAdapter";

    private static final String PRICE_BEFORE_TAG = "";
    private static final String DISCOUNT_PRICE_TAG = "万";

    /**
     * Compared in getPinnedHeaderState, where -1 means no located row; a matching position hides
     * the pinned header once, and any other position resets this to -1.
     */
    private int                 mLocationPosition = -1; //定位后的位置
    private String              mImageUrl = null;
    private String              mSerialId = null;
    private String              mDelaerId = null;
    private String              mPreUrl     = "";
    /**
     * Titles indexed by section number; getSections and the inline row headers read from here.
     */
    private ArrayList<String>   mFriendsSections;// 保存展示的子栏目
    /**
     * Adapter position of each section's first item, in ascending order; the example positions
     * [0,5,9] mean sections start at rows 0, 5 and 9.
     */
    private ArrayList<Integer>  mFriendsPositions;// 保存子栏目与list第一项的相对位置
    private Context context;
    private int priceGuarantee;

    /**
     * priceGuarantee is adapter-wide: the claim tag is shown or hidden for every row alike.
     */
    public OnSaleCarSerialsAdapter(Context context, String serialId, String delerId, String preUrl, 
            int priceGuarantee) {
        super(context);
        this.context = context;
        mDelaerId = delerId;
        mSerialId = serialId;
        mImageUrl = "";
        mPreUrl   = preUrl;
        mFriendsSections = new ArrayList<String>();
        mFriendsPositions = new ArrayList<Integer>();
        this.priceGuarantee = priceGuarantee;
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * 重设数据及子栏目索引
     */
    public void resetIndicatorData(List<OnSaleModelInfo.Model> list, List<String> sections,
            List<Integer> positions) {
        // Data is replaced first. A null positions or sections argument keeps the previous list,
        // which then has to still match the new data.
        resetData(list);
        if (positions != null) {
            mFriendsPositions.clear();
            mFriendsPositions.addAll(positions);
        }
        if (sections != null) {
            mFriendsSections.clear();
            mFriendsSections.addAll(sections);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // 0：隐藏，1：正常显示，2：被下一分类推上去
        if (position < 0) {
            return 0;
        }
        if (mLocationPosition != -1 && mLocationPosition == position ) { //定位时屏蔽掉headView的显示
            return 0;
        } else {
            this.mLocationPosition = -1; //只要返回值不为隐藏，就说明已经不是定位状态了，要进行重置
        }
        // 该item所属的分类
        int section = getSectionForPosition(position);
        // 如果当前item是本分类的最后一项，就返回推上去的状态
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        // 正常情况
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        // Hidden on every call. For section -1 the header keeps whatever title it last showed.
        header.findViewById(R.id.blank_space_layout).setVisibility(View.GONE);
        if (section >= 0) {
            // 更改header的内容信息
            String title = (String) getSections()[section];
            ((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
            ((TextView) header.findViewById(R.id.friends_list_header_text)).setTextColor(getContext()
                    .getResources().getColor(R.color.online_bbs_block_father_text_color));
            header.findViewById(R.id.friends_list_header_text).setBackgroundColor(Color.parseColor("#E7E9EE"));
        }
    }

    @Override
    public Object[] getSections() {
        return mFriendsSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections return -1; getPinnedHeaderState uses this to detect that there is
        // no next section.
        if (section < 0 || section >= mFriendsSections.size()) {
            return -1;
        }
        return mFriendsPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions outside the data return -1, which also covers an empty list.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // Integers compare by value here. On a miss binarySearch returns -(insertion point)-1, so
        // -index-2 is the section whose start precedes position. With [0,5,9] and position 7, the
        // insertion point is 2, index is -3, and the result is 1. A position before the first
        // start gives -1.
        int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    public void setPriceGuarantee(int priceGuarantee) {
        this.priceGuarantee = priceGuarantee;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views and click listeners are created only for a new row view. Recycled rows reuse them,
        // and the listeners find their row through the view tag.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.pricedown_on_sale_car_serials_item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.textView_title); // 车款名称
            holder.discount = (TextView) convertView.findViewById(R.id.textView_discount); // 优惠
            holder.price = (TextView) convertView.findViewById(R.id.textView_price); // 价格
            holder.askFlPrice = (LinearLayout) convertView.findViewById(R.id.car_dealer_ask_price_btn);
            holder.container = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
            holder.headText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
            holder.book = (TextView) convertView.findViewById(R.id.car_dealer_ask_tel_btn);
            holder.tag = (ImageView) convertView.findViewById(R.id.claim_tag);
            // Both listeners read the row position from askFlPrice's tag, which getView resets on
            // every bind. A recycled row therefore opens the model it currently shows.
            final ViewHolder finalHolder = holder;
            holder.askFlPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    OnSaleModelInfo.Model model = (OnSaleModelInfo.Model) getItem((Integer) finalHolder.askFlPrice.getTag());
                    bundle.putString("modelId", model.modelId); //要查询底价的车款ID
                    bundle.putString("modelName", model.modelName);
                    bundle.putString("url", mImageUrl);  //通过父活动传入的图片URL
                    bundle.putString("serialId", mSerialId); //要查询底价的车款的车系ID
                    bundle.putString("dealerId", mDelaerId); //要查询底价的车款的经销商ID
                    // Config.KEY_URL is added only when a non-empty preUrl was given to the
                    // constructor.
                    if (!StringUtils.isEmpty(mPreUrl)) {
                        bundle.putString(Config.KEY_URL, mPreUrl);
                    }
                    bundle.putBoolean("choose_city_key", false);
                    bundle.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_DEALER_ON_SALE);
                    // The analytics event is skipped when no context was stored. The launch below
                    // still needs getContext() to be an Activity.
                    if (context != null) {
                        Mofang.onExtEvent(context,Config.DEALER_ON_SALE_ASK_PRICE, "event", "", 0, null, null, null);
                    }
                    IntentUtils.startActivity((Activity)(OnSaleCarSerialsAdapter.this.getContext()),
                            CarModelQueryPriceActivity.class, bundle);
                }
            });
            holder.book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the ask-price button, this logs its event without a null check on
                    // context. The bundle carries the same keys with a test-drive from-where
                    // value.
                    Mofang.onExtEvent(context, Config.DEALER_ON_SALE_TEST_DRIVER, "event", "", 0, null, null, null);
                    Bundle bundle = new Bundle();
                    OnSaleModelInfo.Model model = (OnSaleModelInfo.Model) getItem((Integer) finalHolder.askFlPrice.getTag());
                    bundle.putString("modelId", model.modelId); //要预约试驾的车款ID
                    bundle.putString("modelName", model.modelName);
                    bundle.putString("url", mImageUrl);  //通过父活动传入的图片URL
                    bundle.putString("serialId", mSerialId); //车款的车系ID
                    bundle.putString("dealerId", mDelaerId); //经销商ID
                    bundle.putBoolean("choose_city_key", false);
                    bundle.putInt(Config.KEY_FROM_WHERE, Config.TEST_DRIVE_SUCCESS_ON_SALE);
                    if (!StringUtils.isEmpty(mPreUrl)) {
                        bundle.putString(Config.KEY_URL, mPreUrl);
                    }
                    IntentUtils.startActivity((Activity)(OnSaleCarSerialsAdapter.this.getContext()),
                            CarModelReserveDriveActivity.class, bundle);
                }
                
            });
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied before the try block, so the tag state is set even when the rest of the binding
        // throws.
        if (priceGuarantee == 1) {
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        // Any exception stops binding silently. Fields not yet set keep what the recycled view
        // showed.
        try {
            // Tags are set first so the click handlers resolve to this position even if a later
            // step fails.
            holder.askFlPrice.setTag(position);
            holder.book.setTag(position);
            OnSaleModelInfo.Model item = (OnSaleModelInfo.Model) getItem(position);
            int section = getSectionForPosition(position); 
            holder.title.setText(item.modelName);
            // A non-empty discountPrice takes the place of price, and either one is shown in 万.
            if (TextUtils.isEmpty(item.discountPrice)) {
                holder.price.setText(item.price + DISCOUNT_PRICE_TAG);
            } else {
                holder.price.setText(item.discountPrice + DISCOUNT_PRICE_TAG);
            }
            // "0" or null hides the discount text. Any other string is shown followed by 万.
            if (item.discount != null && !item.discount.equals("0")) {
                holder.discount.setVisibility(View.VISIBLE);
                holder.discount.setText(item.discount + DISCOUNT_PRICE_TAG);
            } else {
                holder.discount.setVisibility(View.GONE);
            }
            
            // The inline header shows only on the first row of its section. With [0,5,9], row 5
            // shows its section title and row 6 hides the header. For section -1 the lookup
            // returns -1, which never equals a valid position, so the header is hidden.
            int pos = getPositionForSection(section);
            if (pos == position) {
                holder.container.setVisibility(View.VISIBLE);
                holder.headText.setText(mFriendsSections.get(section));
            } else {
                holder.container.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            
        }
        
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated view and stored as its tag.
     */
    private final class ViewHolder {
        TextView title;
        TextView price;
        TextView discount;
        TextView book;
        ImageView tag;
        LinearLayout container;
        TextView headText;
        LinearLayout askFlPrice;
    }

    @Override
    public void onNightModeChange() {
        
    }

}
