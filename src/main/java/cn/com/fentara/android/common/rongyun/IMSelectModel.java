package cn.com.fentara.android.common.rongyun;

import java.io.Serializable;

/**
 * A car model picked for the preferred-model form of a salesperson chat (one row of
 * Urls.IM_CHOOSE_MODEL); passed between screens as the "select_model" extra.
 */
public class IMSelectModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String price;
    private String serialId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
