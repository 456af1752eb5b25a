/*
 * Describes one saved favorite entry: an int type chosen from the five TYPE_ constants, an id, a
 * separate favorateId, and display text such as title, url, kind and price. Setters return this
 * for chaining.
 */
package cn.com.fentara.android.browser.model;

public class Favorate {
    /**
     * The five type codes are the distinct values 0 to 4, and an object built with the no-arg
     * constructor already has type 0, which equals TYPE_SERIES.
     */
    public static final int TYPE_ARTICLE = 4;
    public static final int TYPE_BBS = 2;
    public static final int TYPE_MODEL = 1;
    public static final int TYPE_POSTS = 3;
    public static final int TYPE_SERIES = 0;
    private String favorateId, id;
    private String kind, title, url, price;
    private int type;

    public Favorate() {

    }

    /**
     * Sets only type, id and title; favorateId, kind, url and price stay null until their setters
     * run.
     */
    public Favorate(int type, String id, String title) {
        super();
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public String getFavorateId() {
        return favorateId;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Favorate setFavorateId(String favorateId) {
        this.favorateId = favorateId;
        return this;
    }

    public Favorate setId(String id) {
        this.id = id;
        return this;
    }

    public Favorate setKind(String kind) {
        this.kind = kind;
        return this;
    }

    public Favorate setPrice(String price) {
        this.price = price;
        return this;
    }

    public Favorate setTitle(String title) {
        this.title = title;
        return this;
    }

    public Favorate setType(int type) {
        this.type = type;
        return this;
    }

    public Favorate setUrl(String url) {
        this.url = url;
        return this;
    }

}
