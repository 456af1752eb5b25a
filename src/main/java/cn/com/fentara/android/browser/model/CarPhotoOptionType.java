/*
 * Parses a two-level photo category tree from JSON: parseJSONArray builds each top-level type, and
 * parseSections attaches its children, each child holding a reference back to its parent. A
 * top-level type with no children gets a single child "全部" that reuses the parent's id. isMainType
 * recognises such a child by comparing its id with its parent's.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarPhotoOptionType implements Serializable{
	/** 理论上有一级分类和二级分类，用这个关联一下父类*/
	private CarPhotoOptionType parent;
	/** 分类id*/
	private String id;
	/** 分类名字*/
	private String name;
	/** 分类数量*/
	private String count;
	/** 下一级分类*/
	private List<CarPhotoOptionType> section;

	public CarPhotoOptionType(String id, String name){
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<CarPhotoOptionType> getSection() {
		return section;
	}
	public void setSection(List<CarPhotoOptionType> section) {
		this.section = section;
	}

	/** 这个分类，是否为主目录*/
	public static boolean isMainType(CarPhotoOptionType type){
		// Null has no parent, so it is never a main type.
		if(type == null){
			return false;
		}
		if(type.getParent() != null && type.getParent().getId() != null && type.getParent().getId().equals(type.getId())){
			return true;
		} else {
			return false;
		}
	}

	public CarPhotoOptionType getParent() {
		return parent;
	}
	public void setParent(CarPhotoOptionType parent) {
		this.parent = parent;
	}

	/**
	 * 解析分类的JSONObjectArray
	 * @param array
	 * @return
	 */
	public static List<CarPhotoOptionType> parseJSONArray(JSONArray array){
		List<CarPhotoOptionType> list = new ArrayList<CarPhotoOptionType>();
		if(array != null ) {
			for(int i=0; i<array.length(); i++){
				JSONObject obj = array.optJSONObject(i);
				if(obj != null){
					CarPhotoOptionType newOptionType = new CarPhotoOptionType(obj.optString("id"), obj.optString("name"));
					// A missing count is stored as ""; children built in parseSections get no
					// count and no sections of their own.
					newOptionType.setCount(obj.has("count") ? obj.optString("count") : "");
					newOptionType.setSection(parseSections(newOptionType, obj.optJSONArray("section")));
					list.add(newOptionType);
				}
			}
		}
		return list;
	}

	/**
	 * 解析二级分类，并且与一级分类关联
	 * @param parent
	 * @param sections
	 * @return
	 */
	private static List<CarPhotoOptionType> parseSections(CarPhotoOptionType parent, JSONArray sections){
		List<CarPhotoOptionType> list = new ArrayList<CarPhotoOptionType>();
		if(sections == null || sections.length() == 0){
			// This child carries the parent's id, so isMainType returns true for it.
			CarPhotoOptionType defalutAll = new CarPhotoOptionType(parent.getId(), "全部");
			defalutAll.setParent(parent);
			list.add(defalutAll);
		} else {
			for(int i=0; i<sections.length(); i++){
				JSONObject obj = sections.optJSONObject(i);
				if(obj != null){
					CarPhotoOptionType newSection = new CarPhotoOptionType(obj.optString("id"), obj.optString("name"));
					newSection.setParent(parent);
					list.add(newSection);
				}
			}
		}
		return list;
	}
	
	
	/**
	 * 判断两个分类的指向是否相同
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof CarPhotoOptionType){
			if(id == null){
				return false;
			}
			CarPhotoOptionType cModel = (CarPhotoOptionType)o;
			// Only types that both have a parent can be equal, so top-level types from
			// parseJSONArray never equal another type here; two children match when their ids and
			// their parents' ids both match.
			if(parent == null || parent.id == null || cModel.parent == null){
				return false;
			}
			return id.equals(cModel.id) && parent.id.equals(cModel.parent.id);
		}
		return super.equals(o);
	}
	
}
