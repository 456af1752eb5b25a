/*
 * Shows car filter conditions, read from the local condition.config file, in a pinned-header list,
 * with a label giving how many cars match. Selected options live in the static selectItems map,
 * which onCreate recreates and the row grid adapters read. The list adapter reports new match
 * counts through a Handler built in onCreate, which must run before onCreateView. onPause
 * snapshots the selections, and every onResume after the first restores that snapshot along with
 * the last count. Tapping the label opens a search-result screen for the adapter's result URL,
 * unless the count is zero.
 */
package cn.com.fentara.android.browser.module.autolibrary.carcondition;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarCondition;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.search.CarSearchResultActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 购车中的条件选择界面controller
 *
 */
public class CarConditionFragment extends BaseMultiImgFragment {
    private ArrayList<CarCondition.CarConditionA> dataList;
    private ProgressBar progressBar;
    private CarConditionSectionListViewAdapter adapter;
    private PinnedHeaderListView listView;
    private TextView result;
    /**
     * Keyed by list row position; each value holds the selected grid positions in that row.
     */
    public static SparseArray<ArrayList<Integer>> selectItems; // 用户选择的item
    /**
     * Last match count reported by the adapter, used to restore the label in onResume.
     */
    private int recordNum;
    private SparseArray<ArrayList<Integer>> recordSelectItems;
    /**
     * True until the first onResume, which follows creation and has nothing to restore.
     */
    private boolean isFirst = true; //区分onResume生命周期不同调用方法的标识

    private void initView(View view) {
        listView = (PinnedHeaderListView) view.findViewById(R.id.car_condition_fragment_pinnedheaderlistview);
        TextView footerView = new TextView(getActivity());
        // Fixed 100-pixel footer in the list background colour, added before any adapter is set.
        footerView.setHeight(100);
        footerView.setBackgroundColor(getActivity().getResources().getColor(R.color.car_listview_background));
        listView.addFooterView(footerView);
        listView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20, listView, false));
        progressBar = (ProgressBar) view.findViewById(R.id.car_condition_fragment_progressbar1);
        result = (TextView) view.findViewById(R.id.car_condition_fragment_result);
        result.setText("有0辆车符合条件");
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself marks the zero-result case, so it must match the text set
                // above and in the handler.
                if (result.getText().equals("有0辆车符合条件")) {
                    SimpleToast.show(getActivity(), "没有符合条件的车辆", Toast.LENGTH_SHORT);
                } else {
                    Bundle bundle = new Bundle();
                    String url = adapter.getResultUrl();
                    if (url != null) {
                        // Removes the first-page and total-only parameters from the URL before
                        // passing it on.
                        url = url.replace("&pageNo=1", "").replace("&fmt=total", "");
                    }
                    bundle.putString("url", url);
                    bundle.putString("title", "筛选结果");
                    IntentUtils.startActivity(getActivity(),CarSearchResultActivity.class, bundle);
                }
            }
        });
    }

    private void loadData() {
        // 读取本地的筛选条件配置
        try {
            // On IOException the stack trace is printed and nothing is shown, so the progress bar
            // stays visible.
            String dataStr = InternalConfigUtil.getDataFromLocal(getActivity(), "condition.config");
            CarCondition carCondition = CarService.getCarConditionJsonData(dataStr);
            setDisplayData(carCondition);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 记录用户之前selected的item
    private void recordSelectData() {
        // Copies each list so later changes to selectItems leave the snapshot untouched. It copies
        // every stored key, and a null value is stored as an empty list.
        recordSelectItems = new SparseArray<ArrayList<Integer>>();
        if (selectItems != null) {
            int size = selectItems.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ArrayList<Integer> li = new ArrayList<Integer>();
                    if (selectItems.valueAt(i) != null) {
                        int liSize = selectItems.valueAt(i).size();
                        for (int j = 0; j < liSize; j++) {
                            li.add(selectItems.valueAt(i).get(j));
                        }
                    }
                    recordSelectItems.append(selectItems.keyAt(i), li);
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void setDisplayData(CarCondition carCondition) {
        // A null parse result leaves the list without an adapter and the progress bar visible.
        if (carCondition != null) {
            dataList = carCondition.getCarConditionAList();
            listView.setAdapter(adapter);
            listView.setOnScrollListener(adapter);
            // notifyDataSetChanged is called after the data and context are set, so the adapter
            // redraws with both.
            adapter.setDataList(dataList).setContext(getActivity()).notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new map is made on each creation, so selections from an earlier instance are dropped.
        selectItems = new SparseArray<ArrayList<Integer>>();
        adapter = new CarConditionSectionListViewAdapter(getActivity().getLayoutInflater(), dataList, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only messages with what 0 are handled, and arg1 carries the count. Before the
                // view exists, result is null and the count is ignored.
                if (0 == msg.what) {
                    if (result != null) {
                        result.setText("有" + msg.arg1 + "辆车符合条件");
                        recordNum = msg.arg1;
                    }
                }
                super.handleMessage(msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        View view = inflater.inflate(R.layout.car_condition_fragment, frameLayout, true);
        drawable = new ColorDrawable(Color.WHITE);
        view.setBackgroundDrawable(drawable);
        initView(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snapshot is taken on every pause and put back in onResume.
        recordSelectData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            if (recordSelectItems != null) {
                // The snapshot object itself becomes selectItems; the next onPause copies it
                // again.
                selectItems = recordSelectItems;
            }
            // The label and rows are redrawn from the restored count and selections.
            result.setText("有" + recordNum + "辆车符合条件");
            adapter.notifyDataSetChanged();
        }
        isFirst = false;
    }
}
