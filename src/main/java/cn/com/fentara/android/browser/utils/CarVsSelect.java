/*
 * A serializable, Gson-mapped entry for a car model in a comparison selection, carrying model and
 * serial ids, price, name, photo, sale state and a source tag. Selection is kept in two flags: one
 * for entries reached from the "carScene" source and one for everything else. The source comes
 * either from the from field or from an argument. Equality and hashing use the model id alone, so
 * collections treat entries with the same model id as one.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarVsSelect implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key "id" fills the model id, and "deleted" below fills isdelete.
     */
    @SerializedName("id")
    private String carModelId;
    private String carSerialId;
    private String price = "";
    private int state;
    private String carSerialName = "";
    private boolean newPower;
    @SerializedName("deleted")
    private boolean isdelete;
    /**
     * Two independent selected flags; which one a call reads or writes depends on whether the
     * source is "carScene".
     */
    private boolean selectedFromScene;
    private boolean selected;
    private String name = "";
    private String title;
    private String photo;
    private String from;

    public CarVsSelect() {
    }

    public CarVsSelect(String carSerialId, String carModelId) {
        this.carSerialId = carSerialId;
        this.carModelId = carModelId;

    }

    public String getFrom() {
        return from;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public CarVsSelect setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getName() {
        return name;
    }

    public CarVsSelect setName(String name) {
        this.name = name;
        return this;
    }

    public int getState() {
        return state;
    }

    public CarVsSelect setState(int state) {
        this.state = state;
        return this;
    }

    /** The sale state as the model lists send it (a number string); anything else gives 0. */
    public CarVsSelect setState(String state) {
        int value = 0;
        try {
            // Parses the trimmed text: " 2 " gives 2, while null or "abc" gives 0.
            value = state == null ? 0 : Integer.parseInt(state.trim());
        } catch (NumberFormatException ignored) {
        }
        return setState(value);
    }

    public boolean isNewPower() {
        return newPower;
    }

    public CarVsSelect setNewPower(boolean newPower) {
        this.newPower = newPower;
        return this;
    }

    public boolean isFromScene() {
        // True only when from is exactly "carScene"; a null from gives false.
        return TextUtils.equals(from, "carScene");
    }

    public boolean isSelectedFromScene() {
        return selectedFromScene;
    }

    public CarVsSelect setSelectedFromScene(boolean selectedFromScene) {
        this.selectedFromScene = selectedFromScene;
        return this;
    }

    /**
     * 按跳入类型返回选中状态
     */
    public boolean isSelected(String fromType) {
        // Reads the scene flag when fromType is "carScene" and the plain flag otherwise, whatever
        // this entry's own from value is.
        return TextUtils.equals(fromType, "carScene") ? selectedFromScene : selected;
    }

    public boolean isSelected() {
        // Always returns the plain flag, even for entries whose from is "carScene"; use
        // isSelected(String) to read the scene flag.
        return selected;
    }

    public String getPrice() {
        return price;
    }

    public CarVsSelect setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getCarSerialName() {
        return carSerialName;
    }

    public CarVsSelect setCarSerialName(String carSerialName) {
        this.carSerialName = carSerialName;
        return this;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public CarVsSelect setCarModelId(String carModelId) {
        this.carModelId = carModelId;
        return this;
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    public CarVsSelect setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CarVsSelect setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public CarVsSelect setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    /**
     * 按跳入类型设置选中状态
     *
     * @param selected
     * @param fromType 跳入类型
     * @return
     */
    public CarVsSelect setSelected(boolean selected, String fromType) {
        if (TextUtils.equals(fromType, "carScene")) {
            this.selectedFromScene = selected;
        } else {
            this.selected = selected;
        }
        return this;
    }

    public CarVsSelect setSelected(boolean selected) {
        // Picks the flag from this entry's own from value, so from must be set before selecting.
        if (TextUtils.equals(from, "carScene")) {
            this.selectedFromScene = selected;
        } else {
            this.selected = selected;
        }
        return this;
    }

    public boolean getIsdelete() {
        return isdelete;
    }

    public CarVsSelect setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal whenever they share a non-null model id, whatever their other
        // fields hold; anything that is not a CarVsSelect falls back to identity and so is
        // unequal.
        if (obj != null && obj instanceof CarVsSelect) {
            CarVsSelect vsSelect = (CarVsSelect) obj;
            return this.carModelId != null && this.carModelId.equals(vsSelect.getCarModelId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the model id, matching equals; a null id hashes to 0.
        return carModelId == null ? 0 : carModelId.hashCode();
    }

}
