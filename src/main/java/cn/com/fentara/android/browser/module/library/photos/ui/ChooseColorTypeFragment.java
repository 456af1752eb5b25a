/*
 * Lists the car models of one tab: highlighted models first, then a header string followed by the
 * models without the chosen color. The activity's pager adapter creates it through newInstance
 * with the tab's group and later pushes updated groups through notifyData. Both paths rebuild
 * mDatas and notify the RecyclerView adapter. Tapping a model reports it to the hosting
 * ChooseColorTypeActivity, which updates the selection and recomputes the highlights.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.photos.adapter.ModelTypeAdapter;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseColorTypeFragment extends BaseFragment {
    private View view;
    private ModelTypeAdapter adapter;
    //高亮 / 不高亮 的车型
    List<ChooseColorTypeData.ModelsBean.ListBean> lightlist = new ArrayList<>();
    List<ChooseColorTypeData.ModelsBean.ListBean> unlightlist = new ArrayList<>();
    /**
     * Rows for the adapter, mixing ListBean items and one header String. initData refills this
     * list in place and then notifies the adapter.
     */
    List<Object> mDatas = new ArrayList<>();
    private ChooseColorTypeData.ModelsBean modelsBean;
    public static ChooseColorTypeFragment newInstance(int position,ChooseColorTypeData.ModelsBean modelsBean){
        ChooseColorTypeFragment fragment = new ChooseColorTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putSerializable("modelBean",modelsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTansData();
    }

    private void getTansData(){
        Bundle arguments = getArguments();
        if(arguments != null){
            modelsBean = (ChooseColorTypeData.ModelsBean) arguments.getSerializable("modelBean");
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused. Removing it from its old parent
        // lets it be returned again.
        if(view == null){
            // The view is built once per fragment instance. initView runs before initData so that
            // the adapter exists to be notified.
            view = inflater.inflate(R.layout.choose_colortype_fragment,null);
            initView(view);
            initData(modelsBean);
        }else{
           ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }
        return view;
    }


    /**
     * Splits the group's items by highlight flag and rebuilds mDatas. For example, a(lit),
     * b(unlit), c(lit) become a, c, header, b. The header is added only when at least one item is
     * unlit. A null group leaves the rows as they were and only re-notifies the adapter.
     */
    private void initData(ChooseColorTypeData.ModelsBean modelsBean){
        if(modelsBean == null){
              //数据不满足
            }else{
              lightlist.clear();
              unlightlist.clear();
              mDatas.clear();
              List<ChooseColorTypeData.ModelsBean.ListBean> list = modelsBean.getList();
              if(list != null && list.size() > 0){
                  for(int i = 0; i < list.size(); i++){
                        ChooseColorTypeData.ModelsBean.ListBean listBean = list.get(i);
                        if(listBean.isHighLight()){
                            //高亮
                            lightlist.add(listBean);
                        }else{
                            //不高亮
                            unlightlist.add(listBean);
                        }
                  }
              }
             if(lightlist != null){
                 mDatas.addAll(lightlist);
             }
             if(unlightlist != null && unlightlist.size() > 0){
                 mDatas.add("以下车型暂无该颜色图片");
                 mDatas.addAll(unlightlist);
             }
            }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    private void initView(View view){
        RecyclerView rv_recycle = view.findViewById(R.id.choose_recycle);
        adapter = new ModelTypeAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_recycle.setAdapter(adapter);
        rv_recycle.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets 16 dp left and right and 5 dp above and below.
                int dp5 = DisplayUtils.dp2px(5f);
                int dp16 = DisplayUtils.dp2px(16f);
                outRect.set(dp16,dp5,dp16,dp5);
            }
        });
        rv_recycle.setLayoutManager(linearLayoutManager);
        adapter.setObjects(mDatas);
        adapter.setListener(new ModelTypeAdapter.onModelItemListener() {
            @Override
            public void onItemClick(ChooseColorTypeData.ModelsBean.ListBean listBean) {
                // The activity records the model and recomputes highlights. The tapped item is
                // also marked selected here, and the list is redrawn.
                if(listBean != null){
                    ChooseColorTypeActivity chooseColorTypeActivity = (ChooseColorTypeActivity) getActivity();
                    if(chooseColorTypeActivity!=null){
                          chooseColorTypeActivity.setChooseModel(listBean);
                    }
                    listBean.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Refresh entry used by the activity. A non-null group replaces the stored one and the rows
     * are rebuilt. Before onCreateView there is no adapter yet, so only the lists are filled.
     */
    public void notifyData(ChooseColorTypeData.ModelsBean modelsBean){
        if(modelsBean != null){
            this.modelsBean = modelsBean;
        }
        initData(modelsBean);
    }

    /**
     * Listener held by the fragment and exposed through the accessors below; setCallBackInterface
     * returns the fragment so calls can be chained.
     */
    public CallBackInterface callBackInterface;
    public interface CallBackInterface{
        void getSelectModel(ChooseColorTypeData.ModelsBean.ListBean listBean);
    }

    public CallBackInterface getCallBackInterface() {
        return callBackInterface;
    }

    public ChooseColorTypeFragment setCallBackInterface(CallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
        return this;
    }
}
