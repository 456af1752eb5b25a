/*
 * Holds the data for one car model as a mutable bean: private fields, each read and written
 * through a getter and setter that store or return the value as given, with no checks, conversion
 * or derived values. Nested static classes hold the structured parts: ParamBean for a parameter
 * set, TuangousBean entries in a list, ModelCompeteBean wrapping a list of DataBean, and
 * DealersBeanX wrapping a dealer list. Only two fields have initializers, yqQdms (0, the int
 * default anyway) and npYhName (empty string). Every other String, list and nested bean starts
 * null, numbers start at 0 and the boolean at false. Nothing is synchronized or volatile, so an
 * instance shared between threads needs outside coordination.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * 功能描述：车型model
 */

public class CarModelBean
{
	//车型名称
	private String modelName;
	//车系名称
	private String serialGorup;
	//车系ID
	private int serialGorupId;
	/**
	 * serialId is independent of serialGorupId above; no accessor copies one into the other, so
	 * each must be set on its own.
	 */
	private int serialId;
	private String bbsId;
	private String productYear;
	private String state;
	
	/**
	 * gfPrice and minPrice are kept as strings and handed back unparsed, so any caller doing
	 * arithmetic must parse them and handle null or non-numeric text itself; the numeric price
	 * field declared further down is separate and is not filled from these.
	 */
	private String gfPrice;
	private String minPrice;
    private String url;
    private String url_120x90;
    private String url_200x150;
    private String url_400x300;
    /**
     * Stored as a String here, while DataBean.maxDiscount below is a float, so moving a value
     * between the two classes needs an explicit conversion.
     */
    private String maxDiscount;
    /**
     * total is a String on this class but an int on ModelCompeteBean and DealersBeanX; the three
     * are unrelated fields that happen to share a name.
     */
    private String total;
    private String pinTuan;
    private String askPriceUrl;// 询价url
    private String priceRange;
    private String btPriceRange;
    /**
     * Holds a nested ParamBean reference, null until setParam is called; getParam returns that
     * same object, so edits through it change this model's parameters.
     */
    private ParamBean param;
    /**
     * The list is stored by reference: setTuangous keeps the caller's list and getTuangous returns
     * it as is, so adding or removing entries on either side is seen by both.
     */
    private List<TuangousBean> tuangous;
    private String modelPhone;
    private String planUrl;
    
    private int isNewPowerCar;
    
    public String getBtPriceRange()
	{
		return btPriceRange;
	}
	public void setBtPriceRange(String btPriceRange)
	{
		this.btPriceRange = btPriceRange;
	}
	public String getModelPhone()
	{
		return modelPhone;
	}
	public void setModelPhone(String modelPhone)
	{
		this.modelPhone = modelPhone;
	}
	public String getAskPriceUrl()
	{
		return askPriceUrl;
	}
	public void setAskPriceUrl(String askPriceUrl)
	{
		this.askPriceUrl = askPriceUrl;
	}
	/**
	 * One field backs two accessor pairs, isADEnable/setADEnable and isIsADEnable/setIsADEnable; a
	 * write through either setter is read back by both getters.
	 */
	private boolean isADEnable;
	private String adMark;
	private int isGDA;
	private String shortName;
	private String showPlan; //是否现车
	private int modelId;
	private String brand;//品牌名称
	private int brandId;//品牌ID
	private int minPriceType;
	private DealersBeanX dealers; //车型上牌地经销商
    
    private ModelCompeteBean modelCompete;
    private int inreview;//是否评测
    /**
     * serialGroup is a separate field from serialGorup declared above, with its own getter and
     * setter, so setting one leaves the other unchanged and callers must read the same one they
     * wrote.
     */
    private String serialGroup;
    private String manufacturer;
    private String kind;//车身形式
    private String config;
    private int rjBzzw;//是否为热点车型
    private float pl;//评论数
    private int introduce;// 是否有评测
    private int gzs;//关注数
    private int yqQdms = 0;
    private int modelPriceGuarantee; //车价保数据的开关
    private String shareDesc;//分享描述
    private String shareUrl;//分享url
    
	private String yearShortName;
	/**
	 * Starts as an empty string rather than null, so getNpYhName returns "" until set, while the
	 * other npYh, npDcrl, npDccds and npZdgl Name, Val and Unit fields return null until set.
	 */
	private String npYhName = "";//优惠的Name
	private String npYhVal;
	private String npYhUnit;
	private String npDcrlName;
	private String npDcrlVal;
	private String npDcrlUnit;
	private String npDccdsName;
	private String npDccdsVal;
	private String npDccdsUnit;
	private String npZdglName;
	private String npZdglVal;
	private String npZdglUnit;
	private int showCXYZLAD;
	private int kycCouponCount;
	
	public int getKycCouponCount() {
		return kycCouponCount;
	}
	public void setKycCouponCount(int kycCouponCount) {
		this.kycCouponCount = kycCouponCount;
	}
	public int getRjBzzw() {
		return rjBzzw;
	}
	public void setRjBzzw(int rjBzzw) {
		this.rjBzzw = rjBzzw;
	}
	public float getPl() {
		return pl;
	}
	public void setPl(float pl) {
		this.pl = pl;
	}
	public int getIntroduce() {
		return introduce;
	}
	public void setIntroduce(int introduce) {
		this.introduce = introduce;
	}
	public int getGzs() {
		return gzs;
	}
	public void setGzs(int gzs) {
		this.gzs = gzs;
	}

	public int getYqQdms() {
		return yqQdms;
	}

	public void setYqQdms(int yqQdms) {
		this.yqQdms = yqQdms;
	}

	public String getMaxDiscount() {
		return maxDiscount;
	}
	public void setMaxDiscount(String maxDiscount) {
		this.maxDiscount = maxDiscount;
	}

	/**
	 * Reads the same field as isIsADEnable further down.
	 */
	public boolean isADEnable() {
		return isADEnable;
	}
	/**
	 * Writes the same field as setIsADEnable further down, so either setter can be used
	 * interchangeably.
	 */
	public void setADEnable(boolean isADEnable) {
		this.isADEnable = isADEnable;
	}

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

	/**
	 * bargainText is declared after these accessors; Java resolves fields regardless of
	 * declaration order, so the getter compiles and returns null until the setter runs.
	 */
	public String getBargainText() {
		return bargainText;
	}
	public void setBargainText(String bargainText) {
		this.bargainText = bargainText;
	}

	/**
	 * With the wildcard type, setLocation accepts a list of any element type, but elements read
	 * back through getLocation are typed only as Object and nothing but null can be added through
	 * it.
	 */
	private List<?> location;
	private String bargainText;//砍价文案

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

	/**
	 * Declared below its accessors, which is legal in Java; the value stays null until
	 * setPredictionUrl is called.
	 */
	private String predictionUrl;//新车预售


	public ModelCompeteBean getModelCompete()
	{
		return modelCompete;
	}
	public void setModelCompete(ModelCompeteBean modelCompete)
	{
		this.modelCompete = modelCompete;
	}
	public String getUrl_200x150()
	{
		return url_200x150;
	}
	public void setUrl_200x150(String url_200x150)
	{
		this.url_200x150 = url_200x150;
	}
	public String getBbsId()
	{
		return bbsId;
	}
	public void setBbsId(String bbsId)
	{
		this.bbsId = bbsId;
	}
	public String getBrand()
	{
		return brand;
	}
	public void setBrand(String brand)
	{
		this.brand = brand;
	}
	public int getBrandId()
	{
		return brandId;
	}
	public void setBrandId(int brandId)
	{
		this.brandId = brandId;
	}
	public String getGfPrice()
	{
		return gfPrice;
	}
	public void setGfPrice(String gfPrice)
	{
		this.gfPrice = gfPrice;
	}
	public String getKind()
	{
		return kind;
	}
	public void setKind(String kind)
	{
		this.kind = kind;
	}
	public String getManufacturer()
	{
		return manufacturer;
	}
	public void setManufacturer(String manufacturer)
	{
		this.manufacturer = manufacturer;
	}
	public String getMinPrice()
	{
		return minPrice;
	}
	public void setMinPrice(String minPrice)
	{
		this.minPrice = minPrice;
	}
	public String getModelName()
	{
		return modelName;
	}
	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	/**
	 * A primitive double, so it reads 0.0 rather than null when never set; callers cannot tell an
	 * unset price from a zero price by this field alone.
	 */
	private double price;
	public double getPrice(){
		return price;
	}
	public void setPrice(double price){
		this.price = price;
	}

	public String getProductYear()
	{
		return productYear;
	}
	public void setProductYear(String productYear)
	{
		this.productYear = productYear;
	}
	/**
	 * Returns serialGorup, not serialGroup; getSerialGroup further down reads the other field.
	 */
	public String getSerialGorup()
	{
		return serialGorup;
	}
	public void setSerialGorup(String serialGorup)
	{
		this.serialGorup = serialGorup;
	}
	public int getSerialGorupId()
	{
		return serialGorupId;
	}
	public void setSerialGorupId(int serialGorupId)
	{
		this.serialGorupId = serialGorupId;
	}

	/**
	 * Returns serialGroup, independent of the serialGorup value above.
	 */
	public String getSerialGroup()
	{
		return serialGroup;
	}
	public void setSerialGroup(String serialGroup)
	{
		this.serialGroup = serialGroup;
	}
	public int getSerialId()
	{
		return serialId;
	}
	public void setSerialId(int serialId)
	{
		this.serialId = serialId;
	}

	public String getShortName()
	{
		return shortName;
	}
	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}
	public String getState()
	{
		return state;
	}
	public void setState(String state)
	{
		this.state = state;
	}
	public String getTotal()
	{
		return total;
	}
	public void setTotal(String total)
	{
		this.total = total;
	}
	public String getUrl()
	{
		return url;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public String getUrl_120x90()
	{
		return url_120x90;
	}
	public void setUrl_120x90(String url_120x90)
	{
		this.url_120x90 = url_120x90;
	}
	public String getUrl_400x300()
	{
		return url_400x300;
	}
	public void setUrl_400x300(String url_400x300)
	{
		this.url_400x300 = url_400x300;
	}

	public ParamBean getParam()
	{
		return param;
	}
	public void setParam(ParamBean param)
	{
		this.param = param;
	}
	public int getModelId()
	{
		return modelId;

	}
	public void setModelId(int modelId)
	{
		this.modelId = modelId;
	}

	public String getPriceRange()
	{
		return priceRange;
	}
	public void setPriceRange(String priceRange)
	{
		this.priceRange = priceRange;
	}

	public int getMinPriceType()
	{
		return minPriceType;
	}
	public void setMinPriceType(int minPriceType)
	{
		this.minPriceType = minPriceType;
	}
	public int getIsGDA()
	{
		return isGDA;
	}
	public void setIsGDA(int isGDA)
	{
		this.isGDA = isGDA;
	}
	public String getAdMark()
	{
		return adMark;
	}
	public void setAdMark(String adMark)
	{
		this.adMark = adMark;
	}

	public String getShowPlan()
	{
		return showPlan;
	}
	public void setShowPlan(String showPlan)
	{
		this.showPlan = showPlan;
	}
	public String getPlanUrl()
	{
		return planUrl;
	}
	public void setPlanUrl(String planUrl)
	{
		this.planUrl = planUrl;
	}

	public DealersBeanX getDealers()
	{
		return dealers;
	}
	public void setDealers(DealersBeanX dealers)
	{
		this.dealers = dealers;
	}
	public int getInreview()
	{
		return inreview;
	}
	public void setInreview(int inreview)
	{
		this.inreview = inreview;
	}


	/**
	 * Returns the stored list itself, possibly null, so callers should check for null before
	 * iterating.
	 */
	public List<TuangousBean> getTuangous() {
		return tuangous;
	}
	public void setTuangous(List<TuangousBean> tuangous) {
		this.tuangous = tuangous;
	}

	/**
	 * Returns the stored wildcard list as is, possibly null.
	 */
	public List<?> getLocation() {
		return location;
	}
	public void setLocation(List<?> location) {
		this.location = location;
	}
	public void setIsADEnable(boolean isADEnable)
	{
		this.isADEnable = isADEnable;
	}
	public void setShareDesc(String shareDesc)
	{
		this.shareDesc = shareDesc;
	}
	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}
	/**
	 * Reads the same isADEnable field as isADEnable(), so both getters always agree.
	 */
	public boolean isIsADEnable()
	{
		return isADEnable;
	}
	public String getShareDesc()
	{
		return shareDesc;
	}
	public String getShareUrl()
	{
		return shareUrl;
	}

	/**
	 * Every field here is a String, including hasDealers, so any flag or numeric meaning must be
	 * parsed by the caller; the class adds nothing beyond plain get and set.
	 */
	public static class ParamBean {

		private String areaId;
		private String fmt;
		private String hasDealers;
		private String mid;
		private String platform;


		public String getAreaId() {
			return areaId;
		}
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public String getFmt() {
			return fmt;
		}
		public void setFmt(String fmt) {
			this.fmt = fmt;
		}

		public String getHasDealers() {
			return hasDealers;
		}
		public void setHasDealers(String hasDealers) {
			this.hasDealers = hasDealers;
		}

		public String getMid() {
			return mid;
		}
		public void setMid(String mid) {
			this.mid = mid;
		}

		public String getPlatform() {
			return platform;
		}
		public void setPlatform(String platform) {
			this.platform = platform;
		}

	}

	/**
	 * A static nested class, so instances can be created without a CarModelBean; each entry keeps
	 * an int id with title and url strings.
	 */
	public static class TuangousBean {


		/**
		 * Primitive int, so an entry whose id was never set reads as 0.
		 */
		private int id;
		private String title;
		private String url;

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

		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}

	}
	public int getModelPriceGuarantee() {
		return modelPriceGuarantee;
	}
	public void setModelPriceGuarantee(int modelPriceGuarantee) {
		this.modelPriceGuarantee = modelPriceGuarantee;
	}
	public int getIsNewPowerCar() {
		return isNewPowerCar;
	}
	

	

	/**
	 * Element type of ModelCompeteBean.data; it keeps its own copies of model fields, so a
	 * DataBean is not linked to any CarModelBean even when modelId values match.
	 */
	public static class DataBean {

		/**
		 * Held as a float, unlike the String maxDiscount on the outer class.
		 */
		private float maxDiscount;
		private int modelId;
		private String modelName;
		private String modelPhoto;
		/**
		 * Spelled serialGroupId here, while the outer class keeps serialGorupId; they are separate
		 * fields in separate classes.
		 */
		private int serialGroupId;
		private String modelPrice;
		private String minPrice;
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
	 * Pairs a count with a list of DataBean, each set through its own setter.
	 */
	public static class ModelCompeteBean {

		/**
		 * total is stored separately from the list; nothing here sets it from data.size(), so the
		 * two can differ and callers should not assume total equals the number of entries.
		 */
		private int total;
		private List<DataBean> data;

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		/**
		 * Returns the held list reference, null until setData is called.
		 */
		public List<DataBean> getData() {
			return data;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

	}

	/**
	 * Wraps a dealer list with a phone string, a count and a result flag, each set on its own.
	 */
	public static class DealersBeanX{
		private String sgPhone;
		/**
		 * As in ModelCompeteBean, total is not computed from the dealers list and may differ from
		 * its size.
		 */
		private int total;
		/**
		 * Primitive boolean, so it reads false until setResult(true) is called.
		 */
		private boolean result;
		/**
		 * Element type is CarSerialDealer, not the nested DealersBean below, so values from one
		 * cannot be put directly into this list.
		 */
		private List<CarSerialDealer> dealers;

		public String getSgPhone() {
			return sgPhone;
		}

		public void setSgPhone(String sgPhone) {
			this.sgPhone = sgPhone;
		}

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

		public List<CarSerialDealer> getDealers() {
			return dealers;
		}

		public void setDealers(List<CarSerialDealer> dealers) {
			this.dealers = dealers;
		}


	}

	/**
	 * Describes one dealer with contact, location, map and price fields; it is not the element
	 * type of DealersBeanX.dealers, so filling one does not fill the other.
	 */
	public static class DealersBean {
		private String phone;
		private String poc400Phone;
		private String areaId;
		private String city;
		private int dealerMapId;
		private int dealerNewsId;
		private String dealerNewsUrl;
		private String areaName;
		private String address;
		/**
		 * lowerPrice and highPrice are strings, while price and qbPrice below are doubles; the
		 * class does not derive either form from the other.
		 */
		private String lowerPrice;
		private int vip;
		private String dealerName;
		private String discountPrice;
		private int is400Phone;
		private int nameListRange;
		private String dealerShortName;
		private String priceRange;
		private String disPriceRange;
		/**
		 * Int flags such as isShow24Icon, is400Phone and isMarketPrice read 0 until set, and the
		 * setters accept any int, not only 0 or 1.
		 */
		private int isShow24Icon;
		private String logo;
		private String aq;
		private int id;
		/**
		 * mapX and mapY are coordinate strings kept as given; parsing to numbers is left to the
		 * caller.
		 */
		private String mapX;
		private String modelType;
		private int isMarketPrice;
		private String dealerNewsTitle;
		private String mapY;
		private String businessBrand;
		private String highPrice;
		/**
		 * Primitive doubles start at 0.0, so an unset price and a zero price look the same.
		 */
		private double price;
		private double qbPrice;

		/**
		 * Compact one-line accessors behave like the longer ones below: they return or store the
		 * field with no checks.
		 */
		public String getPhone(){return phone;}
		public void setPhone(String phone){ this.phone=phone;}

		public String getPoc400Phone(){return poc400Phone;}
		public void setPoc400Phone(String poc400Phone){this.poc400Phone=poc400Phone;}

		public String getAreaId() {
			return areaId;
		}
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			this.city = city;
		}

		public String getDealerNewsTitle() {
			return dealerNewsTitle;
		}
		public void setDealerNewsTitle(String dealerNewsTitle) {
			this.dealerNewsTitle = dealerNewsTitle;
		}

		public String getMapY() {
			return mapY;
		}
		public void setMapY(String mapY) {
			this.mapY = mapY;
		}

		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}

		public String getMapX() {
			return mapX;
		}
		public void setMapX(String mapX) {
			this.mapX = mapX;
		}

		public int getVip() {
			return vip;
		}
		public void setVip(int vip) {
			this.vip = vip;
		}

		public String getModelType() {
			return modelType;
		}
		public void setModelType(String modelType) {
			this.modelType = modelType;
		}

		public int getIsMarketPrice() {
			return isMarketPrice;
		}
		public void setIsMarketPrice(int isMarketPrice) {
			this.isMarketPrice = isMarketPrice;
		}

		public String getLowerPrice() {
			return lowerPrice;
		}
		public void setLowerPrice(String lowerPrice) {
			this.lowerPrice = lowerPrice;
		}

		public int getDealerMapId() {
			return dealerMapId;
		}
		public void setDealerMapId(int dealerMapId) {
			this.dealerMapId = dealerMapId;
		}

		public int getDealerNewsId() {
			return dealerNewsId;
		}
		public void setDealerNewsId(int dealerNewsId) {
			this.dealerNewsId = dealerNewsId;
		}

		public String getLogo() {
			return logo;
		}
		public void setLogo(String logo) {
			this.logo = logo;
		}

		public int getIsShow24Icon() {
			return isShow24Icon;
		}
		public void setIsShow24Icon(int isShow24Icon) {
			this.isShow24Icon = isShow24Icon;
		}

		public String getDealerName() {
			return dealerName;
		}
		public void setDealerName(String dealerName) {
			this.dealerName = dealerName;
		}

		public String getDiscountPrice() {
			return discountPrice;
		}
		public void setDiscountPrice(String discountPrice) {
			this.discountPrice = discountPrice;
		}

		public String getAq() {
			return aq;
		}
		public void setAq(String aq) {
			this.aq = aq;
		}

		public String getDealerShortName() {
			return dealerShortName;
		}
		public void setDealerShortName(String dealerShortName) {
			this.dealerShortName = dealerShortName;
		}

		public String getBusinessBrand() {
			return businessBrand;
		}
		public void setBusinessBrand(String businessBrand) {
			this.businessBrand = businessBrand;
		}

		public double getPrice(){
			return price;
		}
		public void setPrice(double price){
			this.price=price;
		}

		public String getPriceRange() {
			return priceRange;
		}
		public void setPriceRange(String priceRange) {
			this.priceRange = priceRange;
		}

		public String getDealerNewsUrl() {
			return dealerNewsUrl;
		}
		public void setDealerNewsUrl(String dealerNewsUrl) {
			this.dealerNewsUrl = dealerNewsUrl;
		}

		public String getAreaName() {
			return areaName;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public int getNameListRange() {
			return nameListRange;
		}

		public void setNameListRange(int nameListRange) {
			this.nameListRange = nameListRange;
		}

		public int getIs400Phone() {
			return is400Phone;
		}

		public void setIs400Phone(int is400Phone) {
			this.is400Phone = is400Phone;
		}

		public String getDisPriceRange() {
			return disPriceRange;
		}

		public void setDisPriceRange(String disPriceRange) {
			this.disPriceRange = disPriceRange;
		}

		public String getHighPrice() {
			return highPrice;
		}

		public void setHighPrice(String highPrice) {
			this.highPrice = highPrice;
		}

		public double getQbPrice() {
			return qbPrice;
		}

		public void setQbPrice(double qbPrice) {
			this.qbPrice = qbPrice;
		}
	}

}
