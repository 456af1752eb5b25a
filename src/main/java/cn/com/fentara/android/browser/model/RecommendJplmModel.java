package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data model filled from the server JSON (field names are the JSON keys) and passed between
 * screens, hence Serializable.
 */
public class RecommendJplmModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
