/*
 * One product entry, held as public fields with matching getters and setters, so either route sees
 * the same state. No method computes anything: prices, flags and lists are stored exactly as
 * given. A ProductListView carries a list of these for one page.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product of the online product library list. Field names are the JSON keys.
 */
public class ProductItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a plain int with no named constants, so its allowed values are not fixed here.
     */
    public int hotNew;

    public int getHotNew() {
        return hotNew;
    }

    public void setHotNew(int hotNew) {
        this.hotNew = hotNew;
    }

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String idxPic;

    public String getIdxPic() {
        return idxPic;
    }

    public void setIdxPic(String idxPic) {
        this.idxPic = idxPic;
    }

    /**
     * Null until set; the list passed in is stored as the same reference, not copied.
     */
    public List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Stored apart from price; this class does not decide when to show this message instead of the
     * price.
     */
    public String noPriceMsg;

    public String getNoPriceMsg() {
        return noPriceMsg;
    }

    public void setNoPriceMsg(String noPriceMsg) {
        this.noPriceMsg = noPriceMsg;
    }

    /**
     * A double defaulting to 0.0, so a missing price cannot be told apart from a price of zero.
     */
    public double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String shortName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean ultrabook;

    public boolean isUltrabook() {
        return ultrabook;
    }

    public void setUltrabook(boolean ultrabook) {
        this.ultrabook = ultrabook;
    }

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
