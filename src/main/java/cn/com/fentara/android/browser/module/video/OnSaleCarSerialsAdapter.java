/*
 * Adapts the flattened model list from OnSaleCarSerialsActivity to a pinned-header list, serving
 * as its section indexer and scroll listener. Sections are kept as two parallel lists, group
 * titles and their ascending start positions, which resetIndicatorData replaces together.
 * getSectionForPosition and getPositionForSection translate between rows and sections. The
 * pinned-header methods and getView build on them to pick the title to pin and the rows that show
 * an inline group header. Each row has a price-query button and a test-drive button; both open
 * other screens with the row's model, the series and dealer ids, and pass-through ids.
 */
package cn.com.fentara.android.browser.module.video;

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
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnSaleCarSerialsAdapter extends BaseSimpleAdapter<OnSaleModelInfo.Model> implements SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    private static final String DISCOUNT_PRICE_TAG = "万";
    private static final String PRICE_BEFORE_TAG = "";
    private static final String TAG = "OnSaleCarSerialsAdapter";
    private int mLocationPosition = -1;

    /**
     * Must be an Activity, because the row buttons cast it to read extras from the Intent that
     * started it.
     */
    private Context context;
    private String mImageUrl = null;
    private String mSerialId = null;
    private String mDelaerId = null;
    private String mPreUrl = "";
    private ArrayList<String> mFriendsSections;
    // 各分组在listView中的起始位置
    private ArrayList<Integer> mFriendsPositions;

    public OnSaleCarSerialsAdapter(Context context, String serialId, String dealerId,String preUrl) {
        super(context);
        this.context = context;
        this.mDelaerId = dealerId;
        this.mSerialId = serialId;
        this.mImageUrl = "";
        this.mPreUrl = preUrl;
        mFriendsSections = new ArrayList<String>();
        mFriendsPositions = new ArrayList<Integer>();
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * On each scroll the first visible row goes to the list, so the list can re-pin the header for
     * that row's section.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (view instanceof PinnedHeaderListView) {

            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    //更新数据
    public void resetIndicatorData(List<OnSaleModelInfo.Model> dataList, List<String> firstLetters,
            List<Integer> sectionPositions) {
        // The section lists are copied into the adapter's own lists, so the caller may clear its
        // lists afterwards. A null argument keeps the previous list, which may then not match the
        // new rows.
        resetData(dataList);
        if (sectionPositions != null) {
            mFriendsPositions.clear();
            mFriendsPositions.addAll(sectionPositions);
        }
        if (firstLetters != null) {
            mFriendsSections.clear();
            mFriendsSections.addAll(firstLetters);
        }
    }

    /**
     * Returns 0 for a negative position or one equal to mLocationPosition, 2 when the row is the
     * last of its section, and 1 otherwise. Example with starts [0, 2]: row 1 lies in section 0,
     * section 1 starts at 2 and 1 == 2 - 1, so the result is 2; row 2 lies in the last section,
     * the next lookup gives -1, so the result is 1.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0) {
            return 0;
        }
        if (mLocationPosition != -1 && mLocationPosition == position) {
            return 0;
        }
        mLocationPosition = -1;
        int section = getSectionForPosition(position) + 1;
        int nextSectionPosition = getPositionForSection(section);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The result is -1 for a position outside the rows; the header then keeps its earlier
        // title, but blank_space_layout is still hidden.
        int section = getSectionForPosition(position);

        header.findViewById(R.id.blank_space_layout).setVisibility(View.GONE);
        if (section >= 0) {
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
        // -1 for a section past the end lets getPinnedHeaderState recognise the last section.
        if (section < 0 || section >= mFriendsSections.size()) {
            return -1;
        }
        return mFriendsPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // A hit returns the section starting at that row. A miss returns -(insertion point) - 1,
        // and -index - 2 then gives the section just before the insertion point. Example with
        // starts [0, 2, 5]: row 3 gives -3 and -(-3) - 2 = 1, while row 2 hits index 1. When an
        // empty group repeats a start value, a hit may land on either duplicate.
        int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Listeners are attached once per inflated row and find their model through the position
        // tag set on every bind below, so a recycled row acts on the row it currently shows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pricedown_on_sale_car_serials_item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.textView_title);
            holder.discount = (TextView) convertView.findViewById(R.id.textView_discount);
            holder.price = (TextView) convertView.findViewById(R.id.textView_price);
            holder.askFlPrice = (LinearLayout) convertView.findViewById(R.id.car_dealer_ask_price_btn);
            holder.container = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
            holder.headText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
            holder.book = (TextView) convertView.findViewById(R.id.car_dealer_ask_tel_btn);
            holder.tag = (ImageView) convertView.findViewById(R.id.claim_tag);
            holder.askFlPrice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The row's model, by the position that getView puts in the button's tag.
                    OnSaleModelInfo.Model model = (OnSaleModelInfo.Model) getItem((Integer) v.getTag());
                    bundle.putString("modelId", model.modelId);
                    bundle.putString("modelName", model.modelName);
                    bundle.putString("serialId", mSerialId);
                    bundle.putString("dealerId", mDelaerId);
                    
                    // These three ids are copied from the Intent that started the hosting
                    // activity; missing extras pass through as null.
                    bundle.putString("videoId",  ((Activity)context).getIntent().getStringExtra("videoId"));
                    bundle.putString("salesId",  ((Activity)context).getIntent().getStringExtra("salesId"));
                    bundle.putString("topSaleId",  ((Activity)context).getIntent().getStringExtra("topSaleId"));
                    
                    IntentUtils.startActivity(
                            (Activity) getContext(), CarModelQueryPriceActivity.class,
                            bundle);
                    
                }
            });
            final ViewHolder finalHolder = holder;
            holder.book.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 在售预约车系点击统计
                	Mofang.onExtEvent(context, Config.DEALER_ON_SALE_TEST_DRIVER,"event","",0,null, null, null);
                	
                    Bundle bundle = new Bundle();
                    // askFlPrice's tag holds the same position as book's tag, so either one
                    // identifies the row.
                    OnSaleModelInfo.Model model = (OnSaleModelInfo.Model) getItem((Integer)finalHolder.askFlPrice.getTag());
                    bundle.putString("modelId", model.modelId);
                    bundle.putString("modelName", model.modelName);
                    bundle.putString("url", mImageUrl);
                    bundle.putString("serialId", mSerialId);
                    bundle.putString("dealerId", mDelaerId);
                    bundle.putBoolean("choose_city_key", false); 
                    bundle.putInt(Config.KEY_FROM_WHERE, Config.TEST_DRIVE_SUCCESS_ON_SALE);
                    
                    bundle.putString("videoId",  ((Activity)context).getIntent().getStringExtra("videoId"));
                    bundle.putString("salesId",  ((Activity)context).getIntent().getStringExtra("salesId"));
                    bundle.putString("topSaleId",  ((Activity)context).getIntent().getStringExtra("topSaleId"));
                    // The referrer URL is forwarded only when it is non-empty.
                    if (!StringUtils.isEmpty(mPreUrl)) {
						bundle.putString(Config.KEY_URL, mPreUrl);
					}
                    IntentUtils.startActivity(
                            getContext(), CarModelReserveDriveActivity.class,
                            bundle);
                    
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Both buttons are retagged on every bind, because a recycled view still carries the
            // previous row's position.
            holder.askFlPrice.setTag((Integer) position);
            holder.book.setTag((Integer) position);
            OnSaleModelInfo.Model param = (OnSaleModelInfo.Model) getItem(position);
            int section = getSectionForPosition(position);
            holder.title.setText(param.modelName);
            // discountPrice is shown when present and price otherwise, both in 万; an empty
            // discount or "0" hides the discount line.
            if (TextUtils.isEmpty(param.discountPrice)) {
                holder.price.setText(param.price + "万");
            } else {
                holder.price.setText(param.discountPrice + "万");
            }
            if (!TextUtils.isEmpty(param.discount) && !param.discount.equals("0")) {
                holder.discount.setVisibility(View.VISIBLE);
                holder.discount.setText(param.discount + "万");
            } else {
                holder.discount.setVisibility(View.GONE);
            }

            // Only the first row of a section shows the inline group header; for section -1
            // getPositionForSection returns -1, which matches no row.
            if (getPositionForSection(section) == position) {
                holder.container.setVisibility(View.VISIBLE);
                holder.headText.setText(mFriendsSections.get(section));
            } else {
                holder.container.setVisibility(View.GONE);
            }
            holder.tag.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        return convertView;
    }

    @Override
    public void onNightModeChange() {

    }

    private final class ViewHolder {
        TextView title, discount, price, book, headText;
        LinearLayout askFlPrice, container;
        ImageView tag;
    }

}
