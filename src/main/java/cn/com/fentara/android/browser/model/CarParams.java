package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Holds group names and per-model parameter lists. The setters keep the caller's list references
 * and do not copy them, and the getters return null until a setter has run.
 */
public class CarParams {
    private ArrayList<String> groupNameArray;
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
    /**
     * Parameters of one model. Only modelName and modelId are normalised, so the other getters can
     * return null.
     */
    public static class CarModelParams{
        private ArrayList<CarParamsItem> detail;
        private String modelId;
        private String modelName;
        private String metaUri;
        private String shortName;
        private String modelImg;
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
            // A null or empty name is replaced with "" and stored back, so this getter never
            // returns null.
            if(TextUtils.isEmpty(modelName)){
                modelName="";
            }
            return modelName;
        }
        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
        public String getModelId() {
            // Same rule as getModelName: null or empty becomes "" and is kept.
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
    }
    /**
     * One parameter group: a name plus its detail strings, held by reference.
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
