package cn.com.fentara.android.browser.module.autobbs.choice;

import java.io.Serializable;

/**
 * A category of the forum's choice page: id, name and the address of its content.
 */
public class CategoryModel implements Serializable {

    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** Builds a CategoryModel field by field (the JSON parser's way). */
    public static class Builder {
        private final CategoryModel model = new CategoryModel();

        public Builder setId(int id) {
            model.id = id;
            return this;
        }

        public Builder setName(String name) {
            model.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            model.url = url;
            return this;
        }

        public CategoryModel getModel() {
            return model;
        }
    }
}
