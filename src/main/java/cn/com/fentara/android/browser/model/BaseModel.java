package cn.com.fentara.android.browser.model;

import java.io.Serializable;

/**
 * Common base of the app's data models: models are passed through Intents and kept in caches, so
 * every one of them is Serializable.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
