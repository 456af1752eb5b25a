package cn.com.fentara.android.browser.module.search;

import java.io.Serializable;

/**
 * One guessed search word (a series or a keyword) of the search hint: its id and the name shown.
 */
public class SearchGuessItemModel implements Serializable {

    private String id;
    private String name;

    public SearchGuessItemModel() {
    }

    public SearchGuessItemModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
}
