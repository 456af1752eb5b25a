/*
 * Shows the video tab list. The list URL is built from the selected category, each response page
 * is parsed into VideoMainAdapter, and the category decides which recommendation rows, header and
 * tag style the adapter uses. The category list is the shared static list that VideoTypeView
 * refills, so the position saved in Channel indexes the same entries here.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.module.ListViewFragment;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import java.util.List;

public class VideoMainFragment extends ListViewFragment {

    private VideoMainAdapter mAdapter;
    /**
     * Same list object that VideoTypeView clears and refills in place, so this reference always
     * sees the current categories.
     */
    private List<HeaderItem> data = InformationHeaderService.moviesheaderData;// 影视所有的数据, shared with the category list
    private String id = "";// 选中的模块的id
    private RecommendView recommendView;
    private View mHeadView;
    private SlidingLayerManager slidingLayerManager;// 模块
    /**
     * Category id fixed at onCreate; "0", "92" and "93" select special handling in handlerData.
     */
    private String cid="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUrl();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.app_movie_header, null);
    }

    private void initUrl() {
        // 首页-影视Tab 数据加载请求
        int selectedMoviePosition = Channel.getSelectedMoviePosition(getActivity());
        if (selectedMoviePosition < data.size()) {
            cid = data.get(selectedMoviePosition).getId();
        } else {
            cid = "0";
        }
        // Sets the inherited paramsBuilder: this category, 20 items per page, with view counts and
        // inreview 0.
        paramsBuilder = UrlBuilder
                .url(Urls.INFORMATION_VIDEO_LIST_URL)
                .param("cid", cid)
                .param("pageSize", 20)
                .param("viewCount", true)
                .param("inreview", "0");
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new VideoMainAdapter(getActivity().getLayoutInflater());
        return mAdapter;
    }

    @Override
    protected void handlerData(Object tag, HttpManager.PCResponse response, int p) {
        try {
            // 数据解析回调方法
            VideoMainData videoMainData = JsonUtils.fromJson(response.getResponse(), VideoMainData.class);
            if (videoMainData != null) {
                // Page 1 replaces the adapter data, which also drops the header marker; later
                // pages are appended.
                if (p == 1) {
                    mAdapter.setData(videoMainData.getData());

                    int selectedMoviePosition = Channel.getSelectedMoviePosition(getActivity());
                    // The position is read again here rather than taken from cid. Recommendation
                    // rows appear only when that category's id is "0"; otherwise, or when the
                    // position is out of range, they are cleared.
                    if (selectedMoviePosition> -1  &&  selectedMoviePosition < this.data.size()) {
                        if (this.data.get(selectedMoviePosition).getId().equals("0")) {
                            mAdapter.setOriginal(videoMainData.getOriginal());
                            mAdapter.setExpert(videoMainData.getAllExpert());
                        } else {
                            mAdapter.clearRecommend();
                        }
                    } else {
                        mAdapter.clearRecommend();
                    }
                    // 达人
                    if (cid.equals("93")) {
                        if(videoMainData.getAllExpert()!=null){
                            recommendView.setRecommendData(videoMainData.getAllExpert());
                        }
                    }
                    // 特色
                    if (cid.equals("92")) {
                        if(videoMainData.getOriginal()!=null){
                            recommendView.setRecommendData(videoMainData.getOriginal());
                            recommendView.setTitle("特色推荐");
                        }
                    }
                } else {
                    mAdapter.addData(videoMainData.getData());
                }
                // Stored entries are spliced in after every page for cid "0", so they get their
                // seq positions again after each append.
                if(cid.equals("0")){
                    mAdapter.addGoldData();
                }
                // Categories "0" and "92" show the kind as a clickable tag; all others use the
                // plain label.
                if (cid.equals("0") || cid.equals("92")) {
                    mAdapter.setShowBigTag(true);
                } else {
                    mAdapter.setShowBigTag(false);
                }
            }

            // 达人
            if (cid.equals("93")) {
                // In the expert category every fetched entry is set to IsYuanChuang 2, so the
                // holder uses the grey, backgroundless style.
                for (int i = 0; i < mAdapter.getDataCount(); i++) {
                    VideoMainData.DataEntity item = mAdapter.getItem(i);
                    item.setIsYuanChuang(2);
                }
            }
            // 达人
            if (cid.equals("93")) {
                // The header is re-added after setData dropped its marker on page 1; the title is
                // set only when the header is added.
                if (!mAdapter.hasHeaderView()) {
                    mAdapter.addHeaderView(recommendView);
                    recommendView.setTitle("达人推荐");
                }
            } else if (cid.equals("92")) {
                if (!mAdapter.hasHeaderView()) {
                    mAdapter.addHeaderView(recommendView);
                    recommendView.setTitle("特色推荐");
                }
            } else {
                // Other categories drop any header left from an earlier category.
                if (mAdapter.hasHeaderView()) {
                    mAdapter.removeHeaderView();
                }
            }
        } catch (Exception e) {
            // A parse or binding exception is only printed, so the adapter keeps whatever changes
            // were made before the failing step.
            e.printStackTrace();
        }
    }
}
