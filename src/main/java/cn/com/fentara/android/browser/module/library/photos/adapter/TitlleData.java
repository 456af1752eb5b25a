package cn.com.fentara.android.browser.module.library.photos.adapter;

/**
 * Section title row of the photo type list: a model's name and its sale status (-1 = 停售).
 */
public class TitlleData {

    private String name;
    private int status;

    public TitlleData(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
