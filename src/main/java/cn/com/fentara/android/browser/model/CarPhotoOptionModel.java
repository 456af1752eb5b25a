/*
 * Turns JSON arrays or Model lists into options for a sectioned picker of models, each option with
 * an id, a name and a photo count. Every parser runs parseSectionAndItem to split the name into a
 * section header and an item label. parseJSONArray and parseList also add up the counts and put a
 * total entry with no id at the front. isSerialOption reports true for that id-less entry, and
 * equals treats id-less options as equal to each other.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarPhotoOptionModel extends SectionListItem implements Serializable {

	/** 车款id*/
	private String id;
	/** 车款名字*/
	private String name;
	/** 图片数量*/
	private String count;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 这个对象，是否是serial信息
	 * @param option
	 * @return
	 */
	public static boolean isSerialOption(CarPhotoOptionModel option){
		// True for null and for any option without an id, such as the total entry the parsers put
		// first.
		if(option == null || TextUtils.isEmpty(option.getId())){
			return true;
		}
		return false;
	}

	
	public static List<CarPhotoOptionModel> parseJSONArray(JSONArray array){
		List<CarPhotoOptionModel> list = new ArrayList<CarPhotoOptionModel>();
		int totalCount = 0;
		if(array != null){
			for(int i=0; i<array.length(); i++){
				JSONObject obj = array.optJSONObject(i);
				// A null result is skipped, but a parsed option needs a non-null name for
				// parseSectionAndItem, and a non-numeric count throws NumberFormatException from
				// Integer.valueOf.
				CarPhotoOptionModel carPhotoSort = Json4Object.fromJson(obj, CarPhotoOptionModel.class);
				if(carPhotoSort != null){
					if(!TextUtils.isEmpty(carPhotoSort.getCount())){
						totalCount += Integer.valueOf(carPhotoSort.getCount());
					}
					parseSectionAndItem(carPhotoSort);
					list.add(carPhotoSort);
				}
			}
		}
		// The total entry: options with counts "12" and "30" give the label "全部车型 (42张)". It is
		// inserted at index 0 after the loop, so it leads the list even when the input is null or
		// empty, where the total is 0.
		CarPhotoOptionModel pOptionModel = new CarPhotoOptionModel();
		pOptionModel.setName("全部车型");
		pOptionModel.setSection("");
		pOptionModel.setCount("" + totalCount);
		pOptionModel.setItem("全部车型 (" + totalCount + "张)");
		list.add(0, pOptionModel);
		return list;
	}

	/**
	 * Same as parseJSONArray for already parsed models: a leading "全部车型" total entry, then one
	 * option per model. A non-numeric count throws NumberFormatException.
	 */
	public static List<CarPhotoOptionModel> parseList(List<Model> models){
		List<CarPhotoOptionModel> list = new ArrayList<CarPhotoOptionModel>();
		int totalCount = 0;
		if(models != null){
			for(Model model : models){
				if(model == null || model.getName() == null){
					continue;
				}
				CarPhotoOptionModel carPhotoSort = new CarPhotoOptionModel();
				carPhotoSort.setId(model.getId());
				carPhotoSort.setName(model.getName());
				carPhotoSort.setCount(model.getCount());
				if(!TextUtils.isEmpty(carPhotoSort.getCount())){
					totalCount += Integer.valueOf(carPhotoSort.getCount());
				}
				parseSectionAndItem(carPhotoSort);
				list.add(carPhotoSort);
			}
		}
		CarPhotoOptionModel pOptionModel = new CarPhotoOptionModel();
		pOptionModel.setName("全部车型");
		pOptionModel.setSection("");
		pOptionModel.setCount("" + totalCount);
		pOptionModel.setItem("全部车型 (" + totalCount + "张)");
		list.add(0, pOptionModel);
		return list;
	}

	//解析用于下拉列表的年款
	public static ArrayList<CarPhotoOptionModel> parseYearArray(JSONArray array){
		// Parses the same way as parseJSONArray, but the list holds only the parsed options, with
		// no total entry in front.
		ArrayList<CarPhotoOptionModel> list = new ArrayList<CarPhotoOptionModel>();
		int totalCount = 0;
		if(array != null){
			for(int i=0; i<array.length(); i++){
				JSONObject obj = array.optJSONObject(i);
				CarPhotoOptionModel carPhotoSort = Json4Object.fromJson(obj, CarPhotoOptionModel.class);
				if(carPhotoSort != null){
					if(!TextUtils.isEmpty(carPhotoSort.getCount())){
						totalCount += Integer.valueOf(carPhotoSort.getCount());
					}
					parseSectionAndItem(carPhotoSort);
					list.add(carPhotoSort);
				}
			}
		}
		return list;
	}
	
	
	private static void parseSectionAndItem(CarPhotoOptionModel carPhotoSort){
		// The section is the name up to and including the first "款": the name "2020款 1.5T 豪华型"
		// with count "12" gives section "2020款" and item "1.5T 豪华型 (12张)". A name without "款" gets
		// an empty section and an item equal to the trimmed name.
		if(carPhotoSort.getName().indexOf("款") != -1){
			carPhotoSort.setSection(carPhotoSort.getName().substring(0, carPhotoSort.getName().indexOf("款") + 1));
		} else {
			carPhotoSort.setSection("");
		}
		if(TextUtils.isEmpty(carPhotoSort.getCount())){
			carPhotoSort.setItem(carPhotoSort.getName().replace(carPhotoSort.getSection(), "").trim());
		} else {
			carPhotoSort.setItem(carPhotoSort.getName().replace(carPhotoSort.getSection(), "").trim() + " (" + carPhotoSort.getCount() + "张)");
		}
	}
	
	@Override
	public boolean equals(Object o) {
		if(id == null){
			if(o instanceof CarPhotoOptionModel){
				if(o == null || TextUtils.isEmpty(((CarPhotoOptionModel)o).getId())){
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		if(o instanceof CarPhotoOptionModel){
			CarPhotoOptionModel oModel = (CarPhotoOptionModel)o;
			return this.id.equals(oModel.getId());
		} 
		return super.equals(o);
	}
	
}
