/*
 * Renders a "guess you like" card with a title, a change link, a logo and a horizontal list of car
 * series. setData takes the card's DataEntity and makes the inner Adapter rebind its rows; tapping
 * a row opens CarSerialActivity with that series' id, name and picture. The title and the change
 * link share one handler that opens TerminalPageActivity with a keyword cut from the title. Helper
 * is a separate source of DataEntity sections: it parses the last cached JSON at once, refreshes
 * that cache from the network in the background, and hands out sections from three rotating slots.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.GuessYouLike;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.superlist.SuperListActivity;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.List;

public class GuessYouLikeView extends BaseViewHolder implements View.OnClickListener {
    private TextView title;
    private TextView tvCheck_Change;
    private RecyclerView recyclerView;
    private List<GuessYouLike.DataEntity.SerialsEntity> mData;
    private GuessYouLike.DataEntity dataEntity;
    private ImageView pc_logo;

    public GuessYouLikeView(View itemView) {
        super(itemView);

        init();
    }

    /**
     * The adapter is attached here before any data exists; getItemCount returns 0 until setData
     * supplies the serials.
     */
    private void init() {
        title = (TextView) itemView.findViewById(R.id.tv_guess_you_like);
        tvCheck_Change = (TextView) itemView.findViewById(R.id.tv_guess_you_like_change);
        pc_logo = (ImageView) itemView.findViewById(R.id.logo);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_guess_you_like);
        // A horizontal layout keeps the series in one sideways-scrolling row; the gaps between
        // them come from SpaceItemDecoration.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.setAdapter(new Adapter());
        tvCheck_Change.setOnClickListener(this);
        title.setOnClickListener(this);

        pc_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view context is cast to Activity, here and in onClick, so the card must be
                // inflated with an Activity context rather than an application one.
                IntentUtils.startActivity((Activity) v.getContext(), SuperListActivity.class,null);
            }
        });
    }


    @Override
    public void setData(final Object d) {
        // Any object other than a GuessYouLike.DataEntity makes this cast throw
        // ClassCastException; after the title is set, notifyDataSetChanged rebinds every row from
        // the new serials.
        dataEntity = (GuessYouLike.DataEntity) d;
        mData = dataEntity.getSerials();

        title.setText(dataEntity.getTitle());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(final View view) {

        Mofang.onExtEvent(view.getContext(), 11709, "event", null, 0, null, null, null);
        final Bundle extras = new Bundle();
        // Keeps only the text before the first full-width comma, e.g. a title "A，B" gives the
        // keyword "A"; a title without that comma is passed whole.
        extras.putString("keyTag", dataEntity.getTitle().split("，")[0]);
        IntentUtils.startActivity((Activity) view.getContext(),TerminalPageActivity.class,extras);
    }

    /**
     * Static row holder whose data field is filled by Adapter.onBindViewHolder, so the click
     * listener knows which series the row currently shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView price_up;
        private TextView price_down;
        private TextView click;
        private TextView brand;
        private TextView noPrice;

        private GuessYouLike.DataEntity.SerialsEntity data;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.tv_guess_you_like_img);
            price_up = (TextView) itemView.findViewById(R.id.tv_guess_you_like_price_up);
            price_down = (TextView) itemView.findViewById(R.id.tv_guess_you_like_price_down);
            noPrice = (TextView) itemView.findViewById(R.id.tv_guess_you_like_noprice);
            click = (TextView) itemView.findViewById(R.id.tv_guess_you_like_click);
            brand = (TextView) itemView.findViewById(R.id.tv_guess_you_like_brand);

            // The listener field initializer runs before this constructor body, so listener is
            // already non-null when it is registered here.
            itemView.setOnClickListener(listener);

        }

        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // data is read when the row is tapped, so the intent always carries the series
                // most recently bound to this row; the serial id is put as a String by appending
                // an empty string.
                Mofang.onExtEvent(v.getContext(), 11710, "event", null, 0, null, null, null);
                Intent intent=new Intent(v.getContext(), CarSerialActivity.class);
                intent.putExtra("id", data.getSerialId()+"");
                intent.putExtra("carSerialTitle", data.getSerialName());
                intent.putExtra("carSerialImage", data.getBaiPic());
                v.getContext().startActivity(intent);
            }
        };

        public void setData(final GuessYouLike.DataEntity.SerialsEntity data) {
            this.data = data;
        }
    }

    public class Adapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // With a null parent the layout_width and layout_height of the item XML root are
            // dropped, so the row is sized by the layout manager's default layout params.
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.information_guess_you_like_item1, null));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ViewHolder vh = (ViewHolder) holder;

            // The default thumbnail drawable is shown until the series picture has loaded.
            ImageLoader.load(mData.get(position).getBaiPic(), vh.image, R.drawable.app_thumb_default_80_60, -1, null);
            vh.brand.setText(mData.get(position).getSerialName());

            String price = mData.get(position).getLowestPrice();
            // With no lowest price only the no-quote label is shown and both price views are
            // hidden; otherwise the label is hidden and price_up shows the price string as given.
            if(TextUtils.isEmpty(price)){
                vh.noPrice.setVisibility(View.VISIBLE);
                vh.price_up.setVisibility(View.GONE);
                vh.price_down.setVisibility(View.GONE);
                vh.noPrice.setText("暂无报价");
            }else{
                vh.noPrice.setVisibility(View.GONE);
                vh.price_up.setVisibility(View.VISIBLE);
                vh.price_up.setText(price);

                double discount = mData.get(position).getMaxDiscount();
                // A zero max discount hides price_down; any other value is printed as a double
                // with the 万 suffix, e.g. 1.5 becomes "1.5万" and 2 becomes "2.0万".
                if (discount != 0) {
                    vh.price_down.setVisibility(View.VISIBLE);
                    vh.price_down.setText(discount + "万");
                } else {
                    vh.price_down.setVisibility(View.GONE);
                }
            }



            if (!TextUtils.isEmpty(mData.get(position).getTag())) {
                vh.click.setVisibility(View.VISIBLE);
                vh.click.setText(mData.get(position).getTag());
            } else {
                // INVISIBLE rather than GONE, so a row without a tag still takes up the tag's
                // space.
                vh.click.setVisibility(View.INVISIBLE);
            }
            // The entity is bound to the holder so that its click listener opens this row's
            // series.
            vh.setData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData, while mData is still null.
            return mData != null ? mData.size() : 0;
        }
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // The child is measured against the parent's size first, because getItemOffsets can
            // run before the child has been laid out, when its measured width is not yet current.
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition > 0) {
                // Each item after the first gets a left gap of half the width left over by three
                // items, so three fit with two equal gaps: a parent of 1080 px and items of 300 px
                // give (1080 - 900) / 2 = 90 px; the first item gets no offset.
                outRect.left = (parent.getMeasuredWidth() - (view.getMeasuredWidth() * 3)) / 2;

            }
        }
    }


    public static class Helper {
        /**
         * Volatile because the background callback in loadData replaces this list while getData
         * may be reading it on another thread.
         */
        private volatile List<GuessYouLike.DataEntity> lists;
        private GuessYouLike guessYouLike;
        //记录三个板块 取值位置
        private int[] num;

        public Helper() {
            // Slot p starts at index p, so the three slots first show three different sections
            // when at least three exist.
            num = new int[]{0, 1, 2};
            // Parsing the cached copy before the request starts lets getData return the last
            // stored sections right away, while loadData fetches fresh ones.
            handlerData();
            loadData();
        }

        public void loadData() {
            final String url = UrlBuilder.url(Urls.GUESS_YOU_LIKET)
                    .param("cityId", Env.cityId)
                    .param("deviceId", Env.deviceId)
                    .param("uId", AccountUtils.getUserId(DalbeliaBrowser.context))
                    .build();

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(final HttpManager.PCResponse pcResponse) {
                    // A null response leaves both the stored JSON and lists untouched; otherwise
                    // the new JSON is stored and re-parsed on the background thread, and it takes
                    // effect on the next getData call.
                    if (pcResponse.getResponse() != null) {
                        PreferencesUtils.setPreferences(DalbeliaBrowser.context, "SuperRank", "data", pcResponse.getResponse());
                        handlerData();
                    }
                    return null;
                }

                @Override
                public void onResponse(final Object obj, final HttpManager.PCResponse pcResponse) {

                }

                @Override
                public void onFailure(final int i, final Exception e) {
                    // On failure only the stack trace is printed, and the previously parsed
                    // sections stay in use.
                    e.printStackTrace();
                }
            }, HttpManager.RequestType.FORCE_NETWORK, url);
        }

        private void handlerData() {
            final String data = PreferencesUtils.getPreference(DalbeliaBrowser.context, "SuperRank", "data", "");
            Gson gson = new Gson();
            // Gson returns null for the empty default string, so lists keeps its previous value
            // until some JSON has been stored.
            guessYouLike = gson.fromJson(data, GuessYouLike.class);
            if (guessYouLike != null) {
                lists = guessYouLike.getData();
            }
        }

        public GuessYouLike.DataEntity getData(final int position, boolean otherClick) {
            // The volatile field is read once into a local, so a background refresh cannot swap
            // the list between the size check and the get.
            final List<GuessYouLike.DataEntity> lists = this.lists;
            if (lists != null && lists.size() > 0) {
                // position must be 0, 1 or 2 to index num. The index wraps by list size and is
                // taken before the bump, so otherClick only affects later calls: with 5 sections
                // slot 1 returns index 1 and moves to 4, then returns 4, then 7 % 5 = 2.
                int d = num[position] % lists.size();
                if (otherClick) {
                    num[position] = num[position] + 3;
                }
                return lists.get(d);
            }
            // Null when nothing has been parsed yet or the parsed data list is empty.
            return null;
        }

    }
}
