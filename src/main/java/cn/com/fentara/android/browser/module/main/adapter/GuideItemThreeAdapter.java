/*
 * Shows guide choice items as cells from gv_item_choice_3, each with a label and an icon resource
 * chosen by position. Each bind attaches a click handler that toggles the item's select flag. When
 * the handler selects an item, setStatus clears every other item, so selection is single-choice,
 * and the grid is redrawn. The select flags live on the list passed to the constructor and are
 * shared with the base adapter. returnItem reads them to report the pick under the constructor's
 * name.
 */
package cn.com.fentara.android.browser.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.GuideChoiceModel;
import cn.com.fentara.android.browser.model.GuideChoiceModel.Item;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

public class GuideItemThreeAdapter extends BaseDataAdapter<Item>{
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<GuideChoiceModel.Item> mLists;
	private String name = "";
	
	public GuideItemThreeAdapter(Context context){
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	
	public GuideItemThreeAdapter(Context context,List<GuideChoiceModel.Item> mLists,String name){
		super(context, mLists);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.mLists = mLists;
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
			view = inflater.inflate(R.layout.gv_item_choice_3, null);
			holder.iv_qk1 = view.findViewById(R.id.iv_qk1);
			holder.tv_qk1 = view.findViewById(R.id.tv_qk1);
			holder.re_three = view.findViewById(R.id.re_three);
			view.setTag(holder);
		} else {
			holder = (ViewHolderQk) view.getTag();
		}
		// This adapter reads from its own list reference. The one-argument constructor leaves that
		// reference null, which getView does not check.
		final Item item = mLists.get(position);
		ImageLoader.load("", holder.iv_qk1, null, null);
		holder.tv_qk1.setText(item.getName());
		// Position 2 asks for the resource named choice_five_2. An exception from the lookup or
		// from setImageResource is printed, and binding continues with the text and click handler.
		try {
			int res = getResId("choice_five_"+position);
			holder.iv_qk1.setImageResource(res);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The listener captures this bind's position and item. Selecting runs setStatus;
		// deselecting only clears this item, so no choice remains.
		holder.re_three.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (item.isSelect()) {
					item.setSelect(false);
				} else {
					item.setSelect(true);
					setStatus(position, true);
				}
				notifys();
			}
		});
		
		// The selected state drives both the root's selected flag and the label colour, so both
		// must follow the item's select flag on every bind.
		if (item.isSelect()) {
			holder.re_three.setSelected(true);
			holder.tv_qk1.setTextColor(mContext.getResources().getColor(R.color.color_3c82f0));
		} else {
			holder.re_three.setSelected(false);
			holder.tv_qk1.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_333333));
		}
		
		return view;
	}
	
	class ViewHolderQk {
		private ImageView iv_qk1;
		private TextView tv_qk1;
		private RelativeLayout re_three;
	}
	
	
	/**
	 * 获取选中结果
	 * @return
	 */
	public Item returnItem(){
		// When no item is selected, the result is a new Item holding only the name. Otherwise it
		// is the selected list element, whose title is then overwritten with the name.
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
	
	/**
	 * Returns true at the first selected item, and false when the list is null, empty, or has
	 * nothing selected.
	 */
	private boolean isHavaSelectResult(){
		if(null != mLists){
			for(int i = 0; i < mLists.size(); i++){
				if(mLists.get(i).isSelect()){
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * For example, setStatus(1, true) on four items leaves only index 1 selected, then triggers a
	 * redraw.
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
}
