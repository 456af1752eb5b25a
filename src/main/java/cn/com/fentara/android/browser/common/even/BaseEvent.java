/*
 * Serializable base event whose public int type defaults to zero until a subclass sets it.
 */
package cn.com.fentara.android.browser.common.even;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    public int type = 0;
}
