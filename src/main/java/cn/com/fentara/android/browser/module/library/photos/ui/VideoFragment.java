/*
 * Shows a three-column grid of videos for a car series, or for a single model year once a year
 * option is chosen. onCreateView builds the view once and calls initData, which fetches JSON over
 * the network, parses it and hands the list to VideoAdapter while CustomException shows loading or
 * error. onYearChange swaps the year filter and fetches again. onDestroyView detaches the cached
 * root so the next onCreateView can return it to a new container.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.module.library.photos.adapter.VideoAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.VideoData;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

public class VideoFragment extends Fragment {

    private View root;
    private CustomException customException;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private CarPhotoOptionModel curYearOption;
    private String serialId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; a missing "id" becomes an empty series id.
        serialId = getArguments().getString("id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is built once and kept, so later onCreateView calls return the same grid and
        // its data without a new request.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_video, null);
            customException = root.findViewById(R.id.exception);
            customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    initData();
                }
            });
            recyclerView = root.findViewById(R.id.content);
            GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each item's id from the adapter is used as the number of the three columns
                    // it spans, so an id of 3 takes a full row.
                    return (int) adapter.getItemId(position);
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item gets 4 pixels of space on each side.
                    outRect.set(4, 4, 4, 4);
                }
            });
            adapter = new VideoAdapter();
            recyclerView.setAdapter(adapter);
            initData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the same root be added to a new container when the view is created
        // again.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private String getUrl() {
        // A year option other than "0" queries that year alone, without serialGroupId; no option
        // or "0" queries the whole series.
        if (curYearOption != null && !"0".equals(curYearOption.getId())) {
            return Urls.CAR_PHOTO_VIDEO + "?v=5.14.0&typeId=1000&serialYears=" + curYearOption.getId();
        }
        return Urls.CAR_PHOTO_VIDEO + "?v=5.14.0&typeId=1000&serialGroupId=" + serialId;
    }

    private void initData() {
        customException.loading();
        // Always fetched from the network with GET, so a retry or year change never returns cached
        // data.
        HttpManager.getInstance().asyncRequest(getUrl(), new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }


            @Override
            public void onFailure(int statusCode, Exception error) {
                customException.setNetworkException();
                customException.setVisible(false,true);
            }

            @Override
            public void onResponse(Object res, HttpManager.PCResponse pcResponse) {
                customException.setVisible(false,false);
                // The raw response text is parsed into VideoData, and its list replaces the
                // adapter's data.
                VideoData videoData = JsonUtils.fromJson(pcResponse.getResponse(), VideoData.class);
                adapter.setDatas(videoData.getVideoData());
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", null, null);
    }

    public void onYearChange(CarPhotoOptionModel curYearOption) {
        this.curYearOption = curYearOption;
        // Fetches the videos for the new year immediately, replacing the current list when the
        // response arrives.
        initData();
    }
}
