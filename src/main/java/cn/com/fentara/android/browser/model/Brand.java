/*
 * Holds one brand entry as public fields with matching accessors. Because the fields are public,
 * callers may read or write them directly without going through the setters.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A brand of the online library. Field names are the JSON keys.
 */
public class Brand implements Serializable {
    /**
     * Fixing this number keeps serialized brands loadable as long as later class changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String letter;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean tuiJian;

    public boolean isTuiJian() {
        return tuiJian;
    }

    public void setTuiJian(boolean tuiJian) {
        this.tuiJian = tuiJian;
    }
}
