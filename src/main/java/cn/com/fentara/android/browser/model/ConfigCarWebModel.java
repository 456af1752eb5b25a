/*
 * Pairs a series group id with a web URL. equals compares a String argument against sgId and
 * defers to the parent's equals for anything else.
 */
package cn.com.fentara.android.browser.model;

import java.util.Objects;

public class ConfigCarWebModel extends BaseModel{
    public String sgId = "";
    public String url = "";

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof String){
            return Objects.equals(sgId, obj);
        }else {
            return super.equals(obj);
        }
    }
}
