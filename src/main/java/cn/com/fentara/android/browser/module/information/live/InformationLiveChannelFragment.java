/*
 * Loads the live channel (key "18") page by page and shows it through
 * InformationLiveChannelAdapter. onCreate sets up the list request parameters used by the
 * inherited paging logic, and getAdapter creates the adapter. handlerData turns each response into
 * LiveData and pushes the accumulated items to the adapter. The parent fragment is cast to
 * HomeFragment, so it must be one.
 */
package cn.com.fentara.android.browser.module.information.live;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.ListViewFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.List;

public class InformationLiveChannelFragment extends ListViewFragment {
    private List<LiveData.DataEntity> articleDatas = new ArrayList<LiveData.DataEntity>();
    private InformationLiveChannelAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paramsBuilder = UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + "18")
                .param("v", "5.17.3")
                .param("pageSize", 20)
                .param("showYY", 1)
                .param("inreview", "0");
        parentFragment = (HomeFragment) getParentFragment();
        // Only when restored from saved state does the fragment register itself with the parent
        // under "18".
        if (savedInstanceState != null) {
            parentFragment.putChildFragment("18", this);
        }
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.information_channel_live, null);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new InformationLiveChannelAdapter(getActivity());
        return mAdapter;
    }

    @Override
    protected void handlerData(Object what, HttpManager.PCResponse pcResponse, int page) {
        // Relies on getAdapter having run first to set mAdapter. Page 1 starts over and later
        // pages append; the whole accumulated list is then handed to the adapter, which copies it.
        // A failed parse or missing data leaves both lists unchanged.
        LiveData data = JsonUtils.fromJson(pcResponse.getResponse(), LiveData.class);
        if (data != null && data.getData() != null) {
            if (page == 1) {
                articleDatas.clear();
            }
            articleDatas.addAll(data.getData());
            mAdapter.setData(articleDatas);
        }
    }

}
