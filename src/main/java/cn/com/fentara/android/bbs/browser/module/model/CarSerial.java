/*
 * Holds one series as a flat record: the fields of a CarSerials series entry, plus the
 * manufacturer's name in groupName. It is Serializable with a fixed serialVersionUID and has no
 * logic.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A series in the forum's series chooser, with the manufacturer it is grouped under.
 */
public class CarSerial implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String photo;
    private String baipic;
    private String priceRange;
    /**
     * The name of the group the series sits under. CarSerials keeps this name one level up, in
     * ManufacturersBean.
     */
    private String groupName;
    /**
     * isNew as it stands; 0 when unset.
     */
    private int isNew;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBaipic() {
        return baipic;
    }

    public void setBaipic(String baipic) {
        this.baipic = baipic;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
