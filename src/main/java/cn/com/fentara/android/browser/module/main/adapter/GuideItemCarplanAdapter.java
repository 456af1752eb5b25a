/*
 * Shows guide choice items as text-only cells from layout gv_item_choice_2 and lets the user pick
 * one. getView binds each Item and gives its cell a click handler. The handler flips the item's
 * select flag; when it selects, it also calls setStatus to clear the other items, then redraws
 * through notifys. The items' select flags are the only selection state, and returnItem reads them
 * back, titled with the constructor's name.
 */
package cn.com.fentara.android.browser.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.GuideChoiceModel;
import cn.com.fentara.android.browser.model.GuideChoiceModel.Item;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

public class GuideItemCarplanAdapter extends BaseDataAdapter<Item>{
	private Context mContext;
	private LayoutInflater inflater = null;
	public static final int TYPE_BUDGET = 1; // 预算
	public static final int TYPE_CARPLAN = 0; // 购车方案
	public static final int TYPE_BUYMETHOD = 2;
	private String name = "";
	private int mType;
	
	/**
	 * This is the same list handed to the base adapter. The one-argument constructor leaves it
	 * null; setStatus and returnItem check for null, getView does not.
	 */
	private List<GuideChoiceModel.Item> mLists;
	public GuideItemCarplanAdapter(Context context){
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	
	public GuideItemCarplanAdapter(Context context,List<GuideChoiceModel.Item> mLists,int mType,String name){
		super(context, mLists);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.mLists = mLists;
		this.mType = mType;
		this.name = name;
		
	}

	public void notifys() {
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolderQk holder = null;
		if (null == view) {
			holder = new ViewHolderQk();
			view = inflater.inflate(R.layout.gv_item_choice_2, null);
			holder.re_root_plan = view.findViewById(R.id.re_root_plan);
			holder.tv_plan = view.findViewById(R.id.tv_plan);
			view.setTag(holder);
		} else {
			holder = (ViewHolderQk) view.getTag();
		}

		// The listener is rebuilt on every bind, so a recycled cell acts on the item now at this
		// position, not the one it first showed.
		final Item item = mLists.get(position);
		holder.tv_plan.setText(item.getName());
		holder.re_root_plan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (item.isSelect()) {
					item.setSelect(false);
				} else {
					// Selecting goes through setStatus. For example, with three items and item 0
					// selected, a click on item 2 leaves only item 2 selected.
					item.setSelect(true);
					setStatus(position, true);
				}
				notifys();
			}
		});
		
		if (item.isSelect()) {
			holder.re_root_plan.setSelected(true);
			holder.tv_plan.setTextColor(mContext.getResources().getColor(R.color.color_3c82f0));
		} else {
			holder.re_root_plan.setSelected(false);
			holder.tv_plan.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_333333));
		}
		
		return view;
	}
	
	
	
	
	/**
	 * Sets the item at pos to select and every other item to the opposite value. Callers here
	 * always pass true, which leaves a single selection.
	 */
	private void setStatus(int pos, boolean select) {
		if (null != mLists) {
			mLists.get(pos).setSelect(select);
			for (int i = 0; i < mLists.size(); i++) {
				if (i != pos) {
					mLists.get(i).setSelect(!select);
				}
			}
		}
		notifys();
	}
	
	class ViewHolderQk {
		private RelativeLayout re_root_plan;
		private TextView tv_plan;
	}

	/**
	 * 获取选中结果
	 * @return
	 */
	public Item returnItem(){
		// With no selected item, or a null list, a new Item holding only the name is returned.
		// Otherwise the selected list element itself is returned, so setTitle also changes that
		// shared instance.
		Item item = new Item(name,null);
		if(mLists != null){
			for (int i = 0; i < mLists.size(); i++) {
				if(mLists.get(i).isSelect()){
					item = mLists.get(i);
					break;
				}
			}
		}
		item.setTitle(name);
		return item;
		
	}
	
}
