/*
 * Holds one hot-sale entry as five plain string fields behind getters and setters. Nothing is
 * validated or parsed, so any field stays null until its setter is called.
 */
package cn.com.fentara.android.browser.model;

public class HotSaleData {

    /**
     * Price is kept as a string, so no numeric format or range is enforced here.
     */
    private String price;
    private String serialGroupId;
    private String serialGroupName;
    private String photo;

    private String type;

    @Override
    public String toString() {
        // Null fields print as the text null, because string concatenation converts them instead
        // of throwing.
        return "HotSaleData [price=" + price + ", serialGroupId="
                + serialGroupId + ", serialGroupName=" + serialGroupName
                + ", photo=" + photo + ", type=" + type + "]";
    }

    public String getPrice() {
        return price;
    }

    public String getSerialGroupId() {
        return serialGroupId;
    }

    public String getSerialGroupName() {
        return serialGroupName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSerialGroupId(String serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public void setSerialGroupName(String serialGroupName) {
        this.serialGroupName = serialGroupName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
