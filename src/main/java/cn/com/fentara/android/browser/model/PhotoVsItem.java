/*
 * Holds one photo type for a comparison: its name and ID, two model names, the list of photo pairs
 * and a total count, each with plain accessors.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A photo type of the picture comparison, with its photos. Field names are the JSON keys.
 */
public class PhotoVsItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String modelName1;

    public String getModelName1() {
        return modelName1;
    }

    public void setModelName1(String modelName1) {
        this.modelName1 = modelName1;
    }

    public String modelName2;

    public String getModelName2() {
        return modelName2;
    }

    public void setModelName2(String modelName2) {
        this.modelName2 = modelName2;
    }

    public List<PhotosItemUrl> photos;

    public List<PhotosItemUrl> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosItemUrl> photos) {
        this.photos = photos;
    }

    public String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * total is stored separately from photos, and nothing keeps it equal to photos.size(), so a
     * list of 3 pairs can carry a total of 10.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * typeId and total are private, so other code reaches them only through their accessors.
     */
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
