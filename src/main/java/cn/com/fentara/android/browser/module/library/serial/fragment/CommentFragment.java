/*
 * Shows owner reviews for a car series, or for a single model the user picks, loaded over the
 * network 20 at a time. initData builds the request from pageNo, carModelId (or carSerialId when
 * no model is picked) and the params suffix. Its callbacks fill the adapter, switch load-more on
 * or off and set the empty view to no-data, network-error or normal. onLoadMore moves to the next
 * page before fetching, and picking a model resets to page 1 so the list is replaced. The host
 * must be a CarSerialActivity, because loading, loaded and track are reached through casts.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelChooseFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialCommentListAdapter;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivityT;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CommentFragment extends Fragment implements CarRecyclerView.OnLoadMoreListener, View.OnClickListener {
    private CarSerialCommentListAdapter adapter;
    private CarRecyclerView contentView;
    private String carSerialId;
    private View root;
    private SlidingLayerManager slidingLayerManager;
    private CarModelChooseFragment carModelChooseFragment;
    private ExceptionHandlerView emptyView;
    private TextView selectCar;
    private String carModelId;
    /**
     * Appended unchanged to the end of every request URL, after the built query; the empty default
     * adds nothing.
     */
    private String params = "";
    /**
     * One-based page index: raised by onLoadMore, stepped back when a later page fails, and reset
     * to 1 when a model is picked.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no null check, so the fragment must be created with an arguments bundle holding
        // "carSerialId".
        carSerialId = getArguments().getString("carSerialId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and loaded only once; later calls return the same root, with its
        // adapter and data intact.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_serial_comment, null);
            initView();
            initData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root from its old container so the next onCreateView can return it;
        // Android refuses to add a view that still has a parent.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void initView() {
        slidingLayerManager = new SlidingLayerManager((FragmentActivity) root.getContext());
        emptyView = (ExceptionHandlerView) root.findViewById(R.id.empty_tv);
        emptyView.setOnClickListener(this);
        contentView = (CarRecyclerView) root.findViewById(R.id.content);
        contentView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
        contentView.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin20)));
        contentView.setOnLoadMoreListener(this);
        adapter = new CarSerialCommentListAdapter(this);
        contentView.setAdapter(adapter);

        selectCar = (TextView) root.findViewById(R.id.select_car);
        selectCar.setOnClickListener(this);
        View createComment = root.findViewById(R.id.create_comment);
        createComment.setOnClickListener(this);
    }

    public void initData() {
        // A count of 1 or less is treated as an empty list, so the host's loading state appears
        // only on the first fetch, and only while the fragment is visible.
        if (getUserVisibleHint() && adapter.getItemCount() <= 1) {
            ((CarSerialActivity) getContext()).loading();
        }
        String url = "";
        // A picked model takes precedence over the series, so after a model is chosen every page
        // is requested by modelId.
        if (!TextUtils.isEmpty(carModelId)) {
            url = UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST_NEW)
                    .param("modelId", carModelId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .build();
        } else {
            url = UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST_NEW)
                    .param("serialId", carSerialId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .build();
        }
        url += params;
        // FORCE_NETWORK GET; doInBackground returns nothing, and onResponse parses the raw
        // response text itself.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorResponseData, Exception e) {
                // getContext is null once the fragment is detached, so the host is told only while
                // the fragment is attached and visible.
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                // Undoes the increment from onLoadMore so the next scroll retries the same page;
                // for example, a failed page 3 returns pageNo to 2, and the next load-more asks
                // for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.stopLoadMore();
                // With no reviews shown, the error goes to the full-area empty view, and tapping
                // it retries through onClick; otherwise a toast leaves the existing list in place.
                if (adapter.getItemCount() <= 1) {
                    emptyView.networkException();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                adapter.stopLoadMore();
                CarCommentBean carCommentBeans = new Gson().fromJson(pcResponse.getResponse(), CarCommentBean.class);
                // Page 1 clears the adapter first, so a retry or a model switch replaces the list
                // rather than appending to it.
                if (pageNo == 1) {
                    adapter.clear();
                }
                adapter.setCommentBean(carCommentBeans);
                if (pageNo == 1) {
                    contentView.scrollToPosition(0);
                }
                // At most one item after the merge means the response added no reviews.
                if (adapter.getItemCount() <= 1) {
                    emptyView.noData();
                } else {
                    // Load-more stays on while the reported total exceeds the reviews shown, which
                    // is the item count less its one extra row. For
                    // example, a total of 45 with 40 rows keeps it on; 45 of 45 turns it off and
                    // marks the end.
                    if (carCommentBeans.getModelCommentCnt() > adapter.getItemCount() - 1) {
                        contentView.setPullLoadEnable(true);
                        emptyView.noException();
                    } else {
                        contentView.setPullLoadEnable(false);
                        // Marks the end of the list for the adapter, in addition to disabling the
                        // load-more trigger.
                        adapter.hasNoMore();
                        emptyView.noException();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    /**
     * Only stored; it takes effect on the next initData call.
     */
    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Only stored; setting 1 before initData makes the next response clear the list.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public boolean isModel() {
        return !TextUtils.isEmpty(carModelId);
    }

    /**
     * Called by CarRecyclerView when the user scrolls to the end while load-more is enabled;
     * failure rolls the increment back.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        initData();
    }

    private void initModelChooseFragment() {
        // The chooser is built once and reused. Its arguments capture carModelId as it was when
        // the chooser was first opened.
        if (carModelChooseFragment == null) {
            Bundle args = new Bundle();
            args.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            args.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            args.putBoolean("isShowModel", true);
            ArrayList<Integer> state = new ArrayList<>();
            state.add(0);
            state.add(3);
            args.putIntegerArrayList("state", state);
            carModelChooseFragment = new CarModelChooseFragment();
            carModelChooseFragment.setArguments(args);
            carModelChooseFragment.setListener(new CarModelListAdapter.OnCarModelClickListener() {
                @Override
                public void onModelClick(boolean isSerial, String carModelName, String carModelId) {
                    // A series-level pick leaves the list unchanged and only closes the layer.
                    if (!isSerial) {
                        // Resetting the page before fetching makes the response clear the old
                        // model's reviews and scroll to the top.
                        pageNo = 1;
                        CommentFragment.this.carModelId = carModelId;
                        initData();
                        selectCar.setText(carModelName);
                    }
                    if (slidingLayerManager != null) {
                        slidingLayerManager.closeLayer();
                    }
                }
            });
            slidingLayerManager.setSlidingView(carModelChooseFragment, getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_car:
                if (slidingLayerManager != null) {
                    initModelChooseFragment();
                    // The layer opens 100 ms after the tap.
                    slidingLayerManager.openLayerDelayed(100);
                }
                break;
            case R.id.empty_tv:
                // Clears the error state before retrying the current pageNo.
                emptyView.noException();
                initData();
                break;
            case R.id.create_comment:
                // The publish screen gets an empty bundle whichever route it is reached by.
                Bundle bundle1 = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle1);
                // 判断是否登录
                if (AccountUtils.isLogin(getContext())) {
                    // 判断是否绑定手机号码
                    if (DalbeliaBrowser.hadBind == 0) { // 没有绑定
                        // Goes to validation instead of the publish screen, so a logged-in user
                        // without a bound phone cannot reach publishing from here.
                        Intent it_m = new Intent(v.getContext(), PostValidateActivity.class);
                        startActivity(it_m);
                    } else {
                        IntentUtils.startActivity(v.getContext(), PublishCommentActivityT.class, bundle1);
                    }
                } else {
                    // Opens login with the publish screen as the follow-up target.
                    IntentUtils.startLogingActivity(v.getContext(), PublishCommentActivityT.class, bundle1);
                }
                ((CarSerialActivity) getActivity()).track("点评");
                break;
        }
    }
}
