/*
 * Holds car data read from JSON with Gson. A CarModel carries brand, serial, price and account
 * fields, plus a list of CarModelItem entries that each describe one model with a title, a photo
 * and a price. Three fields are renamed by @SerializedName, so the JSON keys "id", "modelId" and
 * "serialName" fill aiCarId, id and serialGroup. No value is validated or parsed, and prices and
 * counts are kept as the strings received. Most setters return this so calls can chain, but the
 * setters for aiCarId, buyPlace, accountId, carModelId, updateTime, buyPlaceId, driveStatus and
 * createTime return void.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 车型数据
 */
public class CarModel {

    /**
     * Declared static so Gson or any caller can create items without an enclosing CarModel
     * instance. It has no toString override, so CarModel.toString prints each item in Object's
     * default class-name-and-hash form.
     */
    static public class CarModelItem {
        /** Lowest dealer price, shown on the comparison list; set from the serial's jxMinPrice. */
        public String jxMinPrice;
        private String id;
        /** 标题 */
        private String title;
        /** 预览图 */
        private String photo;
        /** 价格 */
        private String price;
        public String getId() {
            return id;
        }
        /**
         * Kept as a String rather than a boolean, so whatever text arrives is stored unchanged.
         */
        private String isYqPlcc;

        public double getPl() {
            return pl;
        }

        /**
         * Starts at 0, so an item built in code, or parsed from JSON that lacks this key, reports
         * 0 from getPl.
         */
        private double pl = 0;

        /**
         * Returning this lets calls chain, for example new
         * CarModelItem().setId("1").setPl(2.0).setTitle("x").
         */
        public CarModelItem setPl(double pl) {
            this.pl = pl;
            return this;
        }

        public String getRjBzzw() {
            return rjBzzw;
        }

        /**
         * Unlike the other item setters this returns void, so it cannot sit in a chain.
         */
        public void setRjBzzw(String rjBzzw) {
            this.rjBzzw = rjBzzw;
        }

        private String rjBzzw;

        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        private int introduce;

        public int getIntroduce() {
            return introduce;
        }

        public CarModelItem setIntroduce(int introduce) {
            this.introduce = introduce;
            return this;
        }

        public CarModelItem setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CarModelItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getPhoto() {
            return photo;
        }

        public CarModelItem setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public CarModelItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getIsYqPlcc() {
            return isYqPlcc;
        }

        public CarModelItem setIsYqPlcc(String isYqPlcc) {
            this.isYqPlcc = isYqPlcc;
            return this;
        }

    }
    /**
     * Receives the JSON key "id". The field named id further down takes "modelId" instead, so
     * getAiCarId and getId return different values.
     */
    @SerializedName("id")
    private String aiCarId;


    private String buyPlace;

    public String getAiCarId() {
        return aiCarId;
    }

    public void setAiCarId(String aiCarId) {
        this.aiCarId = aiCarId;
    }

    public String getBuyPlace() {
        return buyPlace;
    }

    public void setBuyPlace(String buyPlace) {
        this.buyPlace = buyPlace;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBuyPlaceId() {
        return buyPlaceId;
    }

    public void setBuyPlaceId(String buyPlaceId) {
        this.buyPlaceId = buyPlaceId;
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    /**
     * These record fields are plain strings; times and statuses are stored as text and never
     * parsed here.
     */
    private String accountId;
    private String carModelId;
    private String updateTime;
    private String buyPlaceId;
    private String driveStatus;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Filled from the JSON key "modelId"; setId writes this same field.
     */
    @SerializedName("modelId")
	private String id;
    public String getId() {
        return id;
    }

    public CarModel setId(String id) {
        this.id = id;
        return this;
    }

	/**
	 * Price is text, so any currency or unit formatting in the source is kept as received.
	 */
	private String price;
    private String kind;
    /**
     * ups and downs are primitive ints, so they read as 0 when the JSON omits them.
     */
    private int ups;
    private int downs;

	public String getPrice() {
		return price;
	}

	public CarModel setPrice(String price) {
		this.price = price;
		return this;
	}

	public String getKind() {
		return kind;
	}

	public CarModel setKind(String kind) {
		this.kind = kind;
		return this;
	}

	public int getUps() {
		return ups;
	}

	public CarModel setUps(int ups) {
		this.ups = ups;
		return this;
	}

	public int getDowns() {
		return downs;
	}

	public CarModel setDowns(int downs) {
		this.downs = downs;
		return this;
	}

	public String getBbsId() {
        return bbsId;
    }

    public CarModel setBbsId(String bbsId) {
        this.bbsId = bbsId;
        return this;
    }

    public String getBrand() {
		return brand;
	}

	public CarModel setBrand(String brand) {
		this.brand = brand;
		return this;
	}

	public String getBudgetPrice() {
		return budgetPrice;
	}

	public CarModel setBudgetPrice(String budgetPrice) {
		this.budgetPrice = budgetPrice;
		return this;
	}

	public String getLogo() {
		return logo;
	}

	public CarModel setLogo(String logo) {
		this.logo = logo;
		return this;
	}

	public String getManufacture() {
		return manufacture;
	}

	public CarModel setManufacture(String manufacture) {
		this.manufacture = manufacture;
		return this;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public CarModel setMinPrice(String minPrice) {
		this.minPrice = minPrice;
		return this;
	}

	public String getModelName() {
		return modelName;
	}

	public CarModel setModelName(String modelName) {
		this.modelName = modelName;
		return this;
	}

	public String getPhotoTotal() {
		return photoTotal;
	}

	public CarModel setPhotoTotal(String photoTotal) {
		this.photoTotal = photoTotal;
		return this;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public CarModel setPriceRange(String priceRange) {
		this.priceRange = priceRange;
		return this;
	}

	public String getProductYear() {
		return productYear;
	}

	public CarModel setProductYear(String productYear) {
		this.productYear = productYear;
		return this;
	}

	public String getSerialGroup() {
		return serialGroup;
	}

	public CarModel setSerialGroup(String serialGroup) {
		this.serialGroup = serialGroup;
		return this;
	}

	public String getSerialId() {
		return serialId;
	}

	public CarModel setSerialId(String serialId) {
		this.serialId = serialId;
		return this;
	}

	public String getShortName() {
		return shortName;
	}

	public CarModel setShortName(String shortName) {
		this.shortName = shortName;
		return this;
	}

	public String getState() {
		return state;
	}

	public CarModel setState(String state) {
		this.state = state;
		return this;
	}

    public String getBrandId() {
        return brandId;
    }

    public CarModel setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * model. It is null when the list was never set or was absent from the JSON.
     */
    public ArrayList<CarModelItem> getModelList() {
        return modelList;
    }

    public CarModel setModelList(
            ArrayList<CarModelItem> modelList) {
        this.modelList = modelList;
        return this;
    }
    /**
     * Public field with no accessor, and toString leaves it out.
     */
    public String   config;
    private String bbsId;
    private String brand;
	private String budgetPrice;
	private String logo;
	private String manufacture;
	private String minPrice;
	private String modelName;
    /** 图片总数 */
    private String photoTotal;
	private String priceRange;
    private String productYear;
    /**
     * Filled from the JSON key "serialName", although the getter and setter use the serialGroup
     * name.
     */
    @SerializedName("serialName")
    private String serialGroup;
	private String serialId;
	private String shortName;
	private String state;
    private String brandId;
	private ArrayList<CarModelItem> modelList;

	@Override
	public String toString() {
		// Covers most fields but omits aiCarId and config. modelList prints through ArrayList's
		// toString, which shows each CarModelItem in Object's default form.
		return "CarModel [id=" + id + ", ups=" + ups + ", downs="
				+ downs + ", bbsId=" + bbsId + ", brand=" + brand
				+ ", budgetPrice=" + budgetPrice + ", kind=" + kind + ", logo="
				+ logo + ", manufacture=" + manufacture + ", minPrice="
				+ minPrice + ", modelName=" + modelName + ", photoTotal="
				+ photoTotal + ", price=" + price + ", priceRange="
				+ priceRange + ", productYear=" + productYear
				+ ", serialGroup=" + serialGroup + ", serialId=" + serialId
				+ ", shortName=" + shortName + ", state=" + state
				+ ", brandId=" + brandId + ", createTime=" + createTime
				+ ", accountId=" + accountId + ", carModelId=" + carModelId
				+ ", updateTime=" + updateTime + ", buyPlaceId=" + buyPlaceId
				+ ", driveStatus=" + driveStatus + ", buyPlace="
                + buyPlace + ", modelList=" + modelList + "]";
	}

}
