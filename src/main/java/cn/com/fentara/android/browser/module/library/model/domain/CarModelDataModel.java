/*
 * Holds the payload for one car model's page: ids and names at the top, one nested DTO per page
 * section, and several dealer lists. Every type extends BaseModel and exposes public fields that
 * are read and written directly; the few getters and setters only mirror those fields. Most list
 * fields start as empty ArrayLists and several strings start as "". The nested DTOs and the
 * dealPriceModels and quickLinkArea lists stay null until they are assigned, so readers must
 * null-check them. Spot entries also serve directly as items for CarModelFSpotsAdapter.
 */
package cn.com.fentara.android.browser.module.library.model.domain;

import cn.com.dalbelia.android.browser.data.entity.serial.GzsPolicyBean;
import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.module.library.model.CarModelMenuView;
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFSpotsAdapter;
import cn.com.fentara.android.browser.module.library.serial.data.CarCommentScoreDataModel;
import cn.com.fentara.android.browser.module.library.serial.data.DealPriceModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CarModelDataModel extends BaseModel {
    private static final long serialVersionUID = 5165274807375895689L;

    public int serialId;
    public int modelId;
    /**
     * These strings start as "", so string calls on them need no null check before a value is
     * assigned.
     */
    public String serialGroupName = "";
    public String modelName = "";

    public String manuSaleUrl = "";
    public String _cityId = "";
    public String priceTrendArticleId = "";

    public ModelOverviewDTO modelOverview;

    public ModelPriceDTO modelPrice;

    public ModelSubsidyDTO modelSubsidy;

    public NhpEntranceDTO nhpEntrance;

    public HpBannerDTO hpBanner;


    /**
     * Unlike the dealer lists below, this has no default and stays null until setDealPriceModels
     * or a direct assignment supplies it.
     */
    public List<DealPriceModel> dealPriceModels;

    /**
     * The dealer lists start empty, so when there are no dealers a loop runs zero times and needs
     * no null check.
     */
    public List<CarSerialDealer> dealers = new ArrayList<>();

    public List<CarSerialDealer> nearDealers = new ArrayList<>();

    public List<CarSerialDealer.GoldSale> goldSales = new ArrayList<>();

    public List<DealPriceModel> getDealPriceModels() {
        return dealPriceModels;
    }

    public void setDealPriceModels(List<DealPriceModel> dealPriceModels) {
        this.dealPriceModels = dealPriceModels;
    }

    public String getManuSaleUrl() {
        return manuSaleUrl;
    }

    public void setManuSaleUrl(String manuSaleUrl) {
        this.manuSaleUrl = manuSaleUrl;
    }

    /**
     * Feeds CarModelFSpotsAdapter; each entry of spotList is itself an adapter item.
     */
    public SpotsDTO spots;

    public BuyCarGroupDTO buyCarGroup;


    public PriceTrendDTO priceTrend;

    public ChezhushuoDTO chezhushuo;


    /**
     * This list has no default and stays null until it is assigned.
     */
    public List<CarModelMenuView.CarModelMenuBean> quickLinkArea;


    public static class SpotsDTO extends BaseModel {
        private static final long serialVersionUID = -7856443187383041999L;

        public int modelId;
        public String modelName;
        /**
         * spotNum is a separate count, and nothing in this class keeps it equal to
         * spotList.size().
         */
        public int spotNum;

        public List<SpotListDTO> spotList = new ArrayList<>();

        /**
         * Implements MultiItemEntity so the list can be passed straight to CarModelFSpotsAdapter,
         * which casts IMAGE_TYPE items back to this class to bind the photo, name and badges.
         */
        public static class SpotListDTO extends BaseModel implements MultiItemEntity {
            private static final long serialVersionUID = 2503243274992377787L;

            public String configId;
            public String name;
            public String photoUrl;
            /**
             * The adapter shows each badge only when its field is exactly 1; 0 or any other value
             * hides it.
             */
            public int isStandard;
            public int isRecommend;

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            @Override
            public int getItemType() {
                return CarModelFSpotsAdapter.IMAGE_TYPE;
            }
        }


    }

    public static class BuyCarGroupDTO extends BaseModel {
        private static final long serialVersionUID = 5854338134874439108L;
        public List<CarSerialInfo.FengtuanLiveBean> activitys = new ArrayList<>();
    }

    public static class PriceTrendDTO extends BaseModel {
        private static final long serialVersionUID = -2788294056640014727L;

        public List<XValuesDTO> xValues = new ArrayList<>();

        /**
         * One point of the trend. Year and month are separate ints, so ordering points means
         * comparing year first, then month.
         */
        public static class XValuesDTO extends BaseModel {
            private static final long serialVersionUID = -835930820329847178L;
            public int month;
            public float minPrice;
            public float price;
            public int year;
        }
    }

    /**
     * Carries paging fields alongside records; nothing in this class checks them against
     * records.size().
     */
    public static class ChezhushuoDTO extends BaseModel {
        private static final long serialVersionUID = -1779921416658009680L;
        public int total;
        public int pageNo;
        public int pageSize;
        public int pageCount;
        public boolean hasPre;
        public boolean hasNext;

        public List<CarCommentScoreDataModel> records = new ArrayList<>();

    }

    public static class ModelOverviewDTO extends BaseModel {
        private static final long serialVersionUID = 6099378855919582903L;

        public  GzsPolicyBean gzsPolicy;
        public int id;
        public String state;
        public int stateId;
        public String total;
        public int brandId;
        public String brand;
        public String baiPic_400x300;
        public String url_400x300;
        public String url_120x90;

        public int enquiry;
        public String labelInfo;
        public String vrUrl;
        public String shareUrl;

        public String discountedNote;
        public String discountedPrice;
        public String brandLogo_96x96;
        public String gfPrice;

        public String ictWapUrl;
        public int ictScore;
        public int showParameter;
        public int isModelStandardPic;
        public int isShowDiff;

        public int isNewPower;
        public int isNewPowerCar;

        /**
         * These default to empty lists, so a model with no config info or photos yields zero items
         * rather than null.
         */
        public List<ConfigInfoDTO> configInfo = new ArrayList<>();
        public List<String> photoList = new ArrayList<>();

        public String planUrl = "";

        public static class ConfigInfoDTO extends BaseModel {
            private static final long serialVersionUID = -8168824818351258788L;
            public String name;
            public String value;
            public String logo;
        }
    }

    /**
     * Every price here is a String, so any arithmetic needs parsing first.
     */
    public static class ModelPriceDTO extends BaseModel {
        private static final long serialVersionUID = -1478840092706871934L;
        public int id;
        public String price;
        public String ldjPrice;
        public String originalPrice;
        public String dealerPrice;
        public String dealPrice;
        public String subsidyPrice;
        public String afterSubsidyPrice;
        public int isGzs;
        public int isCsbt;
    }

    public static class NhpEntranceDTO extends BaseModel {
        private static final long serialVersionUID = 1265737974541294910L;
        public int hideEntrance;
    }

    public static class HpBannerDTO extends BaseModel {
        private static final long serialVersionUID = 4133991367876179569L;
        public String imgUrl;
        public String linkUrl;
    }

    public static class ModelSubsidyDTO extends BaseModel {
        private static final long serialVersionUID = 4926218242479062276L;

        /**
         * Holds one ModelDTO per entry. The same subsidyPrice, isGzs and isCsbt fields also appear
         * on ModelPriceDTO, and this class does not keep the two in step.
         */
        public List<ModelDTO> model = new ArrayList<>();

        public static class ModelDTO extends BaseModel {
            private static final long serialVersionUID = 8367881377225625315L;

            public int id;
            public String subsidyPrice;
            public int isGzs;
            public int isCsbt;
        }
    }


}
