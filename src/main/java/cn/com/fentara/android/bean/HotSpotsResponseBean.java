package cn.com.fentara.android.bean;

import java.util.List;

/**
 * Response of the article hot-spots endpoint (related hot articles); code 200 is success.
 */
public class HotSpotsResponseBean {
    public int code;
    public String message;
    public List<Data> data;

    public static class Data {
        public String id;
        /** 1 = cms article, 2 = hj article. */
        public int type;
        public String title;
        public String pic;
        public String cmtNum;
        public String author;
    }
}
