/*
 * Holds a photo category's name, id and picture total as a serializable bean whose setters return
 * this for chaining; serialVersionUID fixes the stream version.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class CarPhotosSort implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String id;
	private int total;
	
	
	public String getName() {
		return name;
	}
	public CarPhotosSort setName(String name) {
		this.name = name;
		return this;
	}
	public String getId() {
		return id;
	}
	public CarPhotosSort setId(String id) {
		this.id = id;
		return this;
	}
	public int getTotal() {
		return total;
	}
	public CarPhotosSort setTotal(int total) {
		this.total = total;
		return this;
	}
	
	
}
