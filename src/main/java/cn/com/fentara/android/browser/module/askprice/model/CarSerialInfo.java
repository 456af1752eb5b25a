/*
 * Serializable holder for the ask-price form's data: scalar ids and flags, one CurrentModel, and
 * lists of model groups, dealer ids and recommended series. Object and list fields start as a new
 * CurrentModel or an empty ArrayList, so a freshly constructed instance returns non-null from
 * their getters. The setters still accept null and store it. ModelListBean groups ModelBean
 * entries, and UserFocusBean carries a local statues value that defaults to "0".
 */
package cn.com.fentara.android.browser.module.askprice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of askPriceData.xsp: the series and model shown in the ask-price form, the dealers
 * preselected for it, the verification flags ("1" = needed) and the recommended series.
 * modelList is passed on as JSON to the model picker, so its entries are kept as parsed.
 */
public class CarSerialInfo implements Serializable {
    private String serialGroupId;
    private String serialGroupName;
    private String baiPic;
    /**
     * The three need* flags stay Strings with no boolean view here and are null when unset, so the
     * reader must handle a null flag as well as any value other than the marker.
     */
    private String needVerify;
    private String needSecondVerify;
    private String needConsent;
    /**
     * Initialized so that getCurrentModel never returns null on a new instance;
     * setCurrentModel(null) still clears it.
     */
    private CurrentModel currentModel = new CurrentModel();
    /**
     * Empty ArrayList by default; setModelList stores the caller's list itself, not a copy, so
     * later edits through either reference are shared.
     */
    private List<ModelListBean> modelList = new ArrayList<>();
    /**
     * Dealer ids are boxed Integers; the list may hold duplicates or nulls, since nothing here
     * filters it.
     */
    private List<Integer> dealerIdList = new ArrayList<>();
    /**
     * Same default-empty and shared-reference behaviour as modelList.
     */
    private List<UserFocusBean> userFocus = new ArrayList<>();

    public String getSerialGroupId() {
        return serialGroupId;
    }

    public void setSerialGroupId(String serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public String getSerialGroupName() {
        return serialGroupName;
    }

    public void setSerialGroupName(String serialGroupName) {
        this.serialGroupName = serialGroupName;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }

    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    public String getNeedSecondVerify() {
        return needSecondVerify;
    }

    public void setNeedSecondVerify(String needSecondVerify) {
        this.needSecondVerify = needSecondVerify;
    }

    public String getNeedConsent() {
        return needConsent;
    }

    public void setNeedConsent(String needConsent) {
        this.needConsent = needConsent;
    }

    public CurrentModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(CurrentModel currentModel) {
        this.currentModel = currentModel;
    }

    /**
     * Returns the live list, so adding to the result changes this object.
     */
    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    public List<Integer> getDealerIdList() {
        return dealerIdList;
    }

    public void setDealerIdList(List<Integer> dealerIdList) {
        this.dealerIdList = dealerIdList;
    }

    public List<UserFocusBean> getUserFocus() {
        return userFocus;
    }

    public void setUserFocus(List<UserFocusBean> userFocus) {
        this.userFocus = userFocus;
    }

    /** The model the form opens with; prices are in 10k yuan as text. */
    public static class CurrentModel implements Serializable {
        /**
         * The id, title and prices are all text; price and minPrice are neither parsed nor
         * ordered, so comparing them numerically needs parsing first.
         */
        private String id;
        private String title;
        private String price;
        private String minPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }
    }

    /**
     * A recommended series shown under the form. statues is local state: "0" not asked,
     * "1" asking, "2" asked.
     */
    public static class UserFocusBean implements Serializable {
        /**
         * The series id, name and picture come first; the series' min and max prices are text,
         * with no order enforced between them.
         */
        private String sgId;
        private String sgName;
        private String sgBaiPic;
        private String minPrice;
        private String maxPrice;
        /**
         * Starts at "0" so a new recommendation reads as not asked until the client changes it;
         * setStatues accepts any string, so only callers keep it within "0", "1" and "2".
         */
        private String statues = "0";

        public String getSgId() {
            return sgId;
        }

        public void setSgId(String sgId) {
            this.sgId = sgId;
        }

        public String getSgName() {
            return sgName;
        }

        public void setSgName(String sgName) {
            this.sgName = sgName;
        }

        public String getSgBaiPic() {
            return sgBaiPic;
        }

        public void setSgBaiPic(String sgBaiPic) {
            this.sgBaiPic = sgBaiPic;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getStatues() {
            return statues;
        }

        public void setStatues(String statues) {
            this.statues = statues;
        }
    }

    /**
     * One group of the model picker list (e.g. a model year): its title and models. Serialized as
     * {"cars":[...]} for CarModelService.getCarModelList.
     */
    public static class ModelListBean implements Serializable {
        private String title;
        /**
         * Starts as an empty list, so a group with no models iterates as empty rather than null on
         * a new instance.
         */
        private List<ModelBean> data = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ModelBean> getData() {
            return data;
        }

        public void setData(List<ModelBean> data) {
            this.data = data;
        }

        /**
         * All seven fields are Strings with plain accessors and no defaults, so any of them is
         * null until set. The class is Serializable like its group, so the whole picker list can
         * travel as one serialized value.
         */
        public static class ModelBean implements Serializable {
            private String id;
            private String title;
            private String price;
            private String config;
            private String minPrice;
            private String photo;
            private String state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
