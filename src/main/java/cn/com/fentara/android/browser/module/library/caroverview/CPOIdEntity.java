/*
 * Holds a JSON reply with a total count and a list of entries, each carrying only an integer id.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CPOIdEntity {

    @JSONField(name = "total")
    public Integer total;
    @JSONField(name = "data")
    public List<DataDTO> data;

    public static class DataDTO {
        @JSONField(name = "id")
        public Integer id;
    }
}
