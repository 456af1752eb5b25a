/*
 * Loads one unpaged list of topics with a single GET, parses it with Gson into VigiousIngModel and
 * hands it to the adapter. Pull-to-refresh and load-more are turned off, so the only reload is a
 * click on the no-data layout, and that layout is clickable only in the error states. On success
 * it also writes the introduction text and a link handler into the parent VigiousFragment's tips
 * view. Both item clicks and the tips click open a link only when it contains one of two forum
 * topic path patterns.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;

/**
 * 正在助力的帖子
 */


public class VigiousIngFragment extends Fragment {

    private PullToRefreshListView listView;

    public static VigiousIngFragment newInstance() {
        VigiousIngFragment fragment = new VigiousIngFragment();
        return fragment;
    }

    private View rootView;
    private LinearLayout nodataLayout;
    private TextView nodataLayoutTip;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_vigious_ing_fragment, null);
        initView();
        initData();
        return rootView;
    }

    private VigiousIngAdapter vigiousIngAdapter;
    private void initView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.vigious_ing_listview);
        nodataLayout = (LinearLayout) rootView.findViewById(R.id.vigious_ing_nodata);
        nodataLayoutTip = (TextView) rootView.findViewById(R.id.vigious_ing_nodata_tip);

        // Both gestures are off, so the list never shows the refresh header or the load-more
        // footer.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);

        // The adapter starts with a fresh model; each response later replaces both this field and
        // the adapter's model.
        vigiousIngModel = new VigiousIngModel();
        vigiousIngAdapter = new VigiousIngAdapter(getActivity(), vigiousIngModel);
        listView.setAdapter(vigiousIngAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts header views, so the header count is subtracted before indexing:
                // with one header, tapping position 1 opens item 0.
                if (vigiousIngModel != null
                        && vigiousIngModel.getFieryTopicList() != null
                        && vigiousIngModel.getFieryTopicList().size() >= position){
                    String url = vigiousIngModel.getFieryTopicList()
                            .get(position - listView.getHeaderViewsCount()).getUrl();
                    if(url.contains("//bbs.forum.example/topic-")||url.contains("//m.forum.example/bbs/topic-")){
                        AppUriJumpUtils.skipByUrl(getActivity(),url);
                    }
                }
            }
        });

        // Retries the request; onFailure and the error branches make this layout clickable, and an
        // empty result makes it unclickable.
        nodataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private  VigiousIngModel vigiousIngModel;
    private void initData() {
        String vigiousIngUrl = Urls.MY_TOPIC_REPLY_VIGIOUS_ING;

        // No headers are sent, so unlike the reply list this request carries no session cookie.
        HttpManager.getInstance().asyncRequest(vigiousIngUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                nodataLayoutTip.setText("加载异常，点击重新加载");
                nodataLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                nodataLayout.setClickable(true);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                try {
                    String result = pcResponse.getResponse();
                    // Parsing sits inside the try, so a malformed body ends in the same retryable
                    // error state as an empty one.
                    if(!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        vigiousIngModel = gson.fromJson(result, VigiousIngModel.class);
                        vigiousIngAdapter.setVigiousIngModel(vigiousIngModel);
                        vigiousIngAdapter.notifyDataSetChanged();
                        if(vigiousIngModel!=null){
                            // The parent's tips view is filled only when this fragment is hosted
                            // by VigiousFragment; the click handler reads the link from the field
                            // when it is clicked.
                            if(getParentFragment() instanceof VigiousFragment){
                                ((VigiousFragment) getParentFragment()).vigiousTips.setText(vigiousIngModel.getIntroduce());
                                ((VigiousFragment) getParentFragment()).vigiousTips.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(vigiousIngModel.getLink().contains("//bbs.forum.example/topic-")
                                                ||vigiousIngModel.getLink().contains("//m.forum.example/bbs/topic-")){
                                            AppUriJumpUtils.skipByUrl(getActivity(),vigiousIngModel.getLink());
                                        }

                                    }
                                });

                            }
                        }


                        // An empty or missing list shows a no-data tip and turns off the retry
                        // click.
                        if(vigiousIngModel != null && vigiousIngModel.getFieryTopicList() != null && vigiousIngModel.getFieryTopicList().size() > 0){
                            nodataLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }else {
                            nodataLayoutTip.setText("暂无更多数据");
                            nodataLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            nodataLayout.setClickable(false);
                        }

                    }else {
                        // An empty body is treated as a load failure: a toast is shown and the
                        // retry click is turned on.
                        ToastUtils.show(getActivity(), "加载数据失败", 0);
                        nodataLayoutTip.setText("加载异常，点击重新加载");
                        nodataLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        nodataLayout.setClickable(true);
                    }
                }catch (Exception e){
                    ToastUtils.show(getActivity(), "加载数据失败", 0);
                    nodataLayoutTip.setText("加载异常，点击重新加载");
                    nodataLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    nodataLayout.setClickable(true);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, vigiousIngUrl,null,null);

    }

}
