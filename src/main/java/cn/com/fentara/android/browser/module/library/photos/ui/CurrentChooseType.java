/*
 * Holds the photo library filter as nine nullable strings behind plain getters and setters. Both
 * equals and hashCode read the same nine fields, so two filters that compare equal also hash
 * alike. That lets a caller store a copy and later check whether the user changed anything, or use
 * a filter as a map key.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The photo library's current filter: series, model ("0" = every model), photo type, and the
 * interior and exterior colour. It travels between CarAtlasActivity and ChooseColorTypeActivity
 * under the extra "CurrentChooseType"; two filters are equal when all their fields are.
 */
public class CurrentChooseType implements Serializable {

    /**
     * Fixed so that a filter serialized into an Intent extra reads back under the same class
     * identity, as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String serialId;
    private String serialName;
    private String modelId;
    private String modelName;
    private String type;
    private String innerColorId;
    private String innerColorName;
    private String outColorId;
    private String outColorName;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInnerColorId() {
        return innerColorId;
    }

    public void setInnerColorId(String innerColorId) {
        this.innerColorId = innerColorId;
    }

    public String getInnerColorName() {
        return innerColorName;
    }

    public void setInnerColorName(String innerColorName) {
        this.innerColorName = innerColorName;
    }

    public String getOutColorId() {
        return outColorId;
    }

    public void setOutColorId(String outColorId) {
        this.outColorId = outColorId;
    }

    public String getOutColorName() {
        return outColorName;
    }

    public void setOutColorName(String outColorName) {
        this.outColorName = outColorName;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance: equal without comparing fields.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false here. It is true for
        // subclass instances, which are then compared field by field.
        if (!(o instanceof CurrentChooseType)) return false;
        CurrentChooseType that = (CurrentChooseType) o;
        // TextUtils.equals counts two nulls as equal, but null and "" as different. A filter whose
        // outColorId is null is therefore not equal to one whose outColorId is "".
        return TextUtils.equals(serialId, that.serialId)
                && TextUtils.equals(serialName, that.serialName)
                && TextUtils.equals(modelId, that.modelId)
                && TextUtils.equals(modelName, that.modelName)
                && TextUtils.equals(type, that.type)
                && TextUtils.equals(innerColorId, that.innerColorId)
                && TextUtils.equals(innerColorName, that.innerColorName)
                && TextUtils.equals(outColorId, that.outColorId)
                && TextUtils.equals(outColorName, that.outColorName);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the same nine fields in a fixed order and uses 0 for a null
        // element, which keeps it consistent with equals.
        return java.util.Arrays.hashCode(new Object[]{serialId, serialName, modelId, modelName, type,
                innerColorId, innerColorName, outColorId, outColorName});
    }
}
