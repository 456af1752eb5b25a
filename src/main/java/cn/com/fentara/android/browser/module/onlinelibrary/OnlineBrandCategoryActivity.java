/*
 * Shows the brands of one product category as a list of groups, each holding a grid of brands. The
 * category id comes from the launching intent, and the JSON download for it is parsed into two
 * shared structures: indexs, which fixes the group order, and brandMap, which holds each group's
 * brands. Once data is in, the expandable list, its grid children and the side alphabet bar all
 * read from those two structures, and every group is expanded. onCreate has to read the extras and
 * bind the views before it starts the download, because both the download and the adapters use
 * them.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.Brand;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品库品牌列表
 */
public class OnlineBrandCategoryActivity extends BaseMultiImgActivity {

    /**
     * Category id taken from the intent's "typeId" extra; it is appended to the brand list URL and
     * passed on to both follow-up screens.
     */
    private String typeId;
    private ProgressBar progressBar;
    private AlphabetListView alphabetListView;
    private ExpandableListView brandListView;
    private ExpandableAdapter brandAdapter;
    private LinearLayout exceptionView;

    private LayoutInflater layoutInflater;
    /**
     * Maps a group key (the JSON "index" string) to that group's brands, and is filled only by
     * parseJSON; whether it is empty decides between the list, the retry view and the empty-result
     * handling.
     */
    private Map<String, ArrayList<Brand>> brandMap = new HashMap<String, ArrayList<Brand>>();
    //分组索引
    private ArrayList<String> indexs = new ArrayList<String>();
    /**
     * 是否没有推荐品牌
     */
    private boolean noTuijian = false;
    /**
     * 标题
     */
    private TextView tittle;
    /**
     * 右侧选机按钮
     */
    private FrameLayout rightBtn;

    /**
     * 当是超极本品类的时候，添加了样式
     */
    private boolean isUltrabookCategory;

    /**
     * Top banner container, captured so its skin background can be applied at the end of onCreate.
     */
    private FrameLayout topBannerLayout;

    /**
     * 返回键
     */
    private FrameLayout leftBack;
    
    /**
     * Placeholder decoded once at 70x60 from the default thumbnail and shared by every recommended
     * brand that has no logo value.
     */
    private Bitmap listBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Image sizes for the base class come from dimension resources, one pair for loaded images
        // and one pair, plus a default drawable, for the loading state.
        setLoadedImgSize((int) getResources().getDimension(R.dimen.small_img_list_w), (int) getResources()
                .getDimension(R.dimen.small_img_lis_h));
        setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w), (int) getResources()
                .getDimension(R.dimen.small_img_list_bg_h), R.drawable.app_thumb_default_80_60);

        listBitmap = BitmapDecoder.decodeBitmapFromResource(getResources(),
                R.drawable.app_thumb_default_80_60, 70, 60);
        setContentView(R.layout.online_brand_category_activity);
        // Must run before initView and downJson, because it sets layoutInflater for the adapters
        // and typeId for the request URL.
        getBunddleData();

        initView();

        // Runs only after initView, since downJson toggles progressBar and exceptionView.
        downJson();

        SkinUtils.setTopBannerSkin(OnlineBrandCategoryActivity.this,
                topBannerLayout, "app_top_banner_layout_background.png");

    }

    private void downJson() {
        // Spinner on and retry view hidden for every attempt, including retries started from a tap
        // on the exception view.
        progressBar.setVisibility(View.VISIBLE);
        exceptionView.setVisibility(View.INVISIBLE);
        // The request URL is the brand list endpoint with the category id appended; the result
        // arrives in getBrandHandler.
        AsyncDownloadUtils.getJson(OnlineBrandCategoryActivity.this,
                (Interface.PRODUCT_BRAND_LIST + typeId),
                new CacheParams(1, 3600, false), getBrandHandler);
    }

    private void getBunddleData() {
        Bundle bundle = getIntent().getExtras();
        // A missing "typeId" extra gives null and a missing "isUltrabookCategory" gives false,
        // following Bundle's defaults.
        typeId = bundle.getString("typeId");
        isUltrabookCategory = bundle.getBoolean("isUltrabookCategory");
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void initView() {
        topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);

        leftBack = (FrameLayout) findViewById(R.id.app_page_back);

        rightBtn = (FrameLayout) findViewById(R.id.app_right_btn_layout);
        tittle = (TextView) findViewById(R.id.app_page_tittle);
        tittle.setText("品牌列表");

        rightBtn.setVisibility(View.VISIBLE);

        alphabetListView = (AlphabetListView) findViewById(R.id.online_brand_list);
        alphabetListView.setTextSize(11);

        brandListView = (ExpandableListView) findViewById(R.id.expandableListView);
        exceptionView = (LinearLayout) findViewById(R.id.exceptionView);
        progressBar = (ProgressBar) findViewById(R.id.brand_progress);

        // Removes the expand/collapse arrow, since groups can never be collapsed.
        brandListView.setGroupIndicator(null);
        brandAdapter = new ExpandableAdapter();
        brandListView.setAdapter(brandAdapter);
        brandListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // Returning true consumes the click, so groups stay in the expanded state
                        // that postDownSuccess puts them in.
                        return true;
                    }
                });

        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The category id travels under the key "productId" here, unlike the "typeId" key
                // used for the product list.
                bundle.putString("productId", typeId);
                IntentUtils.startActivity(OnlineBrandCategoryActivity.this, OnlineProductSelectMachineActivity.class, bundle);
            }
        });

        //返回按钮
        leftBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        exceptionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the exception view runs the whole download again.
                downJson();
            }
        });
    }

    /**
     * On success, parsing comes first and then postDownSuccess; a JSONException skips
     * postDownSuccess and shows a load-failure toast instead. A null response skips parsing but
     * still reaches postDownSuccess, which then takes the empty branch. In every case
     * showOrHideExceptionView runs last.
     */
    private AsyncDownloadUtils.JsonHttpHandler getBrandHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            try {
                if (response != null) {
                    parseJSON(response);
                }
                postDownSuccess();
            } catch (JSONException e) {
                SimpleToast.showLoadFailure(OnlineBrandCategoryActivity.this);
            }
            showOrHideExceptionView();
        }

        @Override
        public void onFailure(Throwable error, String content) {
            SimpleToast.showNetworkException(OnlineBrandCategoryActivity.this);
            // A network failure leaves brandMap unchanged, so when it is still empty the retry
            // view becomes visible.
            showOrHideExceptionView();
        }
    };

    /**
     * The recommended group, when it has brands, is added first and becomes group 0, with sections
     * following in JSON order. For example, two recommended brands plus sections "A" and "B" give
     * indexs = [rcindex, "A", "B"] and noTuijian = false, while without recommendations indexs =
     * ["A", "B"] and noTuijian = true.
     */
    private void parseJSON(JSONObject json) throws JSONException {
        JSONObject partition = json.optJSONObject("partition");
        JSONObject rcbrands = partition.optJSONObject("recommondBrands");
        JSONArray rcbrandArray = rcbrands == null ? null : rcbrands.optJSONArray("brands");
        if (rcbrandArray != null) {
            String rcindex = rcbrands.optString("index");
            ArrayList<Brand> rcbrandList = new ArrayList<Brand>();
            int count = rcbrandArray.length();
            for (int j = 0; j < count; j++) {
                JSONObject test = (JSONObject) rcbrandArray.get(j);
                String brandId = test.optString("id");
                String brandLogo = test.optString("logo");
                String brandName = test.optString("name");
                Brand brand = new Brand();
                brand.setId(brandId);
                // The logo value is stored in the letter field, and GridViewAdapter later loads it
                // as an image for the recommended group.
                brand.setLetter(brandLogo);
                brand.setName(brandName);
                brand.setTuiJian(true);
                rcbrandList.add(brand);
            }
            // A present but empty brands array counts the same as no recommended group.
            if (rcbrandList.size() > 0) {
                indexs.add(rcindex);
                brandMap.put(rcindex, rcbrandList);
            } else {
                noTuijian = true;
            }
        } else {
            noTuijian = true;
        }

        // Each section becomes its own group, keyed and ordered by its "index" string.
        JSONArray sections = partition.optJSONObject("totalBrands")
                .optJSONArray("sections");
        int size = sections.length();
        for (int i = 0; i < size; i++) {
            ArrayList<Brand> sectionList = new ArrayList<Brand>();
            JSONObject one = (JSONObject) sections.get(i);
            JSONArray brands = one.optJSONArray("brands");
            String index = one.optString("index");
            indexs.add(index);
            int num = brands.length();
            for (int d = 0; d < num; d++) {
                JSONObject two = (JSONObject) brands.get(d);
                String name = two.optString("name");
                String id = two.optString("id");
                String letter = two.optString("letter");
                Brand brand = new Brand();
                brand.setId(id);
                brand.setLetter(letter);
                brand.setName(name);
                sectionList.add(brand);
            }
            brandMap.put(index, sectionList);
        }
    }

    /**
     * With no brands, an ultrabook category replaces the whole content view with an error layout
     * that links to an explanation page; any other category shows only a toast.
     */
    private void postDownSuccess() {
        if (brandMap.isEmpty()) {
            if (isUltrabookCategory) {
                setContentView(R.layout.product_ultrabook_error);
                findViewById(R.id.product_see_ultrabook).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdUtils.incCounterAsyn(Interface.ULTRABOOK_ISWHAT_UTL);
                        Intent mIntent = new Intent(getApplicationContext(), UltrabookWebViewActivity.class);
                        IntentUtils.startActivity(OnlineBrandCategoryActivity.this, mIntent);
                    }
                });
            } else {
                SimpleToast.show(this, "没有品牌", 0);
            }
        } else {
            // The alphabet bar gets the same indexs list and uses positionListener to turn a
            // tapped index string into a group position.
            alphabetListView.setAdapter(brandListView, brandAdapter,
                    positionListener, indexs);
            brandAdapter.notifyDataSetChanged();
            // Every group is expanded here, because group clicks are consumed and nothing else
            // expands them.
            for (int i = 0; i < indexs.size(); i++) {
                brandListView.expandGroup(i);
            }
            if (isUltrabookCategory) {
                // The ultrabook category counter is bumped only when brands were actually shown.
                AdUtils.incCounterAsyn(Interface.ULTRABOOK_CATEGORY_URL);
            }

        }
    }

    private void showOrHideExceptionView() {
        // Visibility depends only on whether any brand data exists, whatever the download outcome
        // was.
        if (brandMap != null && !brandMap.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            exceptionView.setVisibility(View.GONE);
            brandListView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
            brandListView.setVisibility(View.GONE);
        }
    }

    /**
     * Each group has exactly one child, a grid showing all of that group's brands.
     */
    class ExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public View getChildView(final int groupPosition,
                                 final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            GridViewHolder holder = null;
            if (convertView == null) {
                holder = new GridViewHolder();
                convertView = layoutInflater.inflate(
                        R.layout.online_product_brand_list_grid, null);
                holder.gridView = (MyGridView) convertView
                        .findViewById(R.id.GridView_toolbar);
                // The grid adapter is bound to the group position this row was first built for.
                holder.adapter = new GridViewAdapter(groupPosition);
                holder.gridView.setAdapter(holder.adapter);
                convertView.setTag(holder);
            } else {

                holder = (GridViewHolder) convertView.getTag();
                // A recycled row may belong to another group, so its adapter is moved to the new
                // group position and refreshed.
                holder.adapter.setPos(groupPosition);
                holder.adapter.notifyDataSetChanged();
            }

            // The listener is set again on each call so that it captures the current groupPosition
            // rather than the one the row was created with.
            holder.gridView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parentView, View itemView,
                                                int position, long id) {
                            String index = indexs.get(groupPosition);
                            ArrayList<Brand> arr = brandMap.get(index);
                            // 奇数个品牌时末尾的补位格子不响应点击
                            if (position != arr.size()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("typeId", typeId);
                                bundle.putBoolean("isUltrabookCategory",
                                        isUltrabookCategory);

                                bundle.putString("brandId", arr.get(position)
                                        .getId());
                                IntentUtils.startActivity(OnlineBrandCategoryActivity.this, OnlineProductListViewActivity.class, bundle);
                            }
                        }
                    });

            return convertView;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            String index = indexs.get(groupPosition);
            // Returns the group's whole list, because the single child represents all of the
            // group's brands.
            return brandMap.get(index);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One child per group: the grid row.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            String index = indexs.get(groupPosition);
            return brandMap.get(index);
        }

        @Override
        public int getGroupCount() {
            return indexs.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are the positions themselves, which fits hasStableIds returning true.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);

            TextView textView = new TextView(OnlineBrandCategoryActivity.this);
            textView.setLayoutParams(params);

            textView.setGravity(Gravity.CENTER_VERTICAL
                    | Gravity.LEFT);
            // Only the first group of each kind gets a visible header. Without recommendations,
            // group 0 is labelled "all brands"; with them, group 0 is "recommended" and group 1,
            // the first alphabetical section, is "all brands". All other headers are hidden.
            if (noTuijian) {
                if (groupPosition == 0) {
                    textView.setText("所有品牌");
                    textView.setTextSize(20);
                    textView.setPadding(10, 20, 0, 10);

                } else {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                    textView.setTextSize(14);
                    textView.setPadding(10, 5, 0, 0);
                }
            } else {
                if (groupPosition == 0) {
                    textView.setText("推荐品牌");
                    textView.setTextSize(20);
                    textView.setPadding(10, 20, 0, 10);

                } else if (groupPosition == 1) {
                    textView.setText("所有品牌");
                    textView.setTextSize(20);
                    textView.setPadding(10, 20, 0, 10);

                } else {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                    textView.setTextSize(14);
                    textView.setPadding(10, 5, 0, 0);
                }
            }

            textView.setTextColor(Color.rgb(101, 110, 125));

            return textView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    class GridViewHolder {
        private GridView gridView;
        private GridViewAdapter adapter;
    }

    /**
     * Serves the brands of group pos as cells, padded to an even count. getView relies on the size
     * and isChange values that getCount computes for the current pos, so getCount must have run
     * after any setPos.
     */
    class GridViewAdapter extends BaseAdapter {
        private boolean isChange = false;
        private int size;
        private int pos;

        public GridViewAdapter(int pos) {
            this.pos = pos;
        }

        @Override
        public int getCount() {
            String index = indexs.get(pos);
            ArrayList<Brand> arr = brandMap.get(index);
            // For example, 3 brands give a count of 4 with isChange true, so getView leaves cell 3
            // blank.
            int num = arr.size();

            // 品牌数为奇数时补一个空格子
            if (num % 2 == 0) {
                isChange = false;
            } else {
                num++;
                isChange = true;
            }
            size = num;
            return num;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(
                        R.layout.online_brand_gridview_item, null);
                holder.brandLogo = (ImageView) view
                        .findViewById(R.id.item_image);
                holder.brandName = (TextView) view.findViewById(R.id.item_text);
                holder.brandIndex = (TextView) view
                        .findViewById(R.id.item_index);
                holder.layoutView = (RelativeLayout) view
                        .findViewById(R.id.relative_layout_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The background is reset on every bind so a recycled cell starts out white.
            holder.layoutView.setBackgroundColor(Color.parseColor("#ffffff"));
            // Only the trailing padding cell takes this branch; its text is cleared and its logo
            // hidden.
            if (i == size - 1 && isChange) {
                holder.brandIndex.setText("");
                holder.brandName.setText("");
                holder.brandLogo.setVisibility(View.GONE);
            } else {
                String index = indexs.get(pos);
                ArrayList<Brand> arr = brandMap.get(index);
                Brand brand = arr.get(i);
                // The recommended group (group 0 when recommendations exist) shows logos, while
                // every other group shows its index string instead.
                if (pos == 0 && !noTuijian) {
                    String letter = brand.getLetter();
                    // The default image is set first so a recycled cell does not keep the previous
                    // brand's logo.
                    holder.brandLogo.setImageResource(R.drawable.app_thumb_default_80_60);
                    if (letter != null && letter.length() > 0) {
                    	// A non-empty logo value is handed to the inherited imageFetcher together
                    	// with the target view.
                    	imageFetcher.loadImage(letter, holder.brandLogo);
                    } else {
                    	holder.brandLogo.setImageBitmap(
                		listBitmap);
					}
                    
                    holder.brandLogo.setVisibility(View.VISIBLE);
                    holder.brandIndex.setVisibility(View.GONE);
                } else {
                    holder.brandLogo.setVisibility(View.GONE);
                    holder.brandIndex.setVisibility(View.VISIBLE);
                }
                // The index text is set even when the view is hidden, so it is already correct if
                // the cell is rebound into an alphabetical group.
                holder.brandIndex.setText(indexs.get(pos));
                holder.brandName.setText(brand.getName());
            }
            return view;
        }

        public void setPos(int pos) {
            // Callers must call notifyDataSetChanged afterwards so that getCount recomputes size
            // and isChange for the new group.
            this.pos = pos;
        }
    }

    class ViewHolder {
        private TextView brandIndex;
        private TextView brandName;
        private ImageView brandLogo;
        private RelativeLayout layoutView;
    }

    @Override
    protected void onPause() {
        // Pairs with the call in onResume, bracketing each visible period of this screen.
        Mofang.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The page label passed here identifies this screen for the paired pause call.
        Mofang.onResume(this, "产品库-品牌列表");
        super.onResume();
    }

    /**
     * Maps an index string from the alphabet bar to a group position by linear exact-match search
     * over indexs; an empty list or no match gives -1.
     */
    private AlphabetListView.AlphabetPositionListener positionListener = new AlphabetListView.AlphabetPositionListener() {

        @Override
        public int getPosition(String itemName) {
            if (indexs == null || indexs.size() == 0) {
                return -1;
            }
            int size = indexs.size();

            for (int i = 0; i < size; i++) {

                if (indexs.get(i).equals(itemName)) {
                    return i;
                }
            }
            return -1;
        }
    };
}
