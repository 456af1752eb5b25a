/*
 * Shows one category of favorites, chosen by the "fragmenttag" argument: articles, car series or
 * car models. onCreate picks the article or car-model adapter, and both share the `data` list.
 * onResume loads that category from the local database through CollectService using type 4, 0 or
 * 1, and the handler then appends the result. In edit mode, deletions move items from `data` into
 * `removeData`. updateListViewhandler, which is also handed out through its getter, refreshes the
 * list (0), syncs local deletions (1), clears `removeData` once they are done (2), and removes
 * tapped rows (3 or 4).
 */
package cn.com.fentara.android.browser.module.favorate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autolibrary.carmodel.CarModelActivity;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;

import java.util.ArrayList;
import java.util.List;

public class FavorateArticleFragment extends BaseMultiImgFragment {

    public FavorateArticleFragment() {
        super();
    }

    private Context context;
    private boolean isFirstTimeLoad;
    public static final int UPDATE_ADAPTER_DATA = 100;
    public static final int MESSAGE_ARTICLE = 7;
    public static final int MESSAGE_SERIES = 8;
    public static final int MESSAGE_MODEL = 9;
    private static final int MESSAGE_OK = 10;
    /**
     * These labels are matched against the "fragmenttag" argument to choose the category.
     */
    public static final String ARTICLE = "文章";
    public static final String SERIES = "车系";
    public static final String MODEL = "车型";

    private String title;
    private boolean isArticle;
    private int defaultNum = -1;

    private int number;
    private List<Favorate> data;
    private List<Favorate> removeData;
    private FavorateArticleAdapter articleAdapter;
    private FavorateCarModelAdapter modelAdapter;
    private ProgressBar progressBar;
    private TextView textViewNoData;
    private ListView listView;

    /**
     * Runs on the main thread, and only what -1 carries data. The progress bar is hidden for any
     * message, including a null list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    List<Favorate> tmpData = (List<Favorate>) msg.obj;
                    if (tmpData != null) {
                        // Results are appended, and initData clears `data` before it asks for
                        // them.
                        data.addAll(tmpData);
                        checkNoData();
                    }
                    break;
            }
            progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * Shows the empty-list text when nothing is left, then refreshes whichever adapter matches
     * isArticle.
     */
    private void checkNoData() {
        if (data.size() == 0) {
            textViewNoData.setVisibility(View.VISIBLE);
        } else {
            textViewNoData.setVisibility(View.GONE);
        }
        if (isArticle) {
            articleAdapter.notifyDataSetChanged();
        } else {
            modelAdapter.notifyDataSetChanged();
        }
    }

    private Handler updateListViewhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isArticle) {
                        if (articleAdapter != null) {
                            if (data.size() == 0) {
                                textViewNoData.setVisibility(View.VISIBLE);
                            } else {
                                textViewNoData.setVisibility(View.GONE);
                            }
                            articleAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (modelAdapter != null) {
                            if (data.size() == 0) {
                                textViewNoData.setVisibility(View.VISIBLE);
                            } else {
                                textViewNoData.setVisibility(View.GONE);
                            }
                            modelAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 1:
                    // The removeData list itself goes to synchroLocalDate, which deletes each item
                    // on a background thread and replies with 2.
                    CollectService.synchroLocalDate(removeData, updateListViewhandler);
                    break;
                case 2:
                    // Clears the pending deletions only after synchroLocalDate reports that the
                    // local removals are finished.
                    removeData.clear();
                    break;
                case 3:
                    // 3 comes from the article adapter's delete button and 4 from the car-model
                    // adapter's, and both remove the tapped row.
                    deleteData(msg.arg1);
                    break;
                case 4:
                    deleteData(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Example: data [A,B,C] and pos 1 leave removeData holding B and data holding [A,C]. pos must
     * still be a valid index in data.
     */
    private void deleteData(int pos) {
        removeData.add(data.get(pos));
        data.remove(pos);
        if (isArticle) {
            articleAdapter.notifyDataSetChanged();
        } else {
            modelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Category labels map to database types: articles 4, series 0, models 1. When the title
     * matches none of them, nothing is requested and the progress bar stays visible.
     */
    private void initData() {
        progressBar.setVisibility(View.VISIBLE);
        // After the first load, onResume reloads only outside edit mode.
        isFirstTimeLoad = false;
        data.clear();
        if (ARTICLE.equals(title)) {
            CollectService.getFavorateListFromDb(handler, 4);
        } else if (SERIES.equals(title)) {
            CollectService.getFavorateListFromDb(handler, 0);
        } else if (MODEL.equals(title)) {
            CollectService.getFavorateListFromDb(handler, 1);
        }
    }

    public Handler getUpdateListViewhandler() {
        return updateListViewhandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLoadedImgSize (
                (int) getResources().getDimension(R.dimen.small_img_list_w),
                (int) getResources().getDimension(R.dimen.small_img_lis_h));
        super.onCreate(savedInstanceState);
        setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w),
                (int) getResources().getDimension(R.dimen.small_img_list_bg_h),
                R.drawable.app_thumb_default_80_60);
        data = new ArrayList<Favorate>();
        removeData = new ArrayList<Favorate>();
        // getArguments() must be non-null. A null or unknown title creates neither adapter.
        title = getArguments().getString("fragmenttag");
        isFirstTimeLoad = true;
        if (title != null) {

        }

        if (ARTICLE.equals(title)) {
            isArticle = true;
            // The adapter gets the same `data` list, so deleteData and the load handler change
            // what it shows.
            articleAdapter = new FavorateArticleAdapter(getActivity(), data,
                    imageFetcher, updateListViewhandler);
        } else if (SERIES.equals(title)||MODEL.equals(title)) {
            isArticle = false;
            modelAdapter = new FavorateCarModelAdapter(getActivity(), data,
                    imageFetcher, updateListViewhandler);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (container == null) {
            // With no container no view is built, so the view fields stay unset.
            return null;
        }
        View contentView = inflater.inflate(
                R.layout.app_favorate_listview, container, false);
        progressBar = (ProgressBar) contentView
                .findViewById(R.id.app_progress_bar);
        progressBar.setVisibility(View.GONE);
        textViewNoData = (TextView) contentView
                .findViewById(R.id.favorites_nodata_show);
        listView = (ListView) contentView.findViewById(R.id.favorites_listview);
        if (isArticle) {
            listView.setAdapter(articleAdapter);
        } else {
            listView.setAdapter(modelAdapter);
        }
        // Outside edit mode, a tap opens the detail screen for the item's id. Articles also pass
        // the news channel as "channelAdvert".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (ARTICLE.equals(title)) {
                    // 一篇文章
                    if (!FavorateMainActivity.isEditing()) {
                        if (!FavorateMainActivity.isEditing()) {
                            Favorate favorate = data.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", favorate.getId());
                            bundle.putString("channelAdvert", String.valueOf(Config.CHANNEL_NEWS));
                            IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
                        }
                    }
                } else if (SERIES.equals(title) && !FavorateMainActivity.isEditing()) {
                    // 一个车系
                    if (!FavorateMainActivity.isEditing()) {
                        Favorate favorate = data.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", favorate.getId());
                        IntentUtils.startActivity(getActivity(), CarSerialSummaryActivity.class, bundle);
                    } else {
                        deleteData(position);
                    }
                } else if (MODEL.equals(title)) {
                    // 车型
                    if (!FavorateMainActivity.isEditing()) {
                        if (!FavorateMainActivity.isEditing()) {
                            Favorate favorate = data.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", favorate.getId());
                            IntentUtils.startActivity(getActivity(), CarModelActivity.class, bundle);
                        }
                    }
                }
            }
        });
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a detail screen reloads the list, but while editing the pending deletions
        // already shown in `data` are kept.
        if (isFirstTimeLoad || !FavorateMainActivity.isEditing()) {
            initData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
