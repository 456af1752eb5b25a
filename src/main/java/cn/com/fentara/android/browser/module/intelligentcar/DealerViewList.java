/*
 * Vertical list view that inflates the dealer container layout into itself and shows the given
 * dealer rows through a DealerValueViewAdapter. The models list must be passed in the constructor
 * that takes it: init reads the field when it builds the adapter, and the two attribute-set
 * constructors leave it unset.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;

import java.util.ArrayList;

public class DealerViewList extends LinearLayout {
    /**
     * The list is kept by reference and given to the adapter, so outside changes to it show up
     * after the adapter is notified.
     */
    ArrayList<AssistantCarItemModel.AssistantDealerValueModel> models;
    private LayoutInflater inflater;
    private View view;
    private RecyclerView rvModels;
    private int type;
    private Context mContext;
    public DealerViewList(Context context,int type, ArrayList<AssistantCarItemModel.AssistantDealerValueModel> models) {
        super(context);
        // type and models are assigned before init, because init hands models to the new adapter.
        this.type=type;
        this.models=models;
        init(context);
    }

    public DealerViewList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DealerViewList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private DealerValueViewAdapter dealerValueViewAdapter;
    private void init(Context context) {
        mContext =context;
        inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this view, so view and this share the
        // same child tree.
        view=View.inflate(context,R.layout.assistant_item_dealer_child,this);
        rvModels=(RecyclerView)view.findViewById(R.id.rv_models);
        // The null check means the adapter, layout manager and list binding are set up only once
        // per instance.
        if(dealerValueViewAdapter==null)
        {
            dealerValueViewAdapter=new DealerValueViewAdapter(context,models,R.layout.assistant_item_dealer_child_item,0);
            rvModels.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            rvModels.setAdapter(dealerValueViewAdapter);
        }
    }
}
