/*
 * Response wrapper whose data holds one forum activity with its ids, name, summary, end time and
 * link; the bean is Serializable so it can be passed between screens.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class BBSActivityResult extends BaseModel {

    public BBSActivityBean data;

    public static class BBSActivityBean implements Serializable {

        public String id;

        public String tid;

        public String name;

        public String summary;

        public long endTime;

        public String url;
    }
}
