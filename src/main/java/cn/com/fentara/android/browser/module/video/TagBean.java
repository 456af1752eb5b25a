package cn.com.fentara.android.browser.module.video;

/**
 * One video tag (first or second level of {@link VideoTagsBeans}): id and name.
 */
public class TagBean {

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
