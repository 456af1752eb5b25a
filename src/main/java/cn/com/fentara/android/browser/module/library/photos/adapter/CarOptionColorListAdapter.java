/*
 * Lists color choices for photos, each row showing a swatch and the label "name(count张)". The
 * selected row, set through setSelectedPos, is drawn in a fixed highlight color with a check icon.
 * Rows with count "0" are grayed. Row 0 with an empty id and count "0" is relabelled "全部" using
 * the count passed to setCurrentType. getItem and getItemId carry no data, so item data is
 * reachable only through the list this adapter holds.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.module.library.photos.widget.ColorfulImageView;

import java.util.ArrayList;
import java.util.List;

public class CarOptionColorListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Defaults to the first row, and setSelectedPos redraws the list when it changes.
	 */
	private int selectedPos = 0; //选中的位置
	private List<CarPhotoOptionColor> colorOptions;
	
	private int textColorDefault;
	private int textColorGray;
	private int textColorSelected;
	private int textSize;
	private String photoId;
	private String photoName;
	private String photoCount;
	
	public CarOptionColorListAdapter(Context context, List<CarPhotoOptionColor> colorOptions) {
		this.context = context;
		this.colorOptions = colorOptions;
		textColorDefault = context.getResources().getColor(R.color.textcolor_title);
		textColorGray = context.getResources().getColor(R.color.gray);
		// Fixed highlight color for the selected row's name and suffix.
		textColorSelected = Color.parseColor("#1F89E3");
		// Pixel size of the "(count张)" suffix.
		textSize = DisplayUtils.sp2px(context, 14);
	}
	
	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Refills the same list object, creating it if the constructor got null. The list view is not
	 * notified here.
	 */
	public void setData(List<CarPhotoOptionColor> pager) {
		if (colorOptions == null)
			colorOptions = new ArrayList<CarPhotoOptionColor>();
		colorOptions.clear();
		colorOptions.addAll(pager);
	}
	
	@Override
	public int getCount() {
		return colorOptions == null ? 0 : colorOptions.size();
	}

	@Override
	public Object getItem(int pos) {
		// Always null, so AdapterView.getItemAtPosition yields nothing for this list.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_photos_option_color_list_item, null);
			holder = new ViewHolder();
			holder.colorImageView = (ColorfulImageView) convertView.findViewById(R.id.color_imageview);
			holder.nameView = (TextView) convertView.findViewById(R.id.color_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarPhotoOptionColor optionColor = null;
		// A position past the end of the list leaves the row showing whatever it last held.
		if (position < colorOptions.size())
			optionColor = colorOptions.get(position);
		if (optionColor != null) {
			// The "全部" row shows a dedicated background and clears the image. Every other row
			// fills the image with its color, and the metal and non-metal branches do the same
			// thing.
			if ("全部".equals(optionColor.getName())) {
				holder.colorImageView.setBackgroundResource(R.drawable.car_photo_color_all);
				holder.colorImageView.setImageResource(0);
			} else if (optionColor.isMetal()) {
				ColorDrawable colorDrawable = new ColorDrawable(optionColor.getColor());
				holder.colorImageView.setImageDrawable(colorDrawable);
			} else {
				ColorDrawable colorDrawable = new ColorDrawable(optionColor.getColor());
				holder.colorImageView.setImageDrawable(colorDrawable);
			}
			// For example, name "红" with count "8" gives "红(8张)", so the name span covers 0 to 1
			// and the suffix covers 1 to 5.
			String name = optionColor.getName() + "(" + optionColor.getCount() + "张)";
			// A selected row with photos gets both parts in the highlight color plus the check
			// icon.
			if (position == selectedPos && !"0".equals(optionColor.getCount())) {
				SpannableString spannableStr = new SpannableString(name);
				spannableStr.setSpan(new ForegroundColorSpan(textColorSelected), 0, optionColor.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new ForegroundColorSpan(textColorSelected), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new AbsoluteSizeSpan(textSize), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.nameView.setText(spannableStr);
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
			}else if(TextUtils.isEmpty(optionColor.getId()) && "0".equals(optionColor.getCount()) && position == 0){
				String newName = "全部" + "(" + photoCount + "张)";
				SpannableString spannableStr = new SpannableString(newName);
				spannableStr.setSpan(new ForegroundColorSpan(position == selectedPos ? textColorSelected : textColorDefault), 0, "全部".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new ForegroundColorSpan(position == selectedPos ? textColorSelected : textColorGray), "全部".length(), newName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new AbsoluteSizeSpan(textSize), "全部".length(), newName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.nameView.setText(spannableStr);
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, position == selectedPos ? R.drawable.bbs_ischoice : 0, 0);
			}else if("0".equals(optionColor.getCount())){
				SpannableString spannableStr = new SpannableString(name);
				spannableStr.setSpan(new ForegroundColorSpan(textColorGray), 0, optionColor.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new ForegroundColorSpan(textColorGray), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new AbsoluteSizeSpan(textSize), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.nameView.setText(spannableStr);
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}else {
				SpannableString spannableStr = new SpannableString(name);
				spannableStr.setSpan(new ForegroundColorSpan(textColorDefault), 0, optionColor.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new ForegroundColorSpan(textColorGray), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStr.setSpan(new AbsoluteSizeSpan(textSize), optionColor.getName().length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.nameView.setText(spannableStr);
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}
		return convertView;
	}
	
	/**
	 * Only photoCount is read in this class, for the all-colors label.
	 */
	public void setCurrentType(String photoId, String photoName, String photoCount){
		this.photoId = photoId;
		this.photoName = photoName;
		this.photoCount = photoCount;
	}
	
	/**
	 * Cached swatch and label of one row, stored as the row's tag.
	 */
	private class ViewHolder {
		ColorfulImageView colorImageView;
		TextView nameView;
	}
}
