/*
 * Maps a car parameter overview JSON reply onto public fields, using fastjson JSONField names, so
 * each annotation name must match the server key exactly. The root holds a Payment block and eight
 * parameter modules. Each module has a name and a list of ParDataDTO rows, every module but the
 * main one also has video entries, and three add a title. Each row links to the models it applies
 * to both by an id list and by nested ModelsDTO objects, and it adds two unannotated fields for
 * display state.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Objects;

public class CarParameterOverEntity {

    /**
     * Being a primitive with a false initializer, isZn stays false when the reply lacks the key,
     * rather than becoming null.
     */
    @JSONField(name = "isZn")
    public boolean isZn = false;
    @JSONField(name = "payment")
    public Payment payment;
    @JSONField(name = "mainParModule")
    public MainParModuleDTO mainParModule;
    @JSONField(name = "baseParModule")
    public BaseParModuleDTO baseParModule;
    @JSONField(name = "znzcParModule")
    public ZnzcParModuleDTO znzcParModule;
    @JSONField(name = "zngnParModule")
    public ZngnParModuleDTO zngnParModule;
    @JSONField(name = "znyjParModule")
    public ZnyjParModuleDTO znyjParModule;
    @JSONField(name = "dongliParModule")
    public DongliParModuleDTO dongliParModule;
    @JSONField(name = "outerParModule")
    public OuterParModuleDTO outerParModule;
    @JSONField(name = "innerParModule")
    public InnerParModuleDTO innerParModule;

    /**
     * One model entry inside a row; price is a boxed Double, so a missing price stays null instead
     * of 0.
     */
    public static class ModelsDTO {
        @JSONField(name = "id")
        public Integer id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "price")
        public Double price;

    }

    /**
     * This is the only module without a videoList field, so a videoList key under it is not bound.
     */
    public static class MainParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;

    }

    public static class BaseParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;

    }

    /**
     * This is one of three modules that carry a title alongside name, rows and videos.
     */
    public static class ZnzcParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;
        @JSONField(name = "title")
        public String title;

    }

    public static class ZngnParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;
        @JSONField(name = "title")
        public String title;

    }

    public static class ZnyjParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;
        @JSONField(name = "title")
        public String title;

    }

    public static class DongliParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;

    }

    public static class OuterParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;

    }

    public static class InnerParModuleDTO {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parData")
        public List<ParDataDTO> parData;
        @JSONField(name = "videoList")
        public List<VideoListDTO> videoList;
    }

    /**
     * One parameter row: a title and value, plus an amount and the models it covers, given both as
     * raw ids and as full model objects.
     */
    public static class ParDataDTO {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "amount")
        public Integer amount;
        @JSONField(name = "modelIds")
        public List<Integer> modelIds;
        @JSONField(name = "models")
        public List<ModelsDTO> models;
        /**
         * These two fields have no JSONField annotation; they start as false and null and serve as
         * per-row state beside the parsed data.
         */
        public boolean isShowM = false;
        public String clickTitle;

        /**
         * Equality covers isShowM and the five parsed fields but leaves out clickTitle, so rows
         * differing only in clickTitle count as equal. The lists compare element by element, and
         * ModelsDTO entries use Object equality because that class does not override equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ParDataDTO that = (ParDataDTO) o;
            return isShowM == that.isShowM &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(value, that.value) &&
                    Objects.equals(amount, that.amount) &&
                    Objects.equals(modelIds, that.modelIds) &&
                    Objects.equals(models, that.models);
        }

        /**
         * Hashes exactly the fields that equals compares, so equal rows hash alike; add or remove
         * fields in both methods together.
         */
        @Override
        public int hashCode() {
            return Objects.hash(isShowM, title, value, amount, modelIds, models);
        }
    }

    /**
     * One video entry attached to a module: its title, its url, a photo string and an integer id.
     */
    public static class VideoListDTO {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "photo")
        public String photo;
        @JSONField(name = "id")
        public Integer id;
    }

    /**
     * Payment has no JSONField annotations, so fastjson binds it through the setter names below;
     * modelId and sellStatus are boxed and stay null when absent.
     */
    public static class Payment {

        private Integer modelId;
        private String firstPay;
        /**
         * 单车指导价
         */
        private String price;
        private String serialId;
        /**
         * 基本方案文案
         */
        private String planInfo;
        /**
         * 车系名称
         */
        private String serialName;
        private String baiPic;
        private Integer sellStatus;

        public String getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(String firstPay) {
            this.firstPay = firstPay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public Integer getModelId() {
            return modelId;
        }

        public void setModelId(Integer modelId) {
            this.modelId = modelId;
        }

        public String getPlanInfo() {
            return planInfo;
        }

        public void setPlanInfo(String planInfo) {
            this.planInfo = planInfo;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public Integer getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(Integer sellStatus) {
            this.sellStatus = sellStatus;
        }
    }
}
