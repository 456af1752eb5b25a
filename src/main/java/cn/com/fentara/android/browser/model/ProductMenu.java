/*
 * Forms a tree: each menu holds a list of child menus of the same type, so a whole menu hierarchy
 * nests inside one root. All fields except alias are public and can be set directly or through the
 * setters.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A menu entry of the online product library, with its children. Field names are the JSON keys.
 */
public class ProductMenu implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null at a leaf unless an empty list is set, so a walk over the tree must check for both null
     * and empty.
     */
    public List<ProductMenu> children;

    public List<ProductMenu> getChildren() {
        return children;
    }

    public void setChildren(List<ProductMenu> children) {
        this.children = children;
    }

    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Renaming this field changes the key it binds to, so the spelling must stay as it is.
     */
    public String tittle;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Private, unlike the other fields, so it can only be reached through its getter and setter.
     */
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
