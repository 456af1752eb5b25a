/*
 * Data holder for one page of the collected green-book video list. The outer object carries code
 * and msg, and data nests one CollectGreenVideoData with paging counters and the
 * CarGreenBookVideoItem records. There is no logic, so absent fields stay at 0 or null.
 */
package cn.com.fentara.android.browser.module.video;

import java.util.List;

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;

/**
 * Reply of the "my collected green-book videos" list: one page of videos.
 */
public class CollectGreenVideo {

    /**
     * Defaults to 0 when absent, so a missing code cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    private CollectGreenVideoData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CollectGreenVideoData getData() {
        return data;
    }

    public void setData(CollectGreenVideoData data) {
        this.data = data;
    }

    /** The page: videos and paging numbers. */
    public static class CollectGreenVideoData {
        /**
         * current, pages, size and total are taken as sent, and nothing checks that current is at
         * most pages, so a caller paging forward must compare current with pages itself.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * Null when the reply has no records; the list length may be below size on the last page.
         */
        private List<CarGreenBookVideoItem> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CarGreenBookVideoItem> getRecords() {
            return records;
        }

        public void setRecords(List<CarGreenBookVideoItem> records) {
            this.records = records;
        }
    }
}
