package cn.com.fentara.android.browser.module.intelligentcar;

import java.io.Serializable;

/**
 * A model on sale in an assistant answer (parsed with Gson as part of AssistantCarItemModel); its id
 * is what the parameter and comparison pages take.
 */
public class SaleModel implements Serializable {

    private int id;
    private String name;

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
}
