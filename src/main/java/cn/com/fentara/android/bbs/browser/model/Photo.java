package cn.com.fentara.android.bbs.browser.model;

import java.io.Serializable;

/**
 * One picture in the photo picker and preview: the path of the original image on the device and
 * whether the user has ticked it. Handed between the picker screens in a Bundle, so it is Serializable.
 */
public class Photo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imagePath;
    private boolean isSelected = false;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** The image path, like ImageItem. */
    @Override
    public String toString() {
        return imagePath;
    }
}
