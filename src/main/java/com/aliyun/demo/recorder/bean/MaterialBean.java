/*
 * Holds one page of materials and its paging counters as getter/setter beans, and the page owns a
 * list of ResultListBean items. Both classes implement Serializable so a page can be passed whole,
 * list elements included.
 */
package com.aliyun.demo.recorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recording materials (templates / background videos) from the material list.
 */
public class MaterialBean implements Serializable {

    /**
     * pageNo, pageSize and total are stored as set; nothing here checks them against the size of
     * resultList.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    /**
     * Stored and returned as the same reference, and null until set.
     */
    private List<ResultListBean> resultList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /** One material: title, cover, video url, duration (s) and how many users used it. */
    public static class ResultListBean implements Serializable {

        private int id;
        private String title;
        private String coverUrl;
        /**
         * getMateriaUrl and setMateriaUrl follow this exact field name; keep all three in step if
         * one is renamed.
         */
        private String materiaUrl;
        /**
         * Whole seconds as an int, unlike the millisecond lengths in AlivcRecordInputParam;
         * multiply by 1000 before comparing, so 15 s becomes 15000 ms.
         */
        private int duration;
        private int userNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getMateriaUrl() {
            return materiaUrl;
        }

        public void setMateriaUrl(String materiaUrl) {
            this.materiaUrl = materiaUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

    }
}
