package cn.com.fentara.android.browser.model.result;

/**
 * One car model listed under a DataItems serial: its id, name and price text.
 */
public class DataItemsModel {
    private String id;
    private String name;
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "DataItemsModel [id=" + id + ", name=" + name + ", price=" + price + "]";
    }
}
