/*
 * Shows a horizontal menu of five article categories above a paged vertical article list for one
 * car series, whose id comes from the fragment arguments. Choosing a tab, a city change or
 * scrolling to the end (onLoadMore) all end in initData, which builds the URL for the current tab
 * and page and sends a GET request. Replies pass through a wrapper that drops them if the tab has
 * changed since sending; the shared requestCallBackHandler then parses the JSON into the adapter
 * and sets the empty view and load-more state. State shared by all of these is curPosition and
 * pageNo, and the root view is kept across view recreation.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleListBean;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialArticleAdapter;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleFragment extends Fragment implements CarRecyclerView.OnLoadMoreListener {
    /**
     * MENUS and urls are matched by index: tab i requests urls[i], and the menu's item count is
     * MENUS.length, so both arrays must keep the same length and order.
     */
    private static final String[] MENUS = new String[]{"最新", "新闻", "评测", "导购", "行情"};

    private static final String[] urls = new String[]{
            Urls.CAR_SERIAL_ARTICLE_NEW,
            Urls.CAR_SERIAL_ARTICLE_NEWS,
            Urls.CAR_SERIAL_ARTICLE_EVALUATE,
            Urls.CAR_SERIAL_ARTICLE_GUIDE,
            Urls.CAR_SERIAL_ARTICLE_MARKET
    };
    /**
     * 1-based; reset to 1 on tab or city change, incremented by onLoadMore and decremented on
     * failure so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Index of the selected tab into MENUS and urls; also compared against each reply to drop
     * stale ones.
     */
    private int curPosition;
    private CarRecyclerView contentView;
    private String carSerialId;
    private CarSerialArticleAdapter articleAdapter;
    private View root;
    private ExceptionHandlerView emptyView;
    private RecyclerView menuView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding carSerialId; with no arguments getArguments() returns null and
        // this line throws.
        carSerialId = getArguments().getString("carSerialId");
        // Paired with the unregister in onDestroy, so onEvent receives city changes for the whole
        // fragment lifetime, even while its view is detached.
        BusProvider.getEventBusInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and loaded only once; later calls return the same view with its list, so
        // initData is not repeated on view recreation.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_serial_article, null);
            initView();
            initData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Since root is reused, it must be detached from its old container here; otherwise
        // returning it from onCreateView would hand out a view that still has a parent.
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
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the error or empty state and retries the current tab at the current page.
                emptyView.noException();
                initData();
            }
        });

        menuView = (RecyclerView) root.findViewById(R.id.menu);
        menuView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        menuView.setAdapter(new MenuAdapter());
        menuView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // First item gets margin20 left and margin12 right, the last only margin20 right,
                // the rest margin12 right, so the row has margin20 at both ends.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(getResources().getDimensionPixelOffset(R.dimen.margin20), 0, getResources().getDimensionPixelOffset(R.dimen.margin12), 0);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, parent.getResources().getDimensionPixelOffset(R.dimen.margin20), 0);
                } else {
                    outRect.set(0, 0, parent.getResources().getDimensionPixelOffset(R.dimen.margin12), 0);
                }
            }
        });
        contentView = (CarRecyclerView) root.findViewById(R.id.content);
        contentView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
        contentView.setOnLoadMoreListener(this);
        contentView.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin20)));
        articleAdapter = new CarSerialArticleAdapter();
        contentView.setAdapter(articleAdapter);
    }

    @Override
    public void onLoadMore() {
        // Incremented before requesting; onFailure rolls it back if the page fails.
        pageNo++;
        initData();
    }

    public void initData() {
        // The loading indicator appears only when this fragment is visible and the list is empty,
        // so paging over existing items shows none; the cast requires the host to be
        // CarSerialActivity.
        if (getUserVisibleHint() && articleAdapter.getItemCount() <= 0) {
            ((CarSerialActivity) this.getContext()).loading();
        }

        // Tab 0 sends carSerialId as the serialId query parameter, tab 4 appends it to the path
        // and adds Env.cityId as areaId, other tabs only append it; e.g. tab 2 yields
        // CAR_SERIAL_ARTICLE_EVALUATE + carSerialId with pageNo and pageSize=20.
        String url = urls[curPosition];
        UrlBuilder.ParamsBuilder builder;
        if (curPosition == 0) {
            builder = UrlBuilder.url(url).param("serialId", carSerialId);
        } else if (curPosition == 4) {
            builder = UrlBuilder.url(url + carSerialId).param("areaId", Env.cityId);

        } else {
            builder = UrlBuilder.url(url + carSerialId);
        }
        builder = builder.param("pageNo", pageNo).param("pageSize", 20);

        // Captures the tab at send time: if the user switches tabs before the reply,
        // requestPosition differs from curPosition and onFailure/onResponse are skipped, so an old
        // tab's articles never reach the new list.
        final int requestPosition = curPosition;
        HttpManager.getInstance().asyncRequest(builder.build(), new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (requestPosition == curPosition) {
                    requestCallBackHandler.onFailure(errorCode, exception);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return requestCallBackHandler.doInBackground(pcResponse);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (requestPosition == curPosition) {
                    requestCallBackHandler.onResponse(o, pcResponse);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * One handler shared by every request; it is reached only through the wrapper in initData,
     * which has already filtered stale tabs.
     */
    RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int errorCode, Exception exception) {
            // getContext() is null once the fragment is detached, so the indicator is hidden only
            // while attached and visible.
            if (getUserVisibleHint() && getContext() != null) {
                ((CarSerialActivity) getContext()).loaded();
            }
            articleAdapter.stopLoadMore();
            // Undoes onLoadMore's increment so retrying asks for the same page; page 1 stays 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // With no items the full error view shows and its tap retries; with items already
            // shown, only a short toast appears and the list stays.
            if (articleAdapter.getItemCount() <= 0) {
                emptyView.networkException();
            } else if (getContext() != null) {
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            // Returns nothing; parsing happens in onResponse from the raw response text, and the
            // object argument there is unused.
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (getUserVisibleHint() && getContext() != null) {
                ((CarSerialActivity) getContext()).loaded();
            }
            articleAdapter.stopLoadMore();
            // An empty body leaves the list, empty view and load-more state as they were;
            // malformed JSON is only printed.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                try {
                    JSONObject json = new JSONObject(pcResponse.getResponse());
                    onSucceed(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void onSucceed(JSONObject jsonObject) {
        // Missing total reads as 0, so any non-empty list then satisfies the item count >= total
        // check below and paging stops.
        int total = 0;
        if (jsonObject != null) {
            total = jsonObject.optInt("total");
        }
        ArticleListBean data = CarService.getCarArticleJsonData(jsonObject);
        // Page 1 clears the previous tab's or city's items before new data is set; later pages do
        // not clear.
        if (pageNo == 1) {
            articleAdapter.clear();
        }

        if (data != null) {
            articleAdapter.setDataList(data.getArticleList());
            articleAdapter.notifyDataSetChanged();
        }
        if (pageNo == 1) {
            contentView.scrollToPosition(0);
        }

        // Empty shows the no-data view; otherwise paging stays on only while items are fewer than
        // total, e.g. 40 items with total 45 keeps it on, 45 turns it off and shows the no-more
        // footer.
        if (articleAdapter.getItemCount() <= 0) {
            emptyView.noData();
        } else if (articleAdapter.getItemCount() >= total) {
            contentView.setPullLoadEnable(false);
            articleAdapter.hasNoMore();
            emptyView.noException();
        } else {
            contentView.setPullLoadEnable(true);
            emptyView.noException();
        }
    }

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;

        MenuViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            // Minimum width is 29 times the margin2 dimension in pixels.
            textView.setMinWidth((int) (29 * itemView.getResources().getDimension(R.dimen.margin2)));
            textView.setBackgroundResource(R.drawable.car_serial_btn_bg1);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);

            // A color state list, so the text color follows the view's selected state set in
            // onClick and in the payload bind.
            textView.setTextColor(itemView.getResources().getColorStateList(R.color.article_vote_text_selector, null));
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.getResources().getDimensionPixelOffset(R.dimen.margin30)));
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the currently attached children are updated here; items bound later get their
            // selection from the payload bind overload below.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setSelected(v == recyclerView.getChildAt(i));
            }
            curPosition = recyclerView.getChildAdapterPosition(v);
            // Restarting at page 1 makes onSucceed clear the old tab's items and scroll back to
            // the top.
            pageNo = 1;
            initData();
            // one statistics event id per menu tab
            Mofang.onExtEvent(v.getContext(), 6522 + curPosition, "event",
                    null, 0, null, null, null);
        }
    }

    class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            holder.textView.setText(MENUS[position]);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position, List<Object> payloads) {
            // The base implementation forwards to the two-argument onBindViewHolder, so the label
            // text is set before the selection state.
            super.onBindViewHolder(holder, position, payloads);
            // Every bind through this overload marks only the current tab as selected.
            holder.textView.setSelected(position == curPosition);
        }

        @Override
        public int getItemCount() {
            return MENUS.length;
        }
    }

    public void onEvent(CityEvent cityEvent) {
        // Reads the saved city with fallback values, then updates the shared Env.cityId and
        // Env.marketParam and reloads the current tab from page 1; cityId enters the URL only for
        // tab 4.
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getContext(), "information_ctiy", "", "广州", "广东", "广州");
        if (selectedCity != null && !"".equals(selectedCity)) {
            Env.cityId = selectedCity.getId();
            Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + selectedCity.getName();
            pageNo = 1;
            initData();
        }
    }

}
