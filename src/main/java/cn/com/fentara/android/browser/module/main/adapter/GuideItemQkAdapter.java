/*
 * Shows guide choice items as cells from gv_item_choice_1, each with an icon and a label, and
 * keeps the pick in the items' own select flags. getView sets the name and an icon resource chosen
 * by position, then attaches a click handler. The handler toggles the item; on selecting, it
 * clears the other items through setStatus before redrawing. returnItem later scans those flags
 * and reports the chosen item, titled with the name given to the constructor.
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

public class GuideItemQkAdapter extends BaseDataAdapter<Item>{
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<GuideChoiceModel.Item> mLists;
	private String name;
	
	public GuideItemQkAdapter(Context context){
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	
	
	public GuideItemQkAdapter(Context context,List<GuideChoiceModel.Item> mLists,String name){
		super(context, mLists);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.mLists = mLists;
		this.name = name;
		this.guidePos = 0;
	}
	public void notifys() {
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolderQk holder = null;
		if (null == view) {
			holder = new ViewHolderQk();
			view = inflater.inflate(R.layout.gv_item_choice_1, null);
			holder.iv_qk1 = view.findViewById(R.id.iv_qk1);
			holder.tv_qk1 = view.findViewById(R.id.tv_qk1);
			holder.re_qk_root = view.findViewById(R.id.re_qk_root);
			view.setTag(holder);
		} else {
			holder = (ViewHolderQk) view.getTag();
		}
		
		// The item is read per position and captured by the listener below, so a recycled view
		// always acts on the item it currently displays.
		final Item item = mLists.get(position);
		ImageLoader.load("", holder.iv_qk1, null, null);
		holder.tv_qk1.setText(item.getName());
		holder.re_qk_root.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicking a selected cell only clears it, leaving nothing selected. Clicking an
				// unselected cell sets it, and setStatus then clears the rest.
				if (item.isSelect()) {
					item.setSelect(false);
				} else {
					item.setSelect(true);
					setStatus(position, true);
				}
				notifys();
			}
		});
		
		if (item.isSelect()) {
			holder.re_qk_root.setSelected(true);
			holder.tv_qk1.setTextColor(mContext.getResources().getColor(R.color.color_3c82f0));
		} else {
			holder.re_qk_root.setSelected(false);
			holder.tv_qk1.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_333333));
		}
		
		// The icon resource is looked up by a name built from the position, so position 3 asks for
		// choice_one_3. Any exception from the lookup or from setImageResource is printed, and the
		// cell is still returned with its text and selection state.
		try {
			int res = getResId("choice_one_"+position);
			holder.iv_qk1.setImageResource(res);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}
	
	class ViewHolderQk {
		private ImageView iv_qk1;
		private TextView tv_qk1;
		private RelativeLayout re_qk_root;
	}
	
	public Item returnItem(){
		// Falls back to a new Item carrying only the name when nothing is selected. Otherwise it
		// returns the selected list element itself and retitles it in place.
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
	 * Each other item gets the opposite of select; with select true, as here, exactly the item at
	 * pos stays selected.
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
