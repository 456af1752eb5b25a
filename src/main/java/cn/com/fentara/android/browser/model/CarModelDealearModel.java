package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The dealers quoting a model. Field names are the JSON keys.
 */
public class CarModelDealearModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<CarSerialDealer> dealers;

    public List<CarSerialDealer> getDealers() {
        return dealers;
    }

    public void setDealers(List<CarSerialDealer> dealers) {
        this.dealers = dealers;
    }
}
