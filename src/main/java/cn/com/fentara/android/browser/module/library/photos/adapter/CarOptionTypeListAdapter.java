/*
 * Renders a list of option groups, each a title above a two-column grid of its sub-options, and
 * tracks one selected sub-option across all grids. getView binds each group's section list to a
 * per-row ItemGridAdapter and puts a click handler on that grid. The handler and
 * ItemGridAdapter.getView share selectedOptionType and selectedView, so a redraw re-checks the
 * cell whose option equals the stored selection. Every selection change, including clearing, is
 * reported through OnGridItemClickListener. A group named "详解" is hidden unless the adapter was
 * built for a serial page, and a choice inside it reports the detail flag and the option id.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.module.library.findcar.CheckableLayout;

import java.util.List;

public class CarOptionTypeListAdapter extends BaseAdapter {

	private Context context;
	private List<CarPhotoOptionType> typeOptions;
	/**
	 * The one selected sub-option across every group; it is compared with equals when grid cells
	 * are drawn.
	 */
	private CarPhotoOptionType selectedOptionType;
	private boolean isSerialPage;
	/**
	 * Checked cell of the current selection, or null; it is unchecked before another cell is
	 * checked, so only one cell shows as checked.
	 */
	private CheckableLayout selectedView;
	private OnGridItemClickListener listener;

	public CarOptionTypeListAdapter(Context context, boolean isSerialPage) {
		this.context = context;
		this.isSerialPage = isSerialPage;
	}

	public void setData(List<CarPhotoOptionType> typeOptions) {
		this.typeOptions = typeOptions;
	}

	/**
	 * Only stores the option; the matching cell is checked the next time its grid draws.
	 */
	public void setSelected(CarPhotoOptionType selectedOptionType) {
		this.selectedOptionType = selectedOptionType;
	}
	/**
	 * 清除选中
	 */
	public void clearSelected() {
		// Unchecks the on-screen cell, drops both selection fields and reports (null, false, "")
		// so the listener sees an empty selection.
		if (selectedView != null) {
			selectedView.setChecked(false);
		}
		selectedView = null;
		selectedOptionType = null;
		if (listener != null) {
			listener.onItemClick(null, false,"");
		}
	}
	public void setOnGridItemClickListener(OnGridItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list, as before setData, gives an empty list.
		return typeOptions == null ? 0 : typeOptions.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Each new row gets its own inner grid adapter, kept in the holder so a recycled row only
		// swaps the grid data.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.car_photos_list_item, null);
			holder = new ViewHolder();
			holder.titleTextView = (TextView) convertView
					.findViewById(R.id.list_item_title);
			if (holder.titleTextView != null) {
				holder.titleTextView.setTextColor(context.getResources()
						.getColor(R.color.textcolor_subtitle_night));
			}
			holder.gridView = (GridView) convertView
					.findViewById(R.id.list_item_gridview);
			holder.gridAdapter = new ItemGridAdapter();
			holder.gridView.setAdapter(holder.gridAdapter);
			// Two columns with 8dp gaps both ways.
			holder.gridView.setNumColumns(2);
			holder.gridView.setHorizontalSpacing(DisplayUtils
					.convertDIP2PX(context, 8));
			holder.gridView.setVerticalSpacing(DisplayUtils
					.convertDIP2PX(context, 8));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Assumes setData gave a non-null list, since getCount reported its size.
		CarPhotoOptionType option = typeOptions.get(position);

		if (option != null) {
			// 详解只在车系页展示
			if (option.getName().equals("详解") && !isSerialPage) {
				holder.titleTextView.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.GONE);
			} else {
				holder.titleTextView.setVisibility(View.VISIBLE);
				holder.gridView.setVisibility(View.VISIBLE);
			}
			holder.titleTextView.setText(option.getName());
			holder.gridAdapter.setDatas(option.getSection());
			holder.gridAdapter.notifyDataSetChanged();
			// The group is stored on the grid so the click handler reads the group this grid shows
			// now.
			holder.gridView.setTag(option);
			holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getTag() == null || !(parent.getTag() instanceof CarPhotoOptionType)) {
                        return;
                    }
                    CarPhotoOptionType parentOpton = (CarPhotoOptionType) parent.getTag();

                    List<CarPhotoOptionType> section = parentOpton.getSection();
                    if (section == null) {
                        return;
                    }

                    // Set before the toggle check; on a repeat tap it is reset to null below.
                    selectedOptionType = section.get(position);

                    if (selectedView != null) {
                        selectedView.setChecked(false);
                        // Tapping the cell that is already checked turns the selection off and
                        // reports an empty selection.
                        if (selectedView.equals(view)) {
                            selectedView = null;
                            selectedOptionType = null;
                            if (listener != null) {
                                listener.onItemClick(null, false,"");
                            }
                        } else {
                            selectedView = (CheckableLayout) view;
                            selectedView.setChecked(true);
                            if (listener != null) {
								// E.g. tapping the second cell of the "详解" group sends
								// (section.get(1), true, that option's id); any other group sends
								// (option, false, "").
								if (parentOpton.getName().equals("详解")) {
									listener.onItemClick(selectedOptionType, true, selectedOptionType.getId());
								}else {
									listener.onItemClick(selectedOptionType, false,"");
								}
                            }
                        }
                    } else {
                        selectedView = (CheckableLayout) view;
                        selectedView.setChecked(true);
                        if (listener != null) {
							if (parentOpton.getName().equals("详解")) {
								listener.onItemClick(selectedOptionType, true,selectedOptionType.getId());
							} else {
								listener.onItemClick(selectedOptionType, false,"");
							}
                        }
                    }

                }
            });
		}
		return convertView;
	}

	private class ViewHolder {
		TextView titleTextView;
		GridView gridView;
		ItemGridAdapter gridAdapter;
	}

	private class ItemGridAdapter extends BaseAdapter {

		private List<CarPhotoOptionType> options;

		private void setDatas(List<CarPhotoOptionType> options) {
			this.options = options;
		}

		@Override
		public int getCount() {
			return options == null ? 0 : options.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh cell on each call instead of reusing convertView, so check state
			// comes only from the comparison below.
			CheckableLayout childView = (CheckableLayout) LayoutInflater.from(
					context).inflate(
					R.layout.find_car_other_parameter_layout_item_item, null);
			TextView textView = (TextView) childView
					.findViewById(R.id.parameterNameTv);
			CarPhotoOptionType option = options.get(position);

			if (option != null) {
				// Points selectedView at the newly drawn cell so a later tap unchecks the view
				// that is actually on screen.
				if (option.equals(selectedOptionType)) {
					childView.setChecked(true);
					selectedView = childView;
				}
				textView.setText(option.getName());
			}
			return childView;
		}
	}

	/**
	 * isDetail is true and option_id holds the option id only for choices in the "详解" group; a
	 * cleared selection arrives as (null, false, "").
	 */
	public interface OnGridItemClickListener {
		void onItemClick(CarPhotoOptionType selectedOptionType,
						 boolean isDetail,String option_id);
	}

}
