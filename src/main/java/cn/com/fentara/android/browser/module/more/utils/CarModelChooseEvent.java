package cn.com.fentara.android.browser.module.more.utils;

/**
 * Carries one car brand, series and model choice; every field stays null until set.
 */
public class CarModelChooseEvent {

	public String carBrandId = null;// 车品牌Id
	public String carSeiralsId = null;// 车系要选择的车型车系Id
	public String carModelId = null;// 车型的Id
	public String carModelName = null;// 车型名称
	public String carSeiralsName = null;// 选择车系的名称
	public String carBrandName = null;// 选择车品牌名称

	public CarModelChooseEvent() {
	}

	/** A chosen model (id and name). */
	public CarModelChooseEvent(String carModelId, String carModelName) {
		this.carModelId = carModelId;
		this.carModelName = carModelName;
	}

	/** A chosen model of a series. */
	public CarModelChooseEvent(String carSeiralsId, String carSeiralsName, String carModelId, String carModelName) {
		this.carSeiralsId = carSeiralsId;
		this.carSeiralsName = carSeiralsName;
		this.carModelId = carModelId;
		this.carModelName = carModelName;
	}
}
