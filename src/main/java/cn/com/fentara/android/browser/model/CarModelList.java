/*
 * Groups a year string with a list of ModelsBean entries, each holding a model's id, title, year
 * and int sell status. Every field is read and written through plain accessors that do no
 * validation.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The models of a serial for the model chooser. Field names are the JSON keys.
 */
public class CarModelList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * CarModelJCList.ModelsBean has the same fields but is a distinct type, so lists built for one
     * class cannot be passed where the other is expected.
     */
    public List<CarModelList.ModelsBean> models;
    public String year;

    public List<CarModelList.ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<CarModelList.ModelsBean> models) {
        this.models = models;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class ModelsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * As an int it defaults to 0 when not set; no code in this class interprets the codes.
         */
        private int sellStatus;

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stored per model alongside the outer year field; setting one does not touch the other.
         */
        private String year;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

}
