/*
 * Shows a two-step car picker: brands grouped under index letters with a side letter indexer, and,
 * once a brand is tapped, a series panel filled from a network request. Brand data is read
 * synchronously from CarService during init, while series data arrives through callBack, which
 * replaces carSerialListAs and refreshes the second adapter. The tapped brand's group and child
 * positions are kept in fields so that the error view's reload can repeat the same request.
 * Tapping a series opens VideoListActivity with a built video-list URL and then calls the optional
 * listener; the back button hides the series panel and empties its list.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.TitleExpandableListview;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSeriesView extends FrameLayout {
    /**
     * Loaded once in init and read directly by the brand adapter and the indexer setup, so it must
     * be set before setAdapter is called.
     */
    private CarBrand carBrand;

    /**
     * Backing list for expandableListAdapter1. It starts empty, so the series list shows nothing
     * until a brand is tapped. Each successful response replaces its contents wholesale, and the
     * back button clears it.
     */
    private ArrayList<CarSerialList.CarSerialListA> carSerialListAs = new ArrayList<>();
    private TitleExpandableListview expandableListview1;
    private FancyIndexer fancyIndexer;
    private TextView name;
    private ImageView back;
    /**
     * Last tapped brand position, written by the brand click listener and read by the reload
     * listener. Both fields start at 0, so a reload before any tap would rebuild the request for
     * group 0, child 0.
     */
    private int childPosition;
    private int groupPosition;
    private TitleExpandableListview expandableListview;

    /**
     * Every constructor calls init, so the view works the same whether it is built in code or
     * inflated from XML.
     */
    public CarSeriesView(Context context) {
        super(context);
        init();
    }

    public CarSeriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarSeriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every call reads carBrand afresh: each group is one index entry, and its children are the
     * brands under that index.
     */
    private BaseExpandableListAdapter expandableListAdapter = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            return carBrand.getCarBrandAList().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return carBrand.getCarBrandAList().get(groupPosition).getCarBrandBList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return carBrand.getCarBrandAList().get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return carBrand.getCarBrandAList().get(groupPosition).getCarBrandBList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled. A layout is inflated only when the list supplies no convertView,
            // and its views are rebound on every call.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.information_video_brand_group_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.car_brand_listview_header);
            // The bounds check leaves a recycled header showing its old text, instead of indexing
            // past the end, when it is asked for a position outside the list.
            if (groupPosition < getGroupCount()) {
                CarBrand.CarBrandA group = (CarBrand.CarBrandA) getGroup(groupPosition);
                textView.setText(group.getIndex());
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.information_video_brand_child_item, null);
            }
            RecyclingImageView imageView = (RecyclingImageView) convertView.findViewById(R.id.car_brand_listview_image);
            TextView textView = (TextView) convertView.findViewById(R.id.car_brand_listview_name);
            CarBrand.CarBrandB child = (CarBrand.CarBrandB) getChild(groupPosition, childPosition);
            // The same placeholder drawable serves both while loading and on failure; the logo
            // comes from the 90X90 field.
            ImageLoader.load(child.getLogo_90X90(), imageView, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            textView.setText(child.getName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };
    /**
     * Reads only carSerialListAs: groups are the series categories from the last response, and
     * children are series with a photo, a name and a kind.
     */
    private BaseExpandableListAdapter expandableListAdapter1 = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            return carSerialListAs.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return carSerialListAs.get(groupPosition).getCarSerialBList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return carSerialListAs.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return carSerialListAs.get(groupPosition).getCarSerialBList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.information_video_series_group_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.car_brand_listview_header);
            if (groupPosition < getGroupCount()) {
                CarSerialList.CarSerialListA group = (CarSerialList.CarSerialListA) getGroup(groupPosition);
                textView.setText(group.getName());
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.information_video_series_child_item, null);
            }
            RecyclingImageView imageView = (RecyclingImageView) convertView.findViewById(R.id.car_brand_listview_image);
            TextView textView = (TextView) convertView.findViewById(R.id.car_brand_listview_name);
            TextView textView1 = (TextView) convertView.findViewById(R.id.car_brand_listview_hot_list);
            CarSerialList.CarSerialListB child = (CarSerialList.CarSerialListB) getChild(groupPosition, childPosition);
            ImageLoader.load(child.getPhoto(), imageView, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            textView.setText(child.getName());
            textView1.setText(child.getKind());
            // Both colours are set on every bind, so a recycled row always shows a dark name over
            // a grey kind, whatever the layout defaults are.
            textView.setTextColor(0xff333333);
            textView1.setTextColor(0xff999999);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };
    private CustomException exception;
    private View.OnClickListener listener;

    /**
     * The layout is inflated into this FrameLayout first because every findViewById below depends
     * on it. Brand data is loaded before setAdapter because the brand adapter's getGroupCount
     * dereferences carBrand right away.
     */
    private void init() {
        View.inflate(getContext(), R.layout.information_video_car_select, this);
        carBrand = CarService.getCarBrandDataList(getContext());
        expandableListview = (TitleExpandableListview) findViewById(R.id.car_brand);
        expandableListview1 = (TitleExpandableListview) findViewById(R.id.car_series);
        exception = (CustomException) findViewById(R.id.exceptionView);
        fancyIndexer = (FancyIndexer) findViewById(R.id.fancy_indexer);
        name = (TextView) findViewById(R.id.name);
        back = (ImageView) findViewById(com.aliyun.demo.R.id.back);

        expandableListview.setAdapter(expandableListAdapter);
        expandableListview1.setAdapter(expandableListAdapter1);
        // Rebuilds the request from the stored positions rather than from a saved URL, so it
        // re-derives the brand name and the id from the brand adapter each time.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                CarBrand.CarBrandB child = (CarBrand.CarBrandB) expandableListAdapter.getChild(groupPosition, childPosition);
                findViewById(R.id.car_series_layout).setVisibility(VISIBLE);
                name.setText(child.getName());
                // The series URL is CAR_SERIAL with bid set to the brand id and type set to 1; the
                // same string is passed again as the request's third argument.
                String build = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", child.getId()).param("type", 1).build();
                // The loading state is shown before sending, and callBack calls loaded() on both
                // success and failure to clear it.
                exception.loading();
                HttpManager.getInstance().asyncRequest(build, callBack, build);
            }
        });
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions are stored before anything else so that the error view's reload
                // can rebuild exactly this request.
                CarSeriesView.this.groupPosition = groupPosition;
                CarSeriesView.this.childPosition = childPosition;
                CarBrand.CarBrandB child = (CarBrand.CarBrandB) expandableListAdapter.getChild(groupPosition, childPosition);
                findViewById(R.id.car_series_layout).setVisibility(VISIBLE);
                name.setText(child.getName());
                String build = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", child.getId()).param("type", 1).build();
                exception.loading();
                HttpManager.getInstance().asyncRequest(build, callBack, build);
                // Returning true marks the click as consumed.
                return true;
            }
        });
        expandableListview1.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Builds the video-list URL with sid set to the series id, pageSize 20 and
                // viewCount true, and passes it to VideoListActivity together with the series name
                // and type 0.
                CarSerialList.CarSerialListB child = (CarSerialList.CarSerialListB) expandableListAdapter1.getChild(groupPosition, childPosition);
                Intent intent = new Intent(getContext(), VideoListActivity.class);
                String build = UrlBuilder.url(Urls.CAR_VIDEO_LIST_URL).param("sid", child.getId()).param("pageSize", 20).param("viewCount", true).build();
                intent.putExtra("url", build);
                intent.putExtra("name", child.getName());
                intent.putExtra("type", 0);
                getContext().startActivity(intent);
                // listener is optional; when it is null, a series tap only launches the activity.
                if (listener != null) {
                    listener.onClick(v);
                }
                return true;
            }
        });
        findViewById(com.aliyun.demo.R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and notifying here means the panel does not flash the previous brand's
                // series when it next opens before the new response arrives.
                findViewById(R.id.car_series_layout).setVisibility(GONE);
                carSerialListAs.clear();
                expandableListAdapter1.notifyDataSetChanged();
            }
        });
        // Builds one indexer entry per brand group, in group order, so an entry's position equals
        // its group position; the touch listener relies on this when it passes position to
        // setSelectedGroup.
        String[] groups = new String[carBrand.getCarBrandAList().size()];
        for (int i = 0; i < carBrand.getCarBrandAList().size(); i++) {
            groups[i] = carBrand.getCarBrandAList().get(i).getIndex();
        }
        fancyIndexer.setConstChar(groups, 0, 0);
        fancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int position) {
                expandableListview.setSelectedGroup(position);
            }

            @Override
            public void onTouchActionUp(String text) {

            }
        });
    }

    /**
     * doInBackground returns null, so onResponse ignores data and parses the raw response body
     * itself.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {
        @Override
        public void onFailure(int statusCode, Exception e) {
            exception.loaded();
            ToastUtils.exceptionToastWithView(exception, e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            try {
                // The body is parsed before loaded() is called. A JSONException jumps to
                // onFailure, which clears the loading state and shows the error through the
                // exception view.
                JSONObject object = new JSONObject(response.getResponse());
                exception.loaded();
                CarSerialList carSerialListJsonData = CarService.getCarSerialListJsonData(object, false);
                carSerialListAs.clear();
                carSerialListAs.addAll(carSerialListJsonData.getCarSerialAList());
                expandableListAdapter1.notifyDataSetChanged();
                // Every series group is expanded after each load, so the series appear without
                // further taps.
                expandableListview1.expandAllGroup();
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(response.getCode(), e);
            }
        }
    };

    /**
     * Stores the callback that runs after a series tap has started VideoListActivity; passing null
     * turns it off.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
