/*
 * Holds one car model record as plain mutable state, with private fields reached only through get,
 * is and set accessors that do no validation, conversion or derivation. The nested static classes
 * hold sub-records: a ModelCompeteBean wraps a list of DataBean entries, DealersBeanX wraps a
 * dealer list with a count and a result flag, TuangousBean items fill the tuangous list, ParamBean
 * holds string parameters, and DealersBean is a separate dealer record. No accessor calls another,
 * so values can be set and read in any order, and any field never set keeps its Java default.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * Relies on the implicit no-arg constructor, so every object field starts null, every int 0,
 * double 0.0 and boolean false, except npYhName. Because equals and hashCode are not overridden,
 * two instances with identical values are still unequal.
 */
public class CarModelBeanNew {
    private String askPriceUrl;
    private String bargainText;
    private String bbsId;
    private String brand;
    private int brandId;
    private String config;
    private String gfPrice;
    private String kind;
    private String manufacturer;
    private String minPrice;
    private String modelName;
    /**
     * Unlike gfPrice and minPrice, which are kept as strings, this price is a double; the class
     * never converts between these forms, so any parsing or formatting happens in callers.
     */
    private double price;
    private String productYear;
    /**
     * serialGorup and serialGroup are separate fields with separate accessors; setting one never
     * updates the other, so a reader must use whichever one was populated.
     */
    private String serialGorup;
    private int serialGorupId;
    private String serialGroup;
    private int serialId;
    private String shortName;
    private String state;
    private String total;
    private String url;
    private String url_120x90;
    private String url_200x150;
    private String url_400x300;
    /**
     * Null until setParam is called; getParam returns this reference as is, so callers must
     * null-check before reading its strings.
     */
    private ParamBean param;
    private int modelId;
    private String priceRange;
    private int minPriceType;
    private int isGDA;
    private String adMark;
    /**
     * Composite values hold references: setting modelCompete, dealers or tuangous stores the
     * passed object itself, so later changes made through the caller's reference show up here too.
     */
    private ModelCompeteBean modelCompete;
    private String showPlan;
    private String planUrl;
    private DealersBeanX dealers;
    private int inreview;
    private List<TuangousBean> tuangous;
    /**
     * Declared with a wildcard element type, so code holding this list can read elements only as
     * Object and cannot add anything but null through this reference.
     */
    private List<?> location;
    private int modelPriceGuarantee;
    /**
     * The only field with an initializer: getNpYhName returns a non-null value even before any
     * setter runs, whereas every other np string starts null.
     */
    private String npYhName = "";
    private String npYhUnit;
    private String npZdglName;
    private String npDcrlVal;
    private String npDccdsUnit;
    private String npDcrlUnit;
    private String npDccdsVal;
    private String npYhVal;
    private String npDccdsName;
    private String npDcrlName;
    private String npZdglVal;
    private String npZdglUnit;
    /**
     * Kept as an int rather than a boolean, so it defaults to 0 and a caller cannot tell an
     * explicit 0 from a value never set; the same holds for other int fields such as brandId,
     * serialId and modelId.
     */
    private int showCXYZLAD;
    private String yearShortName;
    private String pinTuan;
    private String predictionUrl;

    public String getAskPriceUrl() {
        return askPriceUrl;
    }

    public void setAskPriceUrl(String askPriceUrl) {
        this.askPriceUrl = askPriceUrl;
    }

    /**
     * Reads the isADEnable field declared further down; Java allows this forward use inside
     * methods, so field position does not matter here.
     */
    public boolean isADEnable() {
        return isADEnable;
    }

    /**
     * Writes the same field as setIsADEnable; the two setters and the two boolean getters are
     * interchangeable views of one value.
     */
    public void setADEnable(boolean ADEnable) {
        isADEnable = ADEnable;
    }

    /**
     * Only a getter exists, so through this class's own methods the value cannot change from its
     * initial null.
     */
    private String btPriceRange;

    public String getBtPriceRange() {
        return btPriceRange;
    }

    /**
     * Like btPriceRange it has no setter, so through this class's methods it stays at 0.
     */
    public int getIsNewPowerCar() {
        return isNewPowerCar;
    }

    /**
     * Declared after its getter; placement has no effect on behaviour since Java resolves fields
     * per class, not by position.
     */
    private int isNewPowerCar;
    /**
     * The np accessors that follow come in name, value and unit groups (Yh, Zdgl, Dcrl, Dccds),
     * each stored as its own independent string; nothing here combines a value with its unit, so a
     * display must join them itself.
     */
    public String getNpYhName() {
        return npYhName;
    }

    public void setNpYhName(String npYhName) {
        this.npYhName = npYhName;
    }

    public String getNpYhUnit() {
        return npYhUnit;
    }

    public void setNpYhUnit(String npYhUnit) {
        this.npYhUnit = npYhUnit;
    }

    public String getNpZdglName() {
        return npZdglName;
    }

    public void setNpZdglName(String npZdglName) {
        this.npZdglName = npZdglName;
    }

    public String getNpDcrlVal() {
        return npDcrlVal;
    }

    public void setNpDcrlVal(String npDcrlVal) {
        this.npDcrlVal = npDcrlVal;
    }

    public String getNpDccdsUnit() {
        return npDccdsUnit;
    }

    public void setNpDccdsUnit(String npDccdsUnit) {
        this.npDccdsUnit = npDccdsUnit;
    }

    public String getNpDcrlUnit() {
        return npDcrlUnit;
    }

    public void setNpDcrlUnit(String npDcrlUnit) {
        this.npDcrlUnit = npDcrlUnit;
    }

    public String getNpDccdsVal() {
        return npDccdsVal;
    }

    public void setNpDccdsVal(String npDccdsVal) {
        this.npDccdsVal = npDccdsVal;
    }

    public String getNpYhVal() {
        return npYhVal;
    }

    public void setNpYhVal(String npYhVal) {
        this.npYhVal = npYhVal;
    }

    public String getNpDccdsName() {
        return npDccdsName;
    }

    public void setNpDccdsName(String npDccdsName) {
        this.npDccdsName = npDccdsName;
    }

    public String getNpDcrlName() {
        return npDcrlName;
    }

    public void setNpDcrlName(String npDcrlName) {
        this.npDcrlName = npDcrlName;
    }

    public String getNpZdglVal() {
        return npZdglVal;
    }

    public void setNpZdglVal(String npZdglVal) {
        this.npZdglVal = npZdglVal;
    }

    public String getNpZdglUnit() {
        return npZdglUnit;
    }

    public void setNpZdglUnit(String npZdglUnit) {
        this.npZdglUnit = npZdglUnit;
    }

    /**
     * Returns the raw int; the class assigns no meaning to particular values, so interpreting them
     * is left to whoever reads it.
     */
    public int getShowCXYZLAD() {
        return showCXYZLAD;
    }

    public void setShowCXYZLAD(int showCXYZLAD) {
        this.showCXYZLAD = showCXYZLAD;
    }

    public String getYearShortName() {
        return yearShortName;
    }

    public void setYearShortName(String yearShortName) {
        this.yearShortName = yearShortName;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getBargainText() {
        return bargainText;
    }

    public void setBargainText(String bargainText) {
        this.bargainText = bargainText;
    }


    public String getPinTuan() {
        return pinTuan;
    }

    public void setPinTuan(String pinTuan) {
        this.pinTuan = pinTuan;
    }

    public String getPredictionUrl() {
        return predictionUrl;
    }

    public void setPredictionUrl(String predictionUrl) {
        this.predictionUrl = predictionUrl;
    }

    public String getUrl_200x150() {
        return url_200x150;
    }

    public void setUrl_200x150(String url_200x150) {
        this.url_200x150 = url_200x150;
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getGfPrice() {
        return gfPrice;
    }

    public void setGfPrice(String gfPrice) {
        this.gfPrice = gfPrice;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns 0.0 when setPrice was never called, which cannot be told apart from an explicit zero
     * price.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductYear() {
        return productYear;
    }

    public void setProductYear(String productYear) {
        this.productYear = productYear;
    }

    /**
     * Reads the serialGorup field only; it does not fall back to serialGroup when this one is
     * null.
     */
    public String getSerialGorup() {
        return serialGorup;
    }

    public void setSerialGorup(String serialGorup) {
        this.serialGorup = serialGorup;
    }

    public int getSerialGorupId() {
        return serialGorupId;
    }

    public void setSerialGorupId(int serialGorupId) {
        this.serialGorupId = serialGorupId;
    }

    /**
     * Independent of serialGorup: a record filled under one key name leaves the other accessor
     * returning null.
     */
    public String getSerialGroup() {
        return serialGroup;
    }

    public void setSerialGroup(String serialGroup) {
        this.serialGroup = serialGroup;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_120x90() {
        return url_120x90;
    }

    public void setUrl_120x90(String url_120x90) {
        this.url_120x90 = url_120x90;
    }

    public String getUrl_400x300() {
        return url_400x300;
    }

    public void setUrl_400x300(String url_400x300) {
        this.url_400x300 = url_400x300;
    }

    /**
     * Returns null when no ParamBean was set; the returned object is the stored one, so setting
     * its fields changes this bean's state too.
     */
    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * Plain int; the class does not restrict its range or tie it to minPrice.
     */
    public int getMinPriceType() {
        return minPriceType;
    }

    public void setMinPriceType(int minPriceType) {
        this.minPriceType = minPriceType;
    }

    /**
     * isGDA is an int with a get-prefixed getter rather than a boolean is-getter, so any nonzero
     * check is left to callers.
     */
    public int getIsGDA() {
        return isGDA;
    }

    public void setIsGDA(int isGDA) {
        this.isGDA = isGDA;
    }

    public String getAdMark() {
        return adMark;
    }

    public void setAdMark(String adMark) {
        this.adMark = adMark;
    }

    public ModelCompeteBean getModelCompete() {
        return modelCompete;
    }

    public void setModelCompete(ModelCompeteBean modelCompete) {
        this.modelCompete = modelCompete;
    }

    public String getShowPlan() {
        return showPlan;
    }

    public void setShowPlan(String showPlan) {
        this.showPlan = showPlan;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    /**
     * The result has its own dealers list, so reaching dealer entries takes two calls,
     * getDealers().getDealers(), each of which may return null.
     */
    public DealersBeanX getDealers() {
        return dealers;
    }

    public void setDealers(DealersBeanX dealers) {
        this.dealers = dealers;
    }

    public int getInreview() {
        return inreview;
    }

    public void setInreview(int inreview) {
        this.inreview = inreview;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing entries through it modifies
     * this bean.
     */
    public List<TuangousBean> getTuangous() {
        return tuangous;
    }

    /**
     * Keeps the caller's list reference; a null argument clears the field and later getTuangous
     * calls return null.
     */
    public void setTuangous(List<TuangousBean> tuangous) {
        this.tuangous = tuangous;
    }

    /**
     * The wildcard return type means callers must cast elements to use them; this class places no
     * type on its contents.
     */
    public List<?> getLocation() {
        return location;
    }

    public void setLocation(List<?> location) {
        this.location = location;
    }

    /**
     * Shared by isADEnable, isIsADEnable, setADEnable and setIsADEnable; a value written through
     * either setter is visible through both getters.
     */
    private boolean isADEnable;

    /**
     * Same effect as setADEnable; for example setIsADEnable(true) followed by isADEnable() returns
     * true.
     */
    public void setIsADEnable(boolean ADEnable) {
        isADEnable = ADEnable;
    }

    /**
     * shareDesc and shareUrl default to null and are set independently; nothing links the
     * description to the URL.
     */
    private String shareDesc;
    private String shareUrl;

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns exactly what isADEnable returns, since both read the one field.
     */
    public boolean isIsADEnable() {
        return isADEnable;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The setter appears before its getter; the pair simply writes and reads modelPriceGuarantee,
     * which defaults to 0.
     */
    public void setModelPriceGuarantee(int modelPriceGuarantee) {
        this.modelPriceGuarantee = modelPriceGuarantee;
    }

    public int getModelPriceGuarantee() {
        return modelPriceGuarantee;
    }

    /**
     * Static nested, so it can be created without an outer instance, for example new
     * CarModelBeanNew.ModelCompeteBean().
     */
    public static class ModelCompeteBean {
        /**
         * Stored separately from data; nothing keeps it equal to data.size(), so a total of 5
         * alongside a 3-element list is possible, and iteration should rely on the list.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

    }

    /**
     * One entry of ModelCompeteBean.data; it repeats modelId, modelName and minPrice from the
     * outer class but is filled on its own, with no link to the enclosing record.
     */
    public static class DataBean {
        private int modelId;
        private String modelPrice;
        private String minPrice;
        /**
         * A float, while modelPrice and minPrice are strings; values are stored exactly as set,
         * without rounding or conversion.
         */
        private float maxDiscount;
        private String modelPhoto;
        private String modelName;
        /**
         * Spelled serialGroupId here, unlike the outer serialGorupId; the two are unrelated fields
         * in different classes.
         */
        private int serialGroupId;

        public String getModelPhoto() {
            return modelPhoto;
        }

        public void setModelPhoto(String modelPhoto) {
            this.modelPhoto = modelPhoto;
        }

        public float getMaxDiscount() {
            return maxDiscount;
        }

        public void setMaxDiscount(float maxDiscount) {
            this.maxDiscount = maxDiscount;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getSerialGroupId() {
            return serialGroupId;
        }

        public void setSerialGroupId(int serialGroupId) {
            this.serialGroupId = serialGroupId;
        }



        public String getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(String modelPrice) {
            this.modelPrice = modelPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }
    }

    /**
     * Every field is a String, so any numeric or flag use of areaId, mid or hasDealers needs
     * parsing outside this class.
     */
    public static class ParamBean {
        private String areaId;
        private String mid;
        /**
         * A String rather than a boolean, so checking it means comparing text; the class does not
         * normalise it.
         */
        private String hasDealers;
        private String fmt;
        private String platform;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getHasDealers() {
            return hasDealers;
        }

        public void setHasDealers(String hasDealers) {
            this.hasDealers = hasDealers;
        }

        public String getFmt() {
            return fmt;
        }

        public void setFmt(String fmt) {
            this.fmt = fmt;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

    /**
     * Wraps the dealer list together with a count and a boolean result; the three are set
     * independently and none is derived from another.
     */
    public static class DealersBeanX {
        private int total;
        /**
         * Read through isResult; starts false, so a never-set instance looks the same as one
         * explicitly set to false.
         */
        private boolean result;
        /**
         * Holds CarMoelDealerNew elements, not the nested DealersBean declared below; the two
         * types are distinct.
         */
        private List<CarMoelDealerNew> dealers;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public List<CarMoelDealerNew> getDealers() {
            return dealers;
        }

        public void setDealers(List<CarMoelDealerNew> dealers) {
            this.dealers = dealers;
        }


    }

    /**
     * Element type of the outer tuangous list; each item carries an id, a URL and a title, all
     * stored as given.
     */
    public static class TuangousBean {
        private int id;
        private String url;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * A dealer record with location, contact, pricing and news fields; it is not the element type
     * of DealersBeanX.dealers, which uses CarMoelDealerNew.
     */
    public static class DealersBean {
        private int id;
        private String dealerName;
        private String dealerShortName;
        private String address;
        private String phone;
        private String poc400Phone;
        /**
         * is400Phone is an int kept alongside the poc400Phone string; the class does not check one
         * against the other.
         */
        private int is400Phone;
        private String areaId;
        private String areaName;
        private String city;
        /**
         * mapX and mapY are strings, so numeric use needs parsing, and a null or malformed value
         * surfaces only at that point.
         */
        private String mapX;
        private String mapY;
        private int dealerMapId;
        private int vip;
        private String logo;
        private String aq;
        private String modelType;
        private String businessBrand;
        /**
         * isMarketPrice, isShow24Icon, nameListRange and vip are ints with 0 as default, so an
         * absent value reads as 0.
         */
        private int isMarketPrice;
        private int isShow24Icon;
        private int nameListRange;
        /**
         * price and qbPrice are doubles, while priceRange, disPriceRange, lowerPrice, highPrice
         * and discountPrice are strings; nothing here derives one from another.
         */
        private double price;
        private double qbPrice;
        private String priceRange;
        private String disPriceRange;
        private String lowerPrice;
        private String highPrice;
        private String discountPrice;
        /**
         * dealerNewsId, dealerNewsTitle and dealerNewsUrl are set separately, so a record can hold
         * an id of 0 with a non-null title or URL.
         */
        private int dealerNewsId;
        private String dealerNewsTitle;
        private String dealerNewsUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerShortName() {
            return dealerShortName;
        }

        public void setDealerShortName(String dealerShortName) {
            this.dealerShortName = dealerShortName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPoc400Phone() {
            return poc400Phone;
        }

        public void setPoc400Phone(String poc400Phone) {
            this.poc400Phone = poc400Phone;
        }

        public int getIs400Phone() {
            return is400Phone;
        }

        public void setIs400Phone(int is400Phone) {
            this.is400Phone = is400Phone;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMapX() {
            return mapX;
        }

        public void setMapX(String mapX) {
            this.mapX = mapX;
        }

        public String getMapY() {
            return mapY;
        }

        public void setMapY(String mapY) {
            this.mapY = mapY;
        }

        public int getDealerMapId() {
            return dealerMapId;
        }

        public void setDealerMapId(int dealerMapId) {
            this.dealerMapId = dealerMapId;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAq() {
            return aq;
        }

        public void setAq(String aq) {
            this.aq = aq;
        }

        public String getModelType() {
            return modelType;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public String getBusinessBrand() {
            return businessBrand;
        }

        public void setBusinessBrand(String businessBrand) {
            this.businessBrand = businessBrand;
        }

        public int getIsMarketPrice() {
            return isMarketPrice;
        }

        public void setIsMarketPrice(int isMarketPrice) {
            this.isMarketPrice = isMarketPrice;
        }

        public int getIsShow24Icon() {
            return isShow24Icon;
        }

        public void setIsShow24Icon(int isShow24Icon) {
            this.isShow24Icon = isShow24Icon;
        }

        public int getNameListRange() {
            return nameListRange;
        }

        public void setNameListRange(int nameListRange) {
            this.nameListRange = nameListRange;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getQbPrice() {
            return qbPrice;
        }

        public void setQbPrice(double qbPrice) {
            this.qbPrice = qbPrice;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getDisPriceRange() {
            return disPriceRange;
        }

        public void setDisPriceRange(String disPriceRange) {
            this.disPriceRange = disPriceRange;
        }

        public String getLowerPrice() {
            return lowerPrice;
        }

        public void setLowerPrice(String lowerPrice) {
            this.lowerPrice = lowerPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDealerNewsId() {
            return dealerNewsId;
        }

        public void setDealerNewsId(int dealerNewsId) {
            this.dealerNewsId = dealerNewsId;
        }

        public String getDealerNewsTitle() {
            return dealerNewsTitle;
        }

        public void setDealerNewsTitle(String dealerNewsTitle) {
            this.dealerNewsTitle = dealerNewsTitle;
        }

        public String getDealerNewsUrl() {
            return dealerNewsUrl;
        }

        /**
         * Like every setter in this file, stores the argument as is, accepting null or an empty
         * string without checks.
         */
        public void setDealerNewsUrl(String dealerNewsUrl) {
            this.dealerNewsUrl = dealerNewsUrl;
        }
    }
}
