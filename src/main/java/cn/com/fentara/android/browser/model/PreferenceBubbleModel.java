/*
 * Holds the drawing values for one bubble as public fields, each paired with a getter and setter.
 * Direct field access and the accessors read and write the same state. No method derives or
 * validates a value, so whoever draws the bubble must handle empty or out-of-range input.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A bubble on the car preference screen: its label, size and position. Field names are the JSON
 * keys.
 */
public class PreferenceBubbleModel implements Serializable {
    /**
     * Fixed at 1; changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Colours are kept as raw strings; parsing them, and handling a null or malformed value, falls
     * to the code that draws the bubble.
     */
    public String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String endColor;

    public String getEndColor() {
        return endColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public String preferenceTitle;

    public String getPreferenceTitle() {
        return preferenceTitle;
    }

    public void setPreferenceTitle(String preferenceTitle) {
        this.preferenceTitle = preferenceTitle;
    }

    /**
     * Accepts any float, including zero or a negative value; nothing here clamps the size.
     */
    public float radius;

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * A mutable selection flag that defaults to false until set.
     */
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String startColor;

    public String getStartColor() {
        return startColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public float textSize;

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * An untyped int; this class defines no constants for its allowed values.
     */
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Any float is stored; the class does not say which coordinate system x and y belong to.
     */
    public float x;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float y;

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
