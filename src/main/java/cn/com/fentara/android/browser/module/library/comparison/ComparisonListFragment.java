/*
 * Shows one comparison list in a RecyclerView, either a model list or a color list, depending on
 * an int type stored in the fragment arguments. The factories put a serializable bean, the type
 * and a modelId into the arguments. onCreateView inflates the layout once, and initView binds the
 * list and reads modelId. requestData then builds the matching adapter and loads the bean's data,
 * and it uses rvContentList and modelId without checks, so it must run after the view exists.
 * refreshData later swaps in new data through the same type switch.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.comparison.adpter.ColorBean;
import cn.com.fentara.android.browser.module.library.comparison.adpter.ComparisonColorAdapter;
import cn.com.fentara.android.browser.module.library.comparison.adpter.ComparisonModelAdapter;
import cn.com.fentara.android.browser.module.library.comparison.adpter.SubCategoryBean;

import java.util.List;

public class ComparisonListFragment extends LazyLoadFragment {

    /**
     * Doubles as the argument key for the bean, so both factories store their bean under it and
     * requestData casts it according to the type.
     */
    private static final String TAG = "ComparisonListFragment";
    private View view;
    private RecyclerView rvContentList;
    private ComparisonModelAdapter modelAdapter;
    private ComparisonColorAdapter colorAdapter;
    private static final String TYPE = "Type";

    private int type = 0;
    private List<ColorBean.DataBean> colorList = null;
    /**
     * Read from the arguments in initView, defaulting to an empty string, and passed to every new
     * adapter.
     */
    private String modelId;

    /**
     * Meant for types other than 2, because requestData casts the stored bean to SubCategoryBean
     * only on that branch.
     */
    public static ComparisonListFragment newInstance(SubCategoryBean subCategoryBean, int type, String modelId) {
        ComparisonListFragment fragment = new ComparisonListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, subCategoryBean);
        bundle.putInt(TYPE, type);
        bundle.putString("modelId", modelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Meant for type 2 only, the one branch where requestData casts the stored bean to ColorBean.
     */
    public static ComparisonListFragment newInstance(ColorBean colorBean, int type, String modelId) {
        ComparisonListFragment fragment = new ComparisonListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, colorBean);
        bundle.putInt(TYPE, type);
        bundle.putString("modelId", modelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void requestData() {
        if (getArguments() != null) {
            // A missing type reads as 0, which shows the model list.
            type = getArguments().getInt(TYPE);
            // type 2 shows the color list, every other type the model list
            if (type != 2) {
                modelAdapter = new ComparisonModelAdapter(type, modelId);
                rvContentList.setAdapter(modelAdapter);

                SubCategoryBean subCategoryBean = (SubCategoryBean) getArguments()
                        .getSerializable(TAG);
                if (subCategoryBean != null && subCategoryBean.getData() != null) {
                    modelAdapter.setNewData(subCategoryBean.getData());
                }
            } else {
                colorAdapter = new ComparisonColorAdapter(modelId);
                rvContentList.setAdapter(colorAdapter);
                ColorBean colorBean = (ColorBean) getArguments()
                        .getSerializable(TAG);
                if (colorBean != null && colorBean.getData() != null) {
                    colorList = colorBean.getData();
                    colorAdapter.setNewData(colorList);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept; on later calls every child of its old parent is
        // removed so the view can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_comparison_list, null);
            initView(view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void initView(View rootView) {
        rvContentList = rootView.findViewById(R.id.rv_content_list);
        rvContentList.setLayoutManager(new LinearLayoutManager(mContext));
        if (getArguments() != null) {
            modelId = getArguments().getString("modelId", "");
        }
    }

    /**
     * Always builds a new adapter, but attaches it and loads data only once rvContentList exists,
     * so beans passed before the view is created are dropped; type 2 reads only colorBean, every
     * other type only subCategoryBean.
     */
    public void refreshData(SubCategoryBean subCategoryBean, ColorBean colorBean, int type) {
        this.type = type;
        if (type != 2) {
            modelAdapter = new ComparisonModelAdapter(type, modelId);
            if (rvContentList != null) {
                rvContentList.setAdapter(modelAdapter);
                if (subCategoryBean != null && subCategoryBean.getData() != null) {
                    modelAdapter.setNewData(subCategoryBean.getData());
                }
            }
        } else {
            colorAdapter = new ComparisonColorAdapter(modelId);
            if (rvContentList != null) {
                rvContentList.setAdapter(colorAdapter);
                if (colorBean != null && colorBean.getData() != null) {
                    colorList = colorBean.getData();
                    colorAdapter.setNewData(colorList);
                }
            }
        }
    }
}
