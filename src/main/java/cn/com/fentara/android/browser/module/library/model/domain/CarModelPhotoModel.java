package cn.com.fentara.android.browser.module.library.model.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Tile of the model page's photo strip: a photo (type 10, with its url), the "more" tile (20) or
 * the empty placeholder (30), see CarModelFImageAdapter.
 */
public class CarModelPhotoModel implements MultiItemEntity {

    public String url;
    private final int itemType;

    public CarModelPhotoModel(String url, int itemType) {
        this.url = url;
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
