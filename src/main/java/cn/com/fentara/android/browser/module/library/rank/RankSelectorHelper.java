/*
 * A drop-down filter selector for a ranking list. It fetches price, kind and config options from a
 * condition endpoint and shows one option group at a time in a PopupWindow. Picking an item
 * updates the matching query id and index, then dismisses the popup, reloads and notifies the
 * listener. The constructor builds the adapters, then the views, then starts the first load.
 * loadData parses the response on a background thread and locates the current kind, then fills the
 * adapters in the response callback. getUrl joins the three current ids into the ranking URL.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.List;

public class RankSelectorHelper implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    private Context context;

    private PopupWindow window;

    private ListView kindView;

    private ListView subKindView;

    private GridView configView;

    private GridView priceView;

    private LinearLayout rootView;

    private SelectAdapter kindAdapter;

    private SelectAdapter configAdapter;

    private SelectAdapter priceAdapter;

    private SelectAdapter subKindAdapter;

    private GradientDrawable drawable;

    private SelectData data;

    private HelperListener listener;

    /**
     * Query ids sent to both the condition and ranking URLs; "0", "0" and "1" are the defaults
     * that reset() restores.
     */
    private String priceId = "0";
    private String kindId = "0";
    private String config = "1";

    /**
     * Selected positions the adapters read to highlight rows; curSubKindIndex of -1 means no
     * sub-kind is selected.
     */
    private int curPriceIndex = 0;
    /**
     * Kind row currently being browsed; it can differ from curKindIndex until a sub-kind is
     * tapped, which commits it.
     */
    private int tempKindIndex;
    private int curKindIndex = 0;
    private int curSubKindIndex = -1;
    private int curConfigIndex = 0;

    /**
     * kind seeds kindId, so the first request and the index search in loadData both use it.
     */
    RankSelectorHelper(Context context, String kind) {
        this.context = context;
        this.kindId = kind;

        // Adapters must exist before initView attaches them to the views.
        initAdapter();

        initView();

        loadData();
    }

    private void initAdapter() {
        configAdapter = new SelectAdapter();

        priceAdapter = new SelectAdapter();

        kindAdapter = new SelectAdapter();

        subKindAdapter = new SelectAdapter();
    }

    private void initView() {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);

        priceView = new GridView(context);
        priceView.setBackgroundColor(Color.WHITE);
        // Price and config grids share the same three-column style, spacing and padding.
        priceView.setNumColumns(3);
        priceView.setHorizontalSpacing(28);
        priceView.setVerticalSpacing(20);
        priceView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        priceView.setAdapter(priceAdapter);
        priceView.setOnItemClickListener(this);
        priceView.setPadding(32, 32, 32, 32);

        configView = new GridView(context);
        configView.setBackgroundColor(Color.WHITE);
        configView.setNumColumns(3);
        configView.setHorizontalSpacing(28);
        configView.setVerticalSpacing(20);
        configView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        configView.setAdapter(configAdapter);
        configView.setOnItemClickListener(this);
        configView.setPadding(32, 32, 32, 32);

        kindView = new ListView(context);
        kindView.setBackgroundColor(0xfff4f4f4);
        kindView.setDivider(new ColorDrawable(0xfff4f4f4));
        kindView.setDividerHeight(1);
        // Zero width with weight 1, so kind and sub-kind lists split the popup width evenly when
        // both are shown.
        kindView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        kindView.setAdapter(kindAdapter);
        kindView.setOnItemClickListener(this);

        subKindView = new ListView(context);
        subKindView.setBackgroundColor(Color.WHITE);
        subKindView.setDividerHeight(1);
        subKindView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        subKindView.setAdapter(subKindAdapter);
        subKindView.setOnItemClickListener(this);

        // Full width (-1) and wrap-content height (-2); rootView's children are swapped in show().
        window = new PopupWindow(rootView, -1, -2);
        window.setOnDismissListener(this);

        // Blue-stroked background used by initGridItemView for the selected grid cell.
        drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(2, 0xff007adf);
        drawable.setColor(0xfff4f4f4);
    }


    void loadData() {
        // Each load sends the current priceId, kindId and config, so callers update those fields
        // before calling.
        HttpManager.getInstance().asyncRequest(Urls.CAR_RANK_CONDITION+"?priceId="+priceId+"&kindId="+kindId+"&config="+config, new RequestCallBackHandler(context) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // On a null response, data keeps its previous value, and onResponse reuses it.
                if (response != null) {
                    data = JsonUtils.fromJson(response.getResponse(), SelectData.class);

                    // A top-level kind whose value equals kindId sets curKindIndex and ends the
                    // scan. Otherwise its sub-items are searched. That break leaves only the inner
                    // loop, so later kinds are still scanned. Example: kindId "5" matching
                    // sub-item 2 of kind 1 gives curKindIndex 1 and curSubKindIndex 2.
                    for (int i = 0; i < data.kindItems.size(); i ++) {
                        if (data.kindItems.get(i).value.equals(kindId)) {
                            curKindIndex = i;
                            break;
                        }
                        if (data.kindItems.get(i).subItems != null) {
                            for (int j = 0; j < data.kindItems.get(i).subItems.size(); j ++) {
                                if (data.kindItems.get(i).subItems.get(j).value.equals(kindId)) {
                                    curKindIndex = i;
                                    curSubKindIndex = j;
                                    break;
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
                // data is still null only if no response has been parsed yet.
                if (data == null) return;

                // setData notifies each adapter, repainting highlights from the current indices.
                // The sub-kind adapter is filled only on demand, in onItemClick or show.
                priceAdapter.setData(data.priceItems);
                configAdapter.setData(data.configItems);

                kindAdapter.setData(data.kindItems);

                if (listener != null) {
                    // Passes the server-supplied title text for each filter group.
                    listener.onTitleChange(data.priceInfo, data.kindInfo, data.configInfo);
                }
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", null, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every branch stores the new id before loadData, so the request carries the new choice.
        if (parent == configView) {
            window.dismiss();
            curConfigIndex = position;
            config = data.configItems.get(position).value;
            loadData();
            if (listener != null) {
                listener.onSelectChange();
            }
        } else if (parent == priceView) {
            window.dismiss();
            curPriceIndex = position;
            priceId = data.priceItems.get(position).value;
            loadData();
            if (listener != null) {
                listener.onSelectChange();
            }
        } else if (parent == kindView) {
            // A kind with sub-items only changes the browsed index and keeps the popup open.
            // notifyDataSetChanged repaints the kind list so the browsed row is highlighted. The
            // sub-kind list is appended once.
            tempKindIndex = position;
            if (data.kindItems.get(position).subItems != null) {
                subKindAdapter.setData(data.kindItems.get(position).subItems);
                kindAdapter.notifyDataSetChanged();
                if (rootView.indexOfChild(subKindView) <= -1) {
                    rootView.addView(subKindView);
                }
            } else {
                // A kind without sub-items commits immediately and clears any sub-kind selection.
                curKindIndex = position;
                curSubKindIndex = -1;
                window.dismiss();
                kindId = data.kindItems.get(position).value;
                loadData();
                if (listener != null) {
                    listener.onSelectChange();
                }
            }
        } else if (parent == subKindView) {
            window.dismiss();
            // Commits the browsed kind together with the tapped sub-kind position.
            curKindIndex = tempKindIndex;
            curSubKindIndex = position;
            kindId = data.kindItems.get(curKindIndex).subItems.get(position).value;
            loadData();
            if (listener != null) {
                listener.onSelectChange();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Forwarded for every dismissal, whether from a selection, dismiss() or the user closing
        // the popup.
        if (listener != null) {
            listener.onWindowDismiss();
        }
    }

    public void show(int type, View parent) {
        // Clears the previous group and restarts browsing from the committed kind. Types 1, 2 and
        // 3 show price, kind and config; any other value opens an empty popup.
        rootView.removeAllViewsInLayout();
        tempKindIndex = curKindIndex;
        switch (type) {
            case 1:
                rootView.addView(priceView);
                break;
            case 2:
                rootView.addView(kindView);
                // When a sub-kind is committed, the popup opens with that kind's sub-kind list
                // already visible.
                if (curSubKindIndex > -1) {
                    subKindAdapter.setData(data.kindItems.get(curKindIndex).subItems);
                    rootView.addView(subKindView);
                }
                break;
            case 3:
                rootView.addView(configView);
                break;
        }

        // Anchored directly below parent, one pixel lower.
        window.showAsDropDown(parent, 0, 1);
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Restores defaults and reloads; unlike a selection, it does not call onSelectChange.
     */
    public void reset() {
        curPriceIndex = 0;
        curConfigIndex = 0;
        curKindIndex = 0;
        curSubKindIndex = -1;
        priceId = "0";
        kindId = "0";
        config = "1";
        loadData();
    }

    /**
     * With the defaults this yields CAR_RANK + "?priceId=0&kindId=0&config=1".
     */
    public String getUrl() {
        return Urls.CAR_RANK+"?priceId="+priceId+"&kindId="+kindId+"&config="+config;
    }

    public void setListener(HelperListener listener) {
        this.listener = listener;
    }

    /**
     * One adapter class serves all four views. getView chooses styling by comparing parent to each
     * view field.
     */
    class SelectAdapter extends BaseAdapter {

        List<SelectItem> mData = new ArrayList<SelectItem>();

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built only when none is recycled. List rows get vertically centred
            // text with side padding, and grid cells get centred text.
            if (convertView == null) {
                TextView textView = new TextView(context);
                textView.setTextSize(16);
                textView.setTextColor(context.getResources().
                        getColorStateList(R.color.top_menu_textcolor_night2));
                convertView = textView;
                convertView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));

                if (parent instanceof ListView) {
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    convertView.setPadding(32, 20, 32, 20);
                } else if (parent instanceof GridView) {
                    textView.setGravity(Gravity.CENTER);
                    convertView.setPadding(0, 20, 0, 20);
                }

            }

            // Highlight state is applied on every call, because a recycled view still carries the
            // previous row's colours.
            if (parent == priceView) {
                boolean cur = curPriceIndex == position;
                initGridItemView((TextView) convertView, cur);
            } else if (parent == configView) {
                boolean cur = curConfigIndex == position;
                initGridItemView((TextView) convertView, cur);
            } else if (parent == kindView) {
                boolean cur = tempKindIndex == position;
                initKindItemView((TextView) convertView, cur);
            } else if (parent == subKindView) {
                boolean cur = curSubKindIndex == position;
                initSubKindItemView((TextView) convertView, cur);
            }

            ((TextView)convertView).setText(mData.get(position).name);
            return convertView;
        }

        void initGridItemView(TextView textView, boolean cur) {
            if (cur) {
                textView.setTextColor(0xff007adf);
                textView.setBackground(drawable);
            } else {
                textView.setTextColor(0xff333333);
                textView.setBackgroundColor(0xfff4f4f4);
            }
        }

        /**
         * The browsed kind row turns white only while the sub-kind list is shown, so it visually
         * joins that list.
         */
        void initKindItemView(TextView textView, boolean cur) {
            if (cur) {
                textView.setTextColor(0xff007adf);
                if (rootView.indexOfChild(subKindView) > -1) {
                    textView.setBackgroundColor(Color.WHITE);
                } else {
                    textView.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                textView.setTextColor(0xff333333);
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        void initSubKindItemView(TextView textView, boolean cur) {
            // The check mark appears only while browsing the committed kind. Example: committed
            // kind 1, sub 2; browsing kind 3 leaves row 2 of kind 3 unmarked.
            if (cur && curKindIndex == tempKindIndex) {
                textView.setTextColor(0xff007adf);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.item_select_arrow), null);
            } else {
                textView.setTextColor(0xff333333);
                textView.setCompoundDrawables(null, null, null, null);
            }
        }

        /**
         * Copies into mData; null yields an empty list, and notifying redraws the attached view.
         */
        void setData(List<SelectItem> data) {
            mData.clear();

            if (data != null) {
                mData.addAll(data);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for reloading after a choice, updating titles after each load, and popup
     * dismissal.
     */
    interface HelperListener {
        void onSelectChange();

        void onTitleChange(String priceInfo, String kindInfo, String configInfo);

        void onWindowDismiss();
    }

    /**
     * Shape of the condition response parsed by JsonUtils; the *Info strings are the titles passed
     * to onTitleChange.
     */
    static class SelectData  {
        List<SelectItem> kindItems;
        List<SelectItem> priceItems;
        List<SelectItem> configItems;

        String kindInfo;
        String priceInfo;
        String configInfo;
    }

    /**
     * value is the id placed in the query; subItems is null for kinds without sub-kinds.
     */
    static class SelectItem {
        String name;
        String value;

        List<SelectItem> subItems;
    }

}
