/*
 * Renders each row of a sectioned option list as one text line. The text before the first "(" is
 * the option name and the rest is a smaller suffix, colored by whether the row is current and
 * whether its count is "0". Item text, current position, colors and section lookup come from
 * SlidingPinnedHeaderListAdapter. This class adds a gray color, a 14sp suffix size and the photo
 * count for the all-models row. That count comes from setCurrentType, and if it is still null it
 * is concatenated as "null".
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.module.information.adapter.SlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

public class CarModelSlidingPinnedHeaderListAdapter extends SlidingPinnedHeaderListAdapter {
	
	private String photoId;
	private String photoName;
	/**
	 * Only photoCount is read in this class, for the label of row 0.
	 */
	private String photoCount;
	
	private int textColorGray;
	/**
	 * Pixel size applied to the suffix, from the first "(" to the end of the text.
	 */
	private int textSize;
	
	public CarModelSlidingPinnedHeaderListAdapter(Context context, ArrayList<? extends SectionListItem> listData) {
		super(context, listData);
		textColorGray = context.getResources().getColor(R.color.gray);
		textSize = DisplayUtils.sp2px(context, 14);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		TextView textView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slidinglayer_pinnedheader_list_item, null);
			textView = (TextView) convertView.findViewById(R.id.list_item_content);
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		if (getItem(position) != null) {
			SpannableString spannableString = null;
			// Each entry must be both a SectionListItem and a CarPhotoOptionModel, and getItem()
			// must return a String, or these casts throw.
			SectionListItem item = (SectionListItem) data.get(position);
			CarPhotoOptionModel carPhotoOptionModel = (CarPhotoOptionModel) data.get(position);
			String content = (String) item.getItem();
			//将车型名称与"("之间设置ForegroundColorSpan
			String subContent[] = content.split("\\(");
			String carType = subContent[0];
			spannableString = new SpannableString(content);
			// A current row with photos gets the name and suffix in the selected color plus the
			// check icon.
			if (position == currentPos && !"0".equals(carPhotoOptionModel.getCount())) {
				spannableString.setSpan(new ForegroundColorSpan(textColorSelected), 0, carType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if(subContent.length == 2){
					spannableString.setSpan(new ForegroundColorSpan(textColorSelected), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new AbsoluteSizeSpan(textSize), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				textView.setText(spannableString);
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
			}else if (position == currentPos && "0".equals(carPhotoOptionModel.getCount()) && position == 0){
				String newContent = "全部车型(" + photoCount + "张)";
				String subNewContent[] = newContent.split("\\(");
				String newCarType = subNewContent[0];
				spannableString = new SpannableString(newContent);
				spannableString.setSpan(new ForegroundColorSpan(textColorSelected), 0, newCarType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if(subNewContent.length == 2){
					spannableString.setSpan(new ForegroundColorSpan(textColorSelected), newCarType.length(), newContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new AbsoluteSizeSpan(textSize), newCarType.length(), newContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				textView.setText(spannableString);
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
			}else if ("0".equals(carPhotoOptionModel.getCount())) {
				spannableString.setSpan(new ForegroundColorSpan(textColorGray), 0, carType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if(subContent.length == 2){
					spannableString.setSpan(new ForegroundColorSpan(textColorGray), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new AbsoluteSizeSpan(textSize), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				textView.setText(spannableString);
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}else {
				spannableString.setSpan(new ForegroundColorSpan(textColorDefault), 0, carType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if(subContent.length == 2){
					spannableString.setSpan(new ForegroundColorSpan(textColorGray), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new AbsoluteSizeSpan(textSize), carType.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				textView.setText(spannableString);
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			//设置section
			TextView sectionView = (TextView) convertView.findViewById(R.id.header);
			int section = getSectionForPosition(position);
			// The header shows only on the first row of a section, so a recycled view's header is
			// hidden on every other row.
			if (getPositionForSection(section) == position) {//section的begin位置
				if (sectionView != null && !TextUtils.isEmpty(item.getSection())) {
					sectionView.setVisibility(View.VISIBLE);
					sectionView.setText(item.getSection());
					//设置默认颜色
					sectionView.setTextColor(headerTextColorDefault);
					sectionView.setBackgroundColor(headerBgColorDefault);
				} else {
					sectionView.setVisibility(View.GONE);
				}
			} else {
				sectionView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Stores the current selection's id, name and photo count. None of this triggers a redraw.
	 */
	public void setCurrentType(String photoId, String photoName, String photoCount){
		this.photoId = photoId;
		this.photoName = photoName;
		this.photoCount = photoCount;
	}
	
	@Override
	public void setData(ArrayList pager) {
		if(data != null && pager != null){
			data.clear();
			data.addAll(pager);
		}
	}
}
