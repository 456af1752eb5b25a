/*
 * Holds a parameter-comparison table: a list of group names, plus one CarModelParams per model
 * column, each with its own list of CarParamsItem groups whose string values form that column's
 * cells. Page-level extras are kept alongside the table. copyModel clones the whole tree through a
 * Gson round trip. The model class compares by id, so columns can be deduplicated or looked up in
 * sets and maps. Two getters normalize on read: the model name and the model id turn null or empty
 * into "" and store that back.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CarParams {
    /**
     * Group names for the whole table; the class does not check them against the groupName of each
     * model's CarParamsItem entries, so whoever fills both has to keep them in step.
     */
    private ArrayList<String> groupNameArray;
    /**
     * One entry per model column; null until set, because the getter adds no fallback.
     */
    private ArrayList<CarModelParams> detailArray;
    public ArrayList<String> getGroupNameArray() {
        return groupNameArray;
    }
    public void setGroupNameArray(ArrayList<String> groupNameArray) {
        this.groupNameArray = groupNameArray;
    }
    public ArrayList<CarModelParams> getDetailArray() {
        return detailArray;
    }
    public void setDetailArray(ArrayList<CarModelParams> detailArray) {
        this.detailArray = detailArray;
    }

    /** Whether the series is a smart (intelligent) car. */
    private boolean isZn;
    /** Encyclopedia links of the rows, in row order across all groups. */
    private ArrayList<String> baikeUrlArrayAndr;
    /** Title and link of the purchase-tax note under the 落地价 row. */
    private String gzsTitle;
    private String gzsUrl;
    /** Message to toast when the page opens, if any. */
    private String toastMsg;
    /**
     * Null unless the source or a setter supplies it; no getter substitutes an empty object.
     */
    private CarParamsShareInfo shareInfo;
    /** Filter chips of the page. */
    private List<CarParamFilterItem> filters = new ArrayList<>();
    /** Quality tags of the rows, keyed by row name. */
    private List<CarParamIctTag> ictTags = new ArrayList<>();

    public boolean isZn() {
        return isZn;
    }
    public void setZn(boolean zn) {
        isZn = zn;
    }
    public ArrayList<String> getBaikeUrlArrayAndr() {
        return baikeUrlArrayAndr;
    }
    public void setBaikeUrlArrayAndr(ArrayList<String> baikeUrlArrayAndr) {
        this.baikeUrlArrayAndr = baikeUrlArrayAndr;
    }
    public String getGzsTitle() {
        return gzsTitle;
    }
    public void setGzsTitle(String gzsTitle) {
        this.gzsTitle = gzsTitle;
    }
    public String getGzsUrl() {
        return gzsUrl;
    }
    public void setGzsUrl(String gzsUrl) {
        this.gzsUrl = gzsUrl;
    }
    public String getToastMsg() {
        return toastMsg;
    }
    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
    public CarParamsShareInfo getShareInfo() {
        return shareInfo;
    }
    public void setShareInfo(CarParamsShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
    public List<CarParamFilterItem> getFilters() {
        // A null list yields a new empty list that is not stored, so items added to it in that
        // case are lost; otherwise the stored list itself is returned and changes to it are kept.
        return filters == null ? new ArrayList<CarParamFilterItem>() : filters;
    }
    public void setFilters(List<CarParamFilterItem> filters) {
        this.filters = filters;
    }
    public List<CarParamIctTag> getIctTags() {
        // Unlike getFilters, this returns the field as is, so it can be null after
        // setIctTags(null).
        return ictTags;
    }
    public void setIctTags(List<CarParamIctTag> ictTags) {
        this.ictTags = ictTags;
    }

    /** A deep copy (through Gson), so filtering the copy leaves this one whole. */
    public CarParams copyModel() {
        // Each call writes the whole object, every model and cell included, to a JSON string and
        // parses it back, so its cost grows with the table size.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), CarParams.class);
    }
    /**
     * One model column: its header data plus the grouped cell values in detail.
     */
    public static class CarModelParams{
        private ArrayList<CarParamsItem> detail;
        private String modelId;
        private String modelName;
        private String metaUri;
        private String shortName;
        private String modelImg;
        /**
         * Numeric series group id, 0 when unset; it sits beside the String serialGorup further
         * down, and nothing here links the two.
         */
        private int serialGorupId;
        private String state;
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getModelImg() {
            return modelImg;
        }
        public void setModelImg(String modelImg) {
            this.modelImg = modelImg;
        }
        public int getSerialGorupId() {
            return serialGorupId;
        }
        public void setSerialGorupId(int serialGorupId) {
            this.serialGorupId = serialGorupId;
        }
        public String getShortName() {
            return shortName;
        }
        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
        public ArrayList<CarParamsItem> getDetail() {
            return detail;
        }
        public void setDetail(ArrayList<CarParamsItem> detail) {
            this.detail = detail;
        }
        public String getModelName() {
            // Null or empty becomes "" and is written back to the field, so the object changes on
            // its first read and later Gson copies carry "" instead of null.
            if(TextUtils.isEmpty(modelName)){
                modelName="";
            }
            return modelName;
        }
        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
        public String getModelId() {
            // Same normalization as the model name; equals and hashCode rely on it, because it
            // makes a missing id behave as "" and keeps hashCode from dereferencing null.
            if(TextUtils.isEmpty(modelId)){
                modelId="";
            }
            return modelId;
        }
        public void setModelId(String modelId) {
            this.modelId = modelId;
        }
        public String getMetaUri() {
            return metaUri;
        }
        public void setMetaUri(String metaUri) {
            this.metaUri = metaUri;
        }

        /** Guide price, head picture and series name of the model. */
        private String gfPrice;
        private String touPic;
        private String serialName;

        public String getGfPrice() {
            return gfPrice;
        }
        public void setGfPrice(String gfPrice) {
            this.gfPrice = gfPrice;
        }
        public String getTouPic() {
            return touPic;
        }
        public void setTouPic(String touPic) {
            this.touPic = touPic;
        }
        public String getSerialName() {
            return serialName;
        }
        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        /** Series (group) name of the model. */
        private String serialGorup;
        /** Encyclopedia links of this model's rows, in row order. */
        private ArrayList<String> baikeUrlArray;
        /** Purchase-tax note of the price cell. */
        private String gzsStr;
        /** Local lowest price, as served (may be "" or text). */
        private String price;
        /** 0 when price enquiries are not taken for the model. */
        private int enquiry;

        public String getSerialGorup() {
            return serialGorup;
        }
        public void setSerialGorup(String serialGorup) {
            this.serialGorup = serialGorup;
        }
        public ArrayList<String> getBaikeUrlArray() {
            return baikeUrlArray;
        }
        public void setBaikeUrlArray(ArrayList<String> baikeUrlArray) {
            this.baikeUrlArray = baikeUrlArray;
        }
        public String getGzsStr() {
            return gzsStr;
        }
        public void setGzsStr(String gzsStr) {
            this.gzsStr = gzsStr;
        }
        public String getPrice() {
            return price;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public int getEnquiry() {
            return enquiry;
        }
        public void setEnquiry(int enquiry) {
            this.enquiry = enquiry;
        }

        /** Two models are the same column when their ids match. */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CarModelParams)) return false;
            // Both ids come through getModelId, so a null id and an empty id count as the same
            // column, and any two models without an id are equal.
            return TextUtils.equals(getModelId(), ((CarModelParams) o).getModelId());
        }

        @Override
        public int hashCode() {
            // Consistent with equals because both read the normalized id; a model with no id
            // hashes like "", which is 0.
            return getModelId().hashCode();
        }
    }
    /**
     * One group of a model column: the group name and its cell strings in list order.
     */
    public static class CarParamsItem{
        private String groupName;
        private ArrayList<String> groupDetail;
        
        public String getGroupName() {
            return groupName;
        }
        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
        public ArrayList<String> getGroupDetail() {
            return groupDetail;
        }
        public void setGroupDetail(ArrayList<String> groupDetail) {
            this.groupDetail = groupDetail;
        }
        
    }
}
