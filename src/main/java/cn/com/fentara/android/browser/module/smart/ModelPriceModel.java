/*
 * Holds the model prices of one series as a list of titled sections, each with its models. Model
 * extends SectionListItem so the models can be grouped under their section title. The getters and
 * setters carry the data as given, with two null fallbacks: a section with no model list reports
 * an empty one, and a model with no description reports a fixed guide-price label.
 */
package cn.com.fentara.android.browser.module.smart;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Assistant answer "price of every model of a series" (parsed from answer): sections (e.g. by
 * engine) each holding models with guide price (referprice) and lowest dealer price. Models are
 * section-list items so the pinned-header list can group them by section title.
 */
public class ModelPriceModel implements Serializable {

    /**
     * Stays null until set; unlike getModels, getSections has no fallback for null.
     */
    private ArrayList<ModelPriceSection> sections;

    public ArrayList<ModelPriceSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<ModelPriceSection> sections) {
        this.sections = sections;
    }

    public static class ModelPriceSection implements Serializable {
        private String title;
        private ArrayList<Model> models;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<Model> getModels() {
            // A new empty list is returned on each call while the field is null, so anything added
            // to it is not kept in the section.
            return models == null ? new ArrayList<Model>() : models;
        }

        public void setModels(ArrayList<Model> models) {
            this.models = models;
        }
    }

    public static class Model extends SectionListItem {
        private String modelId;
        private String modelName;
        private String dealerPrice;
        /**
         * Guide price, kept as the string that was set; it is not parsed.
         */
        private String referprice;
        private String des;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(String dealerPrice) {
            this.dealerPrice = dealerPrice;
        }

        public String getReferprice() {
            return referprice;
        }

        public void setReferprice(String referprice) {
            this.referprice = referprice;
        }

        public String getDes() {
            // Only null falls back to the fixed label; an empty string is returned as it is.
            return des == null ? "厂商指导价" : des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
