/*
 * Holds the data of one car series read from a JSON object and hands it out through getters and
 * setters. Fields carry Gson @SerializedName keys where the JSON key differs from the field name.
 * parseJSON first binds the whole object with Json4Object.fromJson, then re-reads the model lists,
 * dealers, competing series, first group-buy and club block by hand, so each model can be flagged
 * against the caller's compare ids. checkVsModels re-syncs those flags when the compare ids
 * change, the sub*List methods filter a model list by channel tag, and merge fills this instance's
 * blank fields from a second one. The nested classes are the records held in the series' lists.
 */
package cn.com.fentara.android.browser.model;

import cn.com.dalbelia.android.browser.data.entity.model.CarSeriesParamModel;
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel;
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean;
import cn.com.fentara.android.browser.module.library.serial.data.DealPriceModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are mutable and carry no synchronization. parseJSON and merge create new instances,
 * while checkVsModels flips flags on the list elements it is given.
 */
public class CarSerialInfo {

	/**
	 * Bound from the "photo_400x300" key, while smallImageUrl comes from "photo". The two are
	 * independent and neither falls back to the other.
	 */
	@SerializedName("photo_400x300")
	private String bigImageUrl; // 图片
	
	@SerializedName("sellStatus")
	private String  sellStatus;
	
	/**
	 * Kept as a string exactly as supplied; nothing here parses it as a number.
	 */
	private String dealerCount; // 经销商数量	
	
	/**
	 * parseJSON replaces the value bound from "sales" with CarSerialModel.parseJSONArray on the
	 * same key, so each model gets its compare flag.
	 */
	@SerializedName("sales")
	private ArrayList<CarSerialModel> onSellingModels; // 在售

	/**
	 * Same treatment as onSellingModels, from the "saleStops" array. It is separate from the int
	 * saleStop, which is read from "salesStops".
	 */
	@SerializedName("saleStops")
	private ArrayList<CarSerialModel> offSellingModels; // 停售

	/**
	 * The field name scole is kept as is. It carries the "sgAverageScore" value as a string
	 * through getScole/setScole.
	 */
	@SerializedName("sgAverageScore")
	private String scole; // 评分

	@SerializedName("serialId")
	private String carSerialId; // id

	@SerializedName("serialGroupName")
	private String carSerialName; // 名称

	private String shareUrl; // 分享URL

	@SerializedName("photoTotal")
	private int photoCount; // 图片数量

	/**
	 * Bound from a top-level "data" key. parseJSON replaces it with the list from
	 * competeSerials.data only when a "competeSerials" object is present; otherwise the bound
	 * value stays. getCompeteModels and getCompeteSerials both return this same list.
	 */
	@SerializedName("data")
	private List<CompeteSerial> competeModels; // 竞争车款

	private String manufacturer; // 厂商

	private String country;

	@SerializedName("photo")
	private String smallImageUrl; // 图片

	@SerializedName("priceRange")
	private String price; // 指导价

	private String dealerPriceRange; // 经销商指导价	

	private String kind; // 类别

	private String city; // 城市

	/**
	 * An int read from "salesStops", one letter away from the "saleStops" array used for
	 * offSellingModels. The two are filled separately.
	 */
	@SerializedName("salesStops")
	private int saleStop;

	/**
	 * Parsed again from "saleUpcomming" in parseJSON. hasUpcomingModels and hasUpcommingModels
	 * both test this list.
	 */
	@SerializedName("saleUpcomming")
	private ArrayList<CarSerialModel> upcommingModels; // 待售
	
	/**
	 * Has no setter. parseJSON fills it from the "salesVI" array via CarSerialModel.parseVIModels,
	 * and merge copies it by reflection.
	 */
	private ArrayList<CarSerialModel> VIModels;
	
	/**
	 * Stored as an int. isGDA() is true only for 1, so any other value such as 2 reads as false.
	 * getIsGDA returns the raw number, and setGDA writes back 1 or 0.
	 */
	private int isGDA;
	@SerializedName("bbsId")
	private String bbsId;
	
	/**
	 * Getter but no setter, so it only gets a value from JSON binding or merge.
	 */
	private String maxDiscount;
	
	/**
	 * 是否有固定值达享优惠
	 */
	private String npYhName;
	/**
	 * Each offer is kept as three loose strings: name, value and unit, each with its own getter
	 * and setter. The npDccds, npZdgl and npDcrl groups repeat this pattern, and nothing ties the
	 * three strings of a group together.
	 */
	private String npYhVal;
	private String npYhUnit;
	
	/**
	 * 第三方担保信用
	 */
	private String npDccdsName;
	private String npDccdsVal;
	private String npDccdsUnit;
	
	/**
	 * 首单购车立减
	 */
	private String npZdglName;
	private String npZdglVal;
	private String npZdglUnit;
	
	/**
	 * 尊享优惠
	 */
	private String npDcrlName;
	private String npDcrlVal;
	private String npDcrlUnit;
	
	/**
	 * 新能源说明
	 */
	private String tagText = "";
	/**
	 * 是否是新能源
	 */
	private int isNewPower;
	
	/**
	 * Getter only; no setter exists for this id.
	 */
	private String saleModelId;
	
	/**
	 * relateCarType, relateSgId, relateSgName and carType start at 0 or "", so a new instance
	 * reads 0 or empty rather than null. merge treats "" as missing but never treats 0 as missing.
	 */
	private int relateCarType = 0;
	
	private int relateSgId = 0;
	private String relateSgName = "";
	private int carType = 0;
	
	/**
	 * parseJSON sets groupBuyId and groupBuyTitle from element 0 of the "tuanList" array; later
	 * elements are ignored.
	 */
	private String groupBuyId;
	private String groupBuyTitle;
	
	private String plan;// 方案

	private String bargainText;// 砍价文案
	
	/**
	 * parseJSON replaces this with the result of CarSerialModel.parseDealerJSONArray on the
	 * "dealers" array.
	 */
	private List<CarSerialDealer> carSerialDealerList;
	/**
	 * When the nested "autoClub" object exists, parseJSON overwrites gfClubId, gfClubName and
	 * forumId from it.
	 */
	private int gfClubId;
	private String gfClubName;
	private int forumId;
	private String predictionUrl;//销量预测网页链接
	private String pinTuan;//拼团服务
	private String planInfo;//定一台-方案
	private String carVersion;//车行版本
	private String carField;//车行配置文案
	private int kycCouponCount;//诚意金抵用券的数量
	private int serialPriceGuarantee;//是否是卖贵必赔
	
	/**
	 * Starts as "" rather than null, so getBtPriceRange on a fresh instance returns an empty
	 * string.
	 */
	private String btPriceRange = "";
	
	private List<LastyearSaleModels> lastyearSaleModels;
	private List<Article> worthRead; //值得一读
	private int detailTypeId;
	private int detailCount;
	private int appearanceTypeId;
	private int appearanceTotal;
	private int videoCount;
	private String videoCover;
	private String detailCover;
	private String detailModelId;
	private List<AppearanceImages> appearanceImages;

	/**
	 * These three tag lists are public fields and also have getters and setters, so they can be
	 * changed without going through the accessors.
	 */
	public List<String> saleUpcommingTags;

	public List<String> salesTags;
	//停售车型
	public List<String> saleStopsTags;

	private String lowestPriceNumber;

	/**
	 * appearFullviewLink has only this getter, unlike fullviewLink below, which has both
	 * accessors. They are separate fields.
	 */
	public String getAppearFullviewLink() {
		return appearFullviewLink;
	}

	private String appearFullviewLink;//车头新增360外观链接

	/**
	 * Getter only, like getAppearFullviewLink. baiPic_400x300 next to it has a setter as well.
	 */
	public String getBaiPic_80x60() {
		return baiPic_80x60;
	}

	private String baiPic_80x60;//车款缩略图新增
	private String baiPic_400x300;//车款详情大图新增

	public String getBaiPic_400x300() {
		return baiPic_400x300;
	}

	public void setBaiPic_400x300(String baiPic_400x300) {
		this.baiPic_400x300 = baiPic_400x300;
	}

	public String getHdImage() {
		return hdImage;
	}

	public void setHdImage(String hdImage) {
		this.hdImage = hdImage;
	}

	private String hdImage;//车型超清封面

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private String path;//车系组图path

	public String getAdMark() {
		return adMark;
	}

	public void setAdMark(String adMark) {
		this.adMark = adMark;
	}

	private String adMark; //广告js 上报数据

	public String getFullviewLink() {
		return fullviewLink;
	}

	public void setFullviewLink(String fullviewLink) {
		this.fullviewLink = fullviewLink;
	}

	private String fullviewLink;//车头360外观链接

	public String getLowestPriceNumber() {
		return lowestPriceNumber;
	}

	public void setLowestPriceNumber(String lowestPriceNumber) {
		this.lowestPriceNumber = lowestPriceNumber;
	}

	/**
	 * No setter, so hasVideoManual gets a value only from binding or merge, and is false on a new
	 * instance.
	 */
	public boolean isHasVideoManual() {
		return hasVideoManual;
	}

	private boolean hasVideoManual;//车头是否有车系体验视频



	/**
	 * The sgPower* doubles start at 0.0, so a score of 0 cannot be told apart from one never set.
	 * merge never replaces such a 0 with the other instance's value.
	 */
	public double getSgPowerCrankPer() {
		return sgPowerCrankPer;
	}

	public void setSgPowerCrankPer(double sgPowerCrankPer) {
		this.sgPowerCrankPer = sgPowerCrankPer;
	}

	public double getSgPowerScore() {
		return sgPowerScore;
	}

	public void setSgPowerScore(double sgPowerScore) {
		this.sgPowerScore = sgPowerScore;
	}

	public double getSgPowerPrankPer() {
		return sgPowerPrankPer;
	}

	public void setSgPowerPrankPer(double sgPowerPrankPer) {
		this.sgPowerPrankPer = sgPowerPrankPer;
	}

	public String getSgPowerPrankGrade() {
		return sgPowerPrankGrade;
	}

	public void setSgPowerPrankGrade(String sgPowerPrankGrade) {
		this.sgPowerPrankGrade = sgPowerPrankGrade;
	}

	public double getSgPowerCommentScorePer() {
		return sgPowerCommentScorePer;
	}

	public void setSgPowerCommentScorePer(double sgPowerCommentScorePer) {
		this.sgPowerCommentScorePer = sgPowerCommentScorePer;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getRankPer() {
		return rankPer;
	}

	public void setRankPer(String rankPer) {
		this.rankPer = rankPer;
	}

	public String getSgPowerErankGrade() {
		return sgPowerErankGrade;
	}

	public void setSgPowerErankGrade(String sgPowerErankGrade) {
		this.sgPowerErankGrade = sgPowerErankGrade;
	}

	public String getCountry() {
		return country;
	}

	public String getDealerPriceRange() {
		return dealerPriceRange;
	}

	public void setDealerPriceRange(String dealerPriceRange) {
		this.dealerPriceRange = dealerPriceRange;
	}

	public String getMaxDiscount() {
		return maxDiscount;
	}

	/**
	 * serialPhone, like country, maxDiscount and saleModelId, has a getter but no setter.
	 */
	public String getSerialPhone() {
		return serialPhone;
	}

	public String getSaleModelId() {
		return saleModelId;
	}

	public String getScoreGrade() {
		return scoreGrade;
	}

	public void setScoreGrade(String scoreGrade) {
		this.scoreGrade = scoreGrade;
	}

	public String getIntroduceUrl() {
		return introduceUrl;
	}

	public void setIntroduceUrl(String introduceUrl) {
		this.introduceUrl = introduceUrl;
	}

	public double getSgPowerErankPer() {
		return sgPowerErankPer;
	}

	public void setSgPowerErankPer(double sgPowerErankPer) {
		this.sgPowerErankPer = sgPowerErankPer;
	}

	public String getSgPowerCommentGrade() {
		return sgPowerCommentGrade;
	}

	public void setSgPowerCommentGrade(String sgPowerCommentGrade) {
		this.sgPowerCommentGrade = sgPowerCommentGrade;
	}
	public String getSgPowerCrankGrade() {
		return sgPowerCrankGrade;
	}

	public void setSgPowerCrankGrade(String sgPowerCrankGrade) {
		this.sgPowerCrankGrade = sgPowerCrankGrade;
	}


	private int rank;//mix-车系表示长车内排行   车型表示mix值


	private String rankPer;// mix--车系越过率的百分比  车型表示此车款的超越全国百分比

	private String scoreGrade;

	private String introduceUrl; //车系介绍页url

	private String sgPowerErankGrade;//车型等级


	public List<String> getSaleStopsTags() {
		return saleStopsTags;
	}

	public void setSaleStopsTags(List<String> saleStopsTags) {
		this.saleStopsTags = saleStopsTags;
	}

	private double sgPowerErankPer;//车型等级



	public List<String> getSalesTags() {
		return salesTags;
	}

	public void setSalesTags(List<String> salesTags) {
		this.salesTags = salesTags;
	}

	private String sgPowerCrankGrade;//车系长车内排名
	public List<String> getSaleUpcommingTags() {
		return saleUpcommingTags;
	}

	public void setSaleUpcommingTags(List<String> saleUpcommingTags) {
		this.saleUpcommingTags = saleUpcommingTags;
	}

	private double sgPowerCrankPer;


	public String getAskPriceUrl() {
		return askPriceUrl;
	}

	public void setAskPriceUrl(String askPriceUrl) {
		this.askPriceUrl = askPriceUrl;
	}

	private String askPriceUrl; //问底价

	private String sgPowerPrankGrade;//车型性能评分PK等级
	private double sgPowerScore;//车系客观评测分数
	private double sgPowerPrankPer;//车型性能评分PK超车系
	private double sgPowerCommentScorePer;
	private String sgPowerCommentGrade;


	public int getIsNewPower() {
		return isNewPower;
	}

	public void setIsNewPower(int isNewPower) {
		this.isNewPower = isNewPower;
	}

	public String getBtPriceRange() {
		return btPriceRange;
	}

	public void setBtPriceRange(String btPriceRange) {
		this.btPriceRange = btPriceRange;
	}

	public String getNpZdglVal() {
		return npZdglVal;
	}

	public void setNpZdglVal(String npZdglVal) {
		this.npZdglVal = npZdglVal;
	}

	public String getNpDcrlUnit() {
		return npDcrlUnit;
	}

	public void setNpDcrlUnit(String npDcrlUnit) {
		this.npDcrlUnit = npDcrlUnit;
	}

	public String getNpDcrlName() {
		return npDcrlName;
	}

	public void setNpDcrlName(String npDcrlName) {
		this.npDcrlName = npDcrlName;
	}

	public String getNpDccdsVal() {
		return npDccdsVal;
	}

	public void setNpDccdsVal(String npDccdsVal) {
		this.npDccdsVal = npDccdsVal;
	}

	public String getNpYhUnit() {
		return npYhUnit;
	}

	public void setNpYhUnit(String npYhUnit) {
		this.npYhUnit = npYhUnit;
	}

	public String getNpDcrlVal() {
		return npDcrlVal;
	}

	public void setNpDcrlVal(String npDcrlVal) {
		this.npDcrlVal = npDcrlVal;
	}

	public String getNpYhVal() {
		return npYhVal;
	}

	public void setNpYhVal(String npYhVal) {
		this.npYhVal = npYhVal;
	}

	public String getNpZdglName() {
		return npZdglName;
	}

	public void setNpZdglName(String npZdglName) {
		this.npZdglName = npZdglName;
	}

	public String getNpYhName() {
		return npYhName;
	}

	public void setNpYhName(String npYhName) {
		this.npYhName = npYhName;
	}

	public String getNpZdglUnit() {
		return npZdglUnit;
	}

	public void setNpZdglUnit(String npZdglUnit) {
		this.npZdglUnit = npZdglUnit;
	}

	public String getNpDccdsName() {
		return npDccdsName;
	}

	public void setNpDccdsName(String npDccdsName) {
		this.npDccdsName = npDccdsName;
	}

	public String getNpDccdsUnit() {
		return npDccdsUnit;
	}

	public void setNpDccdsUnit(String npDccdsUnit) {
		this.npDccdsUnit = npDccdsUnit;
	}

	public int getIsGDA() {
		return isGDA;
	}

	public void setIsGDA(int isGDA) {
		this.isGDA = isGDA;
	}

	public List<CompeteSerial> getCompeteModels() {
		return competeModels;
	}

	public void setCompeteModels(List<CompeteSerial> competeModels) {
		this.competeModels = competeModels;
	}

	public String getTagText() {
		return tagText;
	}

	public void setTagText(String tagText) {
		this.tagText = tagText;
	}

	public int getRelateSgId() {
		return relateSgId;
	}

	public void setRelateSgId(int relateSgId) {
		this.relateSgId = relateSgId;
	}

	public String getRelateSgName() {
		return relateSgName;
	}

	public void setRelateSgName(String relateSgName) {
		this.relateSgName = relateSgName;
	}

	public int getRelateCarType() {
		return relateCarType;
	}

	public void setRelateCarType(int relateCarType) {
		this.relateCarType = relateCarType;
	}

	public int getCarType() {
		return carType;
	}

	public void setCarType(int carType) {
		this.carType = carType;
	}

	public List<CarSerialDealer> getCarSerialDealerList() {
		return carSerialDealerList;
	}

	public void setCarSerialDealerList(List<CarSerialDealer> carSerialDealerList) {
		this.carSerialDealerList = carSerialDealerList;
	}

	public int getGfClubId() {
		return gfClubId;
	}

	public void setGfClubId(int gfClubId) {
		this.gfClubId = gfClubId;
	}

	public String getGfClubName() {
		return gfClubName;
	}

	public void setGfClubName(String gfClubName) {
		this.gfClubName = gfClubName;
	}

	public int getForumId() {
		return forumId;
	}

	public void setForumId(int forumId) {
		this.forumId = forumId;
	}

	private String serialPhone;
	
	public List<Article> getWorthRead() {
		return worthRead;
	}

	public void setWorthRead(List<Article> worthRead) {
		this.worthRead = worthRead;
	}


	/**
	 * The fields below are filled by NewCarSerialApiModel.toCarSerialInfo from the newer serial API.
	 */
	private boolean isICT;
	private boolean isLiveStatus;

	public boolean isICT() {
		return isICT;
	}

	public void setICT(boolean isICT) {
		this.isICT = isICT;
	}

	public boolean isLiveStatus() {
		return isLiveStatus;
	}

	public void setLiveStatus(boolean isLiveStatus) {
		this.isLiveStatus = isLiveStatus;
	}

	private String brandLiveRoomId;
	private String evaluationId;
	private String ictdetailUrl;
	private String productYear;
	private String presellTime;
	/**
	 * params, configs and the lists below default to null. Their getters return the stored list
	 * itself, so callers share it with this instance.
	 */
	private List<CarSeriesParamModel> params;
	private List<CarSerialParamIconBean> configs;
	private List<String> serialGroupPhoto31;
	private List<DealPriceModel> dealPriceModels;
	private ModelList modelList;
	private List<CarSerialDealer.GoldSale> goldSalesList;
	private List<String> goldSalesQuestions;
	private CarSerialDealer.GoldSale ramGoldSale;
	private WenDaModel wenda;
	private List<CarCompeteModel> sameKindSerialList;





	public String getBrandLiveRoomId() {
	    return brandLiveRoomId;
	}

	public void setBrandLiveRoomId(String brandLiveRoomId) {
	    this.brandLiveRoomId = brandLiveRoomId;
	}

	public String getEvaluationId() {
	    return evaluationId;
	}

	public void setEvaluationId(String evaluationId) {
	    this.evaluationId = evaluationId;
	}

	public String getIctdetailUrl() {
	    return ictdetailUrl;
	}

	public void setIctdetailUrl(String ictdetailUrl) {
	    this.ictdetailUrl = ictdetailUrl;
	}

	public String getProductYear() {
	    return productYear;
	}

	public void setProductYear(String productYear) {
	    this.productYear = productYear;
	}

	public String getPresellTime() {
	    return presellTime;
	}

	public void setPresellTime(String presellTime) {
	    this.presellTime = presellTime;
	}

	public List<CarSeriesParamModel> getParams() {
	    return params;
	}

	public void setParams(List<CarSeriesParamModel> params) {
	    this.params = params;
	}

	public List<CarSerialParamIconBean> getConfigs() {
	    return configs;
	}

	public void setConfigs(List<CarSerialParamIconBean> configs) {
	    this.configs = configs;
	}

	public List<String> getSerialGroupPhoto31() {
	    return serialGroupPhoto31;
	}

	public void setSerialGroupPhoto31(List<String> serialGroupPhoto31) {
	    this.serialGroupPhoto31 = serialGroupPhoto31;
	}

	public List<DealPriceModel> getDealPriceModels() {
	    return dealPriceModels;
	}

	public void setDealPriceModels(List<DealPriceModel> dealPriceModels) {
	    this.dealPriceModels = dealPriceModels;
	}

	public ModelList getModelList() {
	    return modelList;
	}

	public void setModelList(ModelList modelList) {
	    this.modelList = modelList;
	}

	public List<CarSerialDealer.GoldSale> getGoldSalesList() {
	    return goldSalesList;
	}

	public void setGoldSalesList(List<CarSerialDealer.GoldSale> goldSalesList) {
	    this.goldSalesList = goldSalesList;
	}

	public List<String> getGoldSalesQuestions() {
	    return goldSalesQuestions;
	}

	public void setGoldSalesQuestions(List<String> goldSalesQuestions) {
	    this.goldSalesQuestions = goldSalesQuestions;
	}

	public CarSerialDealer.GoldSale getRamGoldSale() {
	    return ramGoldSale;
	}

	public void setRamGoldSale(CarSerialDealer.GoldSale ramGoldSale) {
	    this.ramGoldSale = ramGoldSale;
	}

	public WenDaModel getWenda() {
	    return wenda;
	}

	public void setWenda(WenDaModel wenda) {
	    this.wenda = wenda;
	}

	public List<CarCompeteModel> getSameKindSerialList() {
	    return sameKindSerialList;
	}

	public void setSameKindSerialList(List<CarCompeteModel> sameKindSerialList) {
	    this.sameKindSerialList = sameKindSerialList;
	}


	/** A model row of the serial's model list (CarSerialModelList.sortList). */
	public static class CarSerialModelItem implements java.io.Serializable {
	    /**
	     * A fixed serialVersionUID stops Java serialization from deriving one from the class
	     * shape. Adding fields then does not by itself break reading older serialized rows;
	     * removing or retyping them still can.
	     */
	    private static final long serialVersionUID = 1L;

	    /**
	     * Most fields here are public and also have getters and setters, so writes can bypass the
	     * setters. modelId and price are private and reachable only through their accessors.
	     */
	    public String name;

	    public String getName() {
	        return name;
	    }

	    public void setName(String name) {
	        this.name = name;
	    }

	    public String carSerialImage;

	    public String getCarSerialImage() {
	        return carSerialImage;
	    }

	    public void setCarSerialImage(String carSerialImage) {
	        this.carSerialImage = carSerialImage;
	    }

	    public String state;

	    public String getState() {
	        return state;
	    }

	    public void setState(String state) {
	        this.state = state;
	    }

	    public String yqDllx;

	    public String getYqDllx() {
	        return yqDllx;
	    }

	    public void setYqDllx(String yqDllx) {
	        this.yqDllx = yqDllx;
	    }

	    public String yqQdms;

	    public String getYqQdms() {
	        return yqQdms;
	    }

	    public void setYqQdms(String yqQdms) {
	        this.yqQdms = yqQdms;
	    }

	    /**
	     * The list element type is written fully qualified because it is not imported in this
	     * file.
	     */
	    public java.util.List<cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem> aiEntryList;

	    public java.util.List<cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem> getAiEntryList() {
	        return aiEntryList;
	    }

	    public void setAiEntryList(java.util.List<cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem> aiEntryList) {
	        this.aiEntryList = aiEntryList;
	    }

	    public String carSerialName;

	    public String getCarSerialName() {
	        return carSerialName;
	    }

	    public void setCarSerialName(String carSerialName) {
	        this.carSerialName = carSerialName;
	    }

	    private String modelId;

	    public String getModelId() {
	        return modelId;
	    }

	    public void setModelId(String modelId) {
	        this.modelId = modelId;
	    }

	    private String price;

	    public String getPrice() {
	        return price;
	    }

	    public void setPrice(String price) {
	        this.price = price;
	    }
	}

	/** A sub-option of a parameter option (OptionArray.subArray). */
	public static class SubArray implements java.io.Serializable {
	    /**
	     * Same fixed serialVersionUID rule as CarSerialModelItem.
	     */
	    private static final long serialVersionUID = 1L;
	
		/** Shown name of the sub-option and the value it sends. */
		public String name;
		public String value;
    }

	/** Icon urls of an operation (brand show, brand activity, search ad). */
	public static class OpIconUrl implements java.io.Serializable {
	    private static final long serialVersionUID = 1L;
	
		/** Link opened in the app. */
		public String appUrl;
    }

	/** A dealer group-buy (fengtuan) live activity listed for a model. */
	/** 差异化配置：车系各车型独有配置的图文说明 */
	public static class DiffConfig implements java.io.Serializable {
	    private static final long serialVersionUID = 1L;
	    /**
	     * Null until set. getItems returns the stored list itself, so callers share and can modify
	     * it.
	     */
	    private java.util.List<DiffConfigItem> items;

	    public java.util.List<DiffConfigItem> getItems() {
	        return items;
	    }

	    public void setItems(java.util.List<DiffConfigItem> items) {
	        this.items = items;
	    }

	    /** 一项配置：id、配置名称、图片地址和说明 */
	    public static class DiffConfigItem implements java.io.Serializable {
	        private static final long serialVersionUID = 1L;
	        /**
	         * All four fields take part in equals and hashCode below. Changing any of them while
	         * the item is a HashSet element or HashMap key strands it there.
	         */
	        private String id;
	        private String externalName;
	        private String photoUrl;
	        private String illustration;

	        public String getId() {
	            return id;
	        }

	        public void setId(String id) {
	            this.id = id;
	        }

	        public String getExternalName() {
	            return externalName;
	        }

	        public void setExternalName(String externalName) {
	            this.externalName = externalName;
	        }

	        public String getPhotoUrl() {
	            return photoUrl;
	        }

	        public void setPhotoUrl(String photoUrl) {
	            this.photoUrl = photoUrl;
	        }

	        public String getIllustration() {
	            return illustration;
	        }

	        public void setIllustration(String illustration) {
	            this.illustration = illustration;
	        }

	        /**
	         * Value equality over id, externalName, photoUrl and illustration using null-safe
	         * Objects.equals, so two items with all four fields null are equal. instanceof lets a
	         * subclass instance compare equal to a plain one.
	         */
	        @Override
	        public boolean equals(Object o) {
	            if (this == o) return true;
	            if (!(o instanceof DiffConfigItem)) return false;
	            DiffConfigItem that = (DiffConfigItem) o;
	            return java.util.Objects.equals(id, that.id) && java.util.Objects.equals(externalName, that.externalName)
	                    && java.util.Objects.equals(photoUrl, that.photoUrl) && java.util.Objects.equals(illustration, that.illustration);
	        }

	        /**
	         * Hashes the same four fields that equals compares, so equal items always share a hash
	         * code as the contract requires.
	         */
	        @Override
	        public int hashCode() {
	            return java.util.Objects.hash(id, externalName, photoUrl, illustration);
	        }
	    }
	}

	/**
	 * Serializable bean with only field accessors; it neither parses nor checks its status text or
	 * begin time.
	 */
	public static class FengtuanLiveBean implements java.io.Serializable {
	    private static final long serialVersionUID = 1L;
	    /** 团购直播活动：id、标题、状态（直播中/直击中/未开始…）、开始时间（毫秒）、直播页地址 */
	    private int id;
	    private String title;
	    private String status;
	    private long beginTime;
	    private String liveUrl;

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

	    public String getStatus() {
	        return status;
	    }

	    public void setStatus(String status) {
	        this.status = status;
	    }

	    public long getBeginTime() {
	        return beginTime;
	    }

	    public void setBeginTime(long beginTime) {
	        this.beginTime = beginTime;
	    }

	    public String getLiveUrl() {
	        return liveUrl;
	    }

	    public void setLiveUrl(String liveUrl) {
	        this.liveUrl = liveUrl;
	    }
	}

	/**
	 * Fields have no setters, so apart from from() they can only be filled by reflective binding,
	 * as for the worthRead list of the enclosing class.
	 */
	public static class Article {
		/**
		 * The same article from the newer serial API; missing numbers become 0.
		 */
		public static Article from(WorthReadModel model) {
			Article article = new Article();
			// getArticleId, getType and getCmtCount give boxed values, since they are compared
			// with null. Unboxing a null would throw NullPointerException, so each null becomes 0;
			// a model with no comment count yields cmtCount 0. The string fields are copied as
			// they are and may stay null.
			article.articleId = model.getArticleId() == null ? 0 : model.getArticleId();
			article.articleTitle = model.getArticleTitle();
			article.channel = model.getChannel();
			article.type = model.getType() == null ? 0 : model.getType();
			article.cmtCount = model.getCmtCount() == null ? 0 : model.getCmtCount();
			article.articleLink = model.getArticleLink();
			article.picUrl = model.getPicUrl();
			article.publishTime = model.getPublishTime();
			return article;
		}

		private int articleId;
		private String articleTitle;
		private String channel;
		private int type;
		private int cmtCount;
		private String articleLink;
		private String picUrl; //列表图
		private String publishTime;

		public int getArticleId() {
			return articleId;
		}

		public String getArticleTitle() {
			return articleTitle;
		}

		public int getType() {
			return type;
		}

		public int getCmtCount() {
			return cmtCount;
		}

		public String getArticleLink() {
			return articleLink;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public String getPublishTime() {
			return publishTime;
		}
	}

	public static class CompeteSerial {
		@SerializedName("hotCompeteModelId")
		private String modelId; // id      

		@SerializedName("serialGroupId")
		private String serialId; // 车系
		
		@SerializedName("manufacturerName")
		private String manufacturer; // 厂商
		
		@SerializedName("priceRange")
		private String price; // 价格
		
		@SerializedName("photo")
		private String imageUrl; // 图片

		@SerializedName("serialGroupName")
		private String serialName;
		
		@SerializedName("hotCompeteModelName")
		private String modelName;
		
		/**
		 * A float here, while the enclosing class keeps its own maxDiscount as a string.
		 */
		@SerializedName("maxDiscount")
		private float maxDiscount;
		private boolean isVsModel;
		
		/**
		 * Getter only.
		 */
		private String baipic;
		
		public String getModelId() {
			return modelId;
		}
		
		public void setModelId(String modelId) {
			this.modelId = modelId;
		}
		
		public String getSerialId() {
			return serialId;
		}
		
		public void setSerialId(String serialId) {
			this.serialId = serialId;
		}

		public String getManufacturer() {
			return manufacturer;
		}
		
		public void setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setPrice(String price) {
			this.price = price;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getSerialName() {
			return serialName;
		}

		public void setSerialName(String serialName) {
			this.serialName = serialName;
		}

		public boolean isVsModel() {
			return isVsModel;
		}

		public void setVsModel(boolean isVsModel) {
			this.isVsModel = isVsModel;
		}

		public String getModelName() {
			return modelName;
		}

		public void setModelName(String modelName) {
			this.modelName = modelName;
		}
		
		public float getMaxDiscount() {
			return maxDiscount;
		}

		public void setMaxDiscount(float maxDiscount) {
			this.maxDiscount = maxDiscount;
		}

		public String getBaipic() {
			return baipic;
		}
	}

	/**
	 * Carries only an id with its accessors.
	 */
	public static class LastyearSaleModels{

	    private int id;

	    public int getId() {
	        return id;
	    }

	    public void setId(int id) {
	        this.id = id;
	    }
	}

	public String getCarSerialId() {
		return carSerialId;
	}

	public void setCarSerialId(String carSerialId) {
		this.carSerialId = carSerialId;
	}

	public String getCarSerialName() {
		return carSerialName;
	}

	public void setCarSerialName(String carSerialName) {
		this.carSerialName = carSerialName;
	}

	public int getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getScole() {
		return scole;
	}

	public void setScole(String scole) {
		this.scole = scole;
	}

	public String getDealerCount() {
		return dealerCount;
	}

	public void setDealerCount(String dealerCount) {
		this.dealerCount = dealerCount;
	}

	public ArrayList<CarSerialModel> getOnSellingModels() {
		return onSellingModels;
	}

	public void setOnSellingModels(ArrayList<CarSerialModel> onSellingModels) {
		this.onSellingModels = onSellingModels;
	}

	public ArrayList<CarSerialModel> getOffSellingModels() {
		return offSellingModels;
	}

	public void setOffSellingModels(ArrayList<CarSerialModel> offSellingModels) {
		this.offSellingModels = offSellingModels;
	}

	/**
	 * A second name for competeModels: getCompeteModels and setCompeteModels read and write the
	 * same field.
	 */
	public List<CompeteSerial> getCompeteSerials() {
		return competeModels;
	}

	public void setCompeteSerials(List<CompeteSerial> competeModels) {
		this.competeModels = competeModels;
	}

	/** Series pictures: front three-quarter view (touPic) and white-background view (baiPic). */
	private String touPic;
	private String baiPic;

	public String getTouPic() {
		return touPic;
	}

	public void setTouPic(String touPic) {
		this.touPic = touPic;
	}

	public String getBaiPic() {
		return baiPic;
	}

	public void setBaiPic(String baiPic) {
		this.baiPic = baiPic;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getSaleStop() {
		return saleStop;
	}

	public void setSaleStop(int saleStop) {
		this.saleStop = saleStop;
	}


	/** True when the serial lists models that are about to go on sale. */
	public boolean hasUpcomingModels() {
		return upcommingModels != null && !upcommingModels.isEmpty();
	}
	public ArrayList<CarSerialModel> getUpcommingModels() {
		return upcommingModels;
	}

	public void setUpcommingModels(ArrayList<CarSerialModel> upcommingModels) {
		this.upcommingModels = upcommingModels;
	}

	public ArrayList<CarSerialModel> getVIModels() {
		return VIModels;
	}
	
	/**
	 * Only the value 1 counts as true.
	 */
	public boolean isGDA() {
		return isGDA == 1;
	}
	
	/**
	 * Stores true as 1 and false as 0, the two values that isGDA() and getIsGDA agree on.
	 */
	public void setGDA(boolean isGDA) {
		this.isGDA = isGDA? 1 : 0;
	}
	
	public String getGroupBuyId() {
		return groupBuyId;
	}

	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}

	public String getGroupBuyTitle() {
		return groupBuyTitle;
	}

	public void setGroupBuyTitle(String groupBuyTitle) {
		this.groupBuyTitle = groupBuyTitle;
	}

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

	public String getBargainText() {
		return bargainText;
	}

	public void setBargainText(String bargainText) {
		this.bargainText = bargainText;
	}
	
	public String getSellStatus() {
		return sellStatus;
	}
	
	public void setSellStatus(String sellStatus) {
		this.sellStatus = sellStatus;
	}
	
	/**
	 * Returns null when binding throws, after printing the stack trace, and none of the manual
	 * parsing below runs then. compareModelIds may be null; it is passed through to the model
	 * parsers, and parseCompeteList then marks no competitor. The order matters because each
	 * manual step overwrites what fromJson bound for the same field.
	 */
	public static CarSerialInfo parseJSON(JSONObject json,List<String> compareModelIds) {
	    CarSerialInfo carSerialInfo = null;
	    try {
	        carSerialInfo = Json4Object.fromJson(json, CarSerialInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

		if (null != carSerialInfo) {
			// The three model lists are rebuilt from their arrays with the compare ids, so each
			// CarSerialModel carries its compare flag. optJSONArray yields null for a missing key,
			// and whatever parseJSONArray returns for null still replaces the bound value.
			carSerialInfo.onSellingModels = CarSerialModel
					.parseJSONArray(json.optJSONArray("sales"),compareModelIds);
			carSerialInfo.offSellingModels = CarSerialModel
					.parseJSONArray(json.optJSONArray("saleStops"),compareModelIds);
			carSerialInfo.upcommingModels = CarSerialModel
					.parseJSONArray(json.optJSONArray("saleUpcomming"),compareModelIds);
			carSerialInfo.VIModels = CarSerialModel.parseVIModels(json.optJSONArray("salesVI"),compareModelIds);
			carSerialInfo.carSerialDealerList = CarSerialModel
					.parseDealerJSONArray(json.optJSONArray("dealers"));
			// optJSONObject yields null when the key is absent or not an object. competeModels
			// then keeps whatever fromJson bound from the top-level "data" key.
			JSONObject competeSerials = json.optJSONObject("competeSerials");
			if(competeSerials != null)
				carSerialInfo.competeModels = parseCompeteList(competeSerials.optJSONArray("data"),compareModelIds);

			// Only element 0 is read. optString returns "" when "id" or "title" is absent, so an
			// incomplete entry gives empty strings rather than null.
			JSONArray jsonArray = json.optJSONArray("tuanList");
			if (jsonArray != null && jsonArray.length() != 0) {
				carSerialInfo.groupBuyId = jsonArray.optJSONObject(0).optString("id");
				carSerialInfo.groupBuyTitle =jsonArray.optJSONObject(0).optString("title");
			}

			// With an autoClub object present, missing keys still overwrite the bound values,
			// because optInt gives 0 and optString gives "". For example,
			// {"autoClub":{"forumId":7}} leaves gfClubId 0 and gfClubName empty.
			JSONObject autoClub = json.optJSONObject("autoClub");
			if (autoClub != null) {
				carSerialInfo.setForumId(autoClub.optInt("forumId"));
				carSerialInfo.setGfClubId(autoClub.optInt("gfClubId"));
				carSerialInfo.setGfClubName(autoClub.optString("gfClubName"));
			}
		}
		return carSerialInfo;
	}
	
	/**
	 * Makes each model's compare flag match whether its id is in compareModelIds, and reports
	 * whether any flag changed. With models A (flag off) and B (flag on) and ids ["A"], A is
	 * switched on, B off, and the result is true. A second call with the same ids changes nothing
	 * and returns false. Null models or ids return false without touching anything.
	 */
	public static boolean checkVsModels(ArrayList<CarSerialModel> models,List<String> compareModelIds){
		if(models == null || compareModelIds == null)
			return false;
		boolean flag = false;
		for(CarSerialModel model : models){
		    if(compareModelIds.contains(model.getModelId()) && !model.isVsModel()){
		        model.setVsModel(true);
		        flag = true;
		    }else if(!compareModelIds.contains(model.getModelId()) && model.isVsModel()){
		        model.setVsModel(false);
		        flag = true;
		    }
		}
		return flag;
	}
	
	/**
	 * Same sync as the CarSerialModel overload, applied to competing series; here getModelId is
	 * the string bound from "hotCompeteModelId".
	 */
	public static boolean checkVsModels(List<CompeteSerial> models,List<String> compareModelIds){
        if(models == null || compareModelIds == null)
            return false;
        boolean flag = false;
		for(CompeteSerial model : models){
		    if(compareModelIds.contains(model.getModelId()) && !model.isVsModel()){
		        model.setVsModel(true);
		        flag = true;
		    }else if(!compareModelIds.contains(model.getModelId()) && model.isVsModel()){
		        model.setVsModel(false);
		        flag = true;
		    }
		}
        return flag;
    }
	
	/**
	 * Each has*Models check treats a null list and an empty list alike as having nothing.
	 */
	public boolean hasOnSellingModels(){
	    return onSellingModels != null && onSellingModels.size() > 0;
	}
	
	public boolean hasOffSellingModels(){
	    return offSellingModels != null && offSellingModels.size() > 0;
	}
	
	public boolean hasUpcommingModels(){
	    return upcommingModels != null && upcommingModels.size() > 0;
	}
	
	public boolean hasVIModels(){
	    return VIModels != null && VIModels.size() > 0;
	}
	
	/**
	 * Returns null, not an empty list, when the array is missing. Entries that bind to null are
	 * skipped, so the result can be shorter than the array. The compare flag is only ever turned
	 * on here, never cleared.
	 */
	private static List<CompeteSerial> parseCompeteList(JSONArray jsonArray,
			List<String> compareModelIds) {
		if (jsonArray != null) {
			List<CompeteSerial> competeSerials  = new ArrayList<CompeteSerial>();
			for (int i = 0; i < jsonArray.length(); i++) {
				CompeteSerial competeSerial = Json4Object.fromJson(jsonArray
						.optJSONObject(i), CompeteSerial.class);
				if(competeSerial != null){
				    if(compareModelIds != null && compareModelIds.contains(competeSerial.getModelId())){
				        competeSerial.setVsModel(true);
				    }
				    competeSerials .add(competeSerial);
				}
			}
			return competeSerials ;
		}
		return null;
	}


	public String getBbsId() {
		return bbsId;
	}

	public void setBbsId(String bbsId) {
		this.bbsId = bbsId;
	}
	
	/**
	 * Always returns a new list, empty rather than null when nothing matches. The models
	 * themselves are shared with onSellingModels, not copied. Inclusion is decided by
	 * CarSerialModel.containPlTag(channel).
	 */
	public ArrayList<CarSerialModel> subOnSellList(String channel) {
		ArrayList<CarSerialModel> carModels = new ArrayList<CarSerialModel>();
		if (onSellingModels != null) {
			for(int i = 0 ; i < onSellingModels.size() ; i++){
				CarSerialModel carModel = onSellingModels.get(i);
				if(carModel.containPlTag(channel)){
				    carModels.add(carModel);
				}
			}
		}
		return carModels;
	}
	
	/**
	 * Same shape as subOnSellList, but stopped models are tested with containTag instead of
	 * containPlTag.
	 */
	public ArrayList<CarSerialModel> subOffSellList(String channel) {
		ArrayList<CarSerialModel> carModels = new ArrayList<CarSerialModel>();
		if (offSellingModels != null) {
			for(int i = 0 ; i < offSellingModels.size() ; i++){
				CarSerialModel carModel = offSellingModels.get(i);
				if(carModel.containTag(channel)){
					carModels.add(carModel);
				}
			}
		}
		return carModels;
	}
	
	/**
	 * Filters upcomming models with containPlTag, like the on-sale list.
	 */
	public ArrayList<CarSerialModel> subUpcommingList(String channel) {
		ArrayList<CarSerialModel> carModels = new ArrayList<CarSerialModel>();
		if (upcommingModels != null) {
			for(int i = 0 ; i < upcommingModels.size() ; i++){
				CarSerialModel carModel = upcommingModels.get(i);
				if(carModel.containPlTag(channel)){
					carModels.add(carModel);
				}
			}
		}
		return carModels;
	}

	public List<LastyearSaleModels> getLastyearSaleModels() {
		return lastyearSaleModels;
	}

	public void setLastyearSaleModels(List<LastyearSaleModels> lastyearSaleModels) {
		this.lastyearSaleModels = lastyearSaleModels;
	}

	public String getDetailModelId() {
		return detailModelId;
	}

	public void setDetailModelId(String detailModelId) {
		this.detailModelId = detailModelId;
	}

	public int getAppearanceTotal() {
		return appearanceTotal;
	}

	public void setAppearanceTotal(int appearanceTotal) {
		this.appearanceTotal = appearanceTotal;
	}

	public int getAppearanceTypeId() {
		return appearanceTypeId;
	}

	public void setAppearanceTypeId(int appearanceTypeId) {
		this.appearanceTypeId = appearanceTypeId;
	}

	public int getDetailTypeId() {
		return detailTypeId;
	}

	public void setDetailTypeId(int detailTypeId) {
		this.detailTypeId = detailTypeId;
	}

	public void setAppearanceImages(List<AppearanceImages> appearanceImages) {
		this.appearanceImages = appearanceImages;
	}

	public List<AppearanceImages> getAppearanceImages() {
		return appearanceImages;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}

	public int getDetailCount() {
		return detailCount;
	}

	public void setDetailCount(int detailCount) {
		this.detailCount = detailCount;
	}

	public String getDetailCover() {
		return detailCover;
	}

	public void setDetailCover(String detailCover) {
		this.detailCover = detailCover;
	}

    public String getPredictionUrl() {
        return predictionUrl;
    }

    public void setPredictionUrl(String predictionUrl) {
        this.predictionUrl = predictionUrl;
    }

	public String getPinTuan() {
		return pinTuan;
	}

	public void setPinTuan(String pinTuan) {
		this.pinTuan = pinTuan;
	}

	public String getPlanInfo() {
		return planInfo;
	}

	public void setPlanInfo(String planInfo) {
		this.planInfo = planInfo;
	}

	public String getCarVersion() {
		return carVersion;
	}

	public void setCarVersion(String carVersion) {
		this.carVersion = carVersion;
	}

	public String getCarField() {
		return carField;
	}

	public void setCarField(String carField) {
		this.carField = carField;
	}

	public void setKycCouponCount(int kycCouponCount) {
		this.kycCouponCount = kycCouponCount;
	}

	public int getKycCouponCount() {
		return kycCouponCount;
	}

	public void setSerialPriceGuarantee(int serialPriceGuarantee) {
		this.serialPriceGuarantee = serialPriceGuarantee;
	}

	public int getSerialPriceGuarantee() {
		return serialPriceGuarantee;
	}

	/**
	 * Model name without its leading series name, e.g. ("Foo 2024 1.5T", "Foo") gives "2024 1.5T".
	 * A blank series name, or a model name not starting with it, leaves the model name unchanged.
	 */
	public static String getModelNameWithoutSerialName(String modelName, String serialName) {
		if (modelName == null) {
			return "";
		}
		if (serialName == null || serialName.trim().isEmpty()) {
			return modelName;
		}
		String name = modelName.trim();
		String serial = serialName.trim();
		// The length check keeps a name equal to the series from collapsing to "", so ("Foo",
		// "Foo") returns "Foo". startsWith does not look for a word break, so ("Foobar X", "Foo")
		// gives "bar X".
		if (name.startsWith(serial) && name.length() > serial.length()) {
			return name.substring(serial.length()).trim();
		}
		return modelName;
	}

	/**
	 * This info completed by {@code other}: a new CarSerialInfo with this one's values, where every
	 * value this one lacks (null, an empty string or an empty list) is taken from {@code other}.
	 * Neither input is changed; with a null other the result is a copy of this one.
	 */
	public CarSerialInfo merge(CarSerialInfo other) {
		// Built with the no-arg constructor, so field initializers run first and are then
		// overwritten field by field.
		CarSerialInfo result = new CarSerialInfo();
		// getDeclaredFields lists this class's own fields at every access level, not the nested
		// classes' fields. Each instance field here is therefore visited, and static ones, if any,
		// are skipped because they belong to the class.
		for (java.lang.reflect.Field field : CarSerialInfo.class.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				// Needed because most fields are private; without it, get and set throw
				// IllegalAccessException.
				field.setAccessible(true);
				// Primitive fields come back boxed, e.g. photoCount 0 as Integer 0, which
				// isMissing does not count as missing. Numbers and booleans therefore always keep
				// this instance's value, even when zero or false.
				Object value = field.get(this);
				// When both values are missing, this instance's value wins, so an empty string
				// stays empty rather than becoming the other's null.
				if (other != null && isMissing(value)) {
					Object otherValue = field.get(other);
					if (!isMissing(otherValue)) {
						value = otherValue;
					}
				}
				// The reference is copied, not the object. The result shares lists and nested
				// objects with its source, so changing result.getOnSellingModels() also changes
				// the source's list. If access fails, the error is printed and that field keeps
				// its default from new CarSerialInfo(), such as "" for tagText.
				field.set(result, value);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Only null, a zero-length String and an empty Collection count as missing. A blank "  "
	 * string, an empty array or a zero number all count as present.
	 */
	private static boolean isMissing(Object value) {
		return value == null
				|| (value instanceof String && ((String) value).isEmpty())
				|| (value instanceof java.util.Collection && ((java.util.Collection<?>) value).isEmpty());
	}
}
