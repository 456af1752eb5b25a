/*
 * Pages a fixed, static list of assistant shortcut entries into RecyclerView items of up to eight
 * entries each. Every item is a MenuViewGroup, and setData refills it with one TextView per entry.
 * Each TextView's tag holds the entry's message. Tapping an entry sends that message to the
 * hosting SmartAssistantActivity and logs an event through Mofang.
 */
package cn.com.fentara.android.browser.module.smart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>{
    /**
     * Shared by all adapter instances and filled once when the class loads. List order decides
     * which page and slot an entry lands in. The 16 entries make exactly two full pages.
     */
    private static final List<ToolData> mDatas = new ArrayList<>();
    static {
        mDatas.add(new ToolData("智能选车", R.drawable.smart_talk_icon_1, "我想进行智能选车"));
        mDatas.add(new ToolData("极速找车", R.drawable.smart_talk_icon_2, "我要找车"));
        mDatas.add(new ToolData("查口碑", R.drawable.smart_talk_icon_3, "我要查口碑"));
        mDatas.add(new ToolData("查报价", R.drawable.smart_talk_icon_4, "我要查报价"));
        mDatas.add(new ToolData("查经销商", R.drawable.smart_talk_icon_5, "附近的4S店"));
        mDatas.add(new ToolData("查配置", R.drawable.smart_talk_icon_6, "我要查配置"));
        mDatas.add(new ToolData("查销量", R.drawable.smart_talk_icon_7, "我要查销量"));
        mDatas.add(new ToolData("看新车", R.drawable.smart_talk_icon_8, "我要看新车"));
        mDatas.add(new ToolData("购车计算", R.drawable.smart_talk_icon_9, "查落地价格"));
        mDatas.add(new ToolData("查贷款", R.drawable.smart_talk_icon_10, "查贷款方案"));
        mDatas.add(new ToolData("查图片", R.drawable.smart_talk_icon_11, "我要看图片"));
        mDatas.add(new ToolData("找论坛", R.drawable.smart_talk_icon_12, "我要找论坛"));
        mDatas.add(new ToolData("查文章", R.drawable.smart_talk_icon_13, "我要看文章"));
        mDatas.add(new ToolData("查视频", R.drawable.smart_talk_icon_14, "我要查视频"));
        mDatas.add(new ToolData("查补贴", R.drawable.smart_talk_icon_15, "我要查补贴"));
        mDatas.add(new ToolData("对比车系", R.drawable.smart_talk_icon_16, "我要对比两台车"));
    }
    public ToolsAdapter(){

	}
	@Override
	public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page is a MenuViewGroup, because ToolViewHolder.setData casts itemView to
        // ViewGroup to add and remove its buttons.
        ToolViewHolder holder = new ToolViewHolder(new MenuViewGroup(parent.getContext()));
		return holder;
	}

	@Override
	public void onBindViewHolder(ToolViewHolder holder, int position) {

        // Must match the page size used in getItemCount. With 16 entries, position 0 gets indices
        // 0–7 and position 1, the last page, gets indices 8 up to size().
        int menuCountInViewHolder = 8;
        // 非最后一页取满8个，最后一页取剩余部分
        if (position < getItemCount() - 1) {
            holder.setData(mDatas.subList(menuCountInViewHolder * position, menuCountInViewHolder * (position + 1)));
        } else {
            holder.setData(mDatas.subList(menuCountInViewHolder * position, mDatas.size()));
        }
	}

	@Override
	public int getItemCount() {
        int menuCountInViewHolder = 8;
        // Ceiling division. 16 entries give 16/8 + 0 = 2 pages, 17 would give 2 + 1 = 3, and an
        // empty list gives 0.
        return mDatas.size() / menuCountInViewHolder + (mDatas.size() % menuCountInViewHolder > 0 ? 1 : 0);
    }


	public static class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ToolViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Holders are recycled, so the old buttons are removed before new ones are added.
		 * Otherwise a reused page would accumulate buttons from its earlier binding.
		 */
		public void setData(List<ToolData> list){
			((ViewGroup) itemView).removeAllViews();
			for(ToolData data:list) {
				TextView textView = new TextView(itemView.getContext());
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(0xff333333);
				textView.setTextSize(14);
				textView.setText(data.title);
				// Places the entry's icon in the top slot, above the label.
				textView.setCompoundDrawablesWithIntrinsicBounds(0, data.res, 0, 0);
				textView.setCompoundDrawablePadding(10);
				textView.setOnClickListener(this);
				// The tag carries the message that onClick sends, not the visible title.
				textView.setTag(data.text);
				((ViewGroup) itemView).addView(textView);
			}
		}

		/**
		 * Casts the view's context to SmartAssistantActivity, so this adapter only works inside
		 * that activity. It sends the tapped button's tag string.
		 */
		@Override
		public void onClick(View v) {
			((SmartAssistantActivity)v.getContext()).sendData((String) v.getTag());
			Mofang.onExtEvent(v.getContext(), 11738, "event", null, 0, null, null, null);
		}
	}
	/**
	 * One shortcut: visible title, top icon drawable id, and the message sent when it is tapped.
	 */
	public static class ToolData {
		String title;
		int res;
		String text;

		ToolData(String title, int res, String text) {
			this.title = title;
			this.res = res;
			this.text = text;
		}
	}

}
