/*
 * Holds the parsed dealer home page response: a status code and message around one DataEntity. The
 * DataEntity groups the dealer profile, a focus flag, an event banner, slides, hot models, market
 * messages, sales staff, videos and a live show. Every type here is a plain holder with no
 * validation or conversion, so any section or list can stay null when it is not set. The one
 * computed accessor is GoldSalesEntity.getMobile, which prefers the 400 number over the mobile
 * number.
 */
package cn.com.fentara.android.browser.module.dealer;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;

import java.util.List;

/**
 * Top-level envelope. The code is stored as given and never checked here, so callers decide what
 * counts as success before reading getData().
 */
public class Data {

    /**
     * Defaults to 0 until setCode runs, so an unset response and a response whose code is 0 look
     * the same.
     */
    private int code;
    private DataEntity data;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Content of the response. Each reference field defaults to null, and callers must tell a null
     * list apart from an empty one themselves.
     */
    public static class DataEntity {

        private DealerEntity dealer;
        /**
         * A plain int with no allowed range enforced. It is read and written only through its own
         * accessor pair.
         */
        private int userDealerFocus;
        private BeeShowEntity beeShow;
        /**
         * The field is named slideShowList, but its accessors are setSlideShow and getSlideShow.
         * Tools that map by field name and tools that map by property name therefore see different
         * keys.
         */
        private List<SlideShowEntity> slideShowList;
        private List<HotModelsEntity> hotModels;
        private List<MarketMessagesEntity> marketMessages;
        private List<GoldSalesEntity> goldSales;
        /**
         * Reuses the video item type from the short-video package, so any change to that class
         * also changes the shape of this list.
         */
        private List<LittleMineVideoInfo.VideoListBean> videos;
        /**
         * Has a getter but no setter, so it stays null unless something assigns the field
         * directly.
         */
        private LiveShow liveShow;

        public void setUserDealerFocus(int userDealerFocus) {
            this.userDealerFocus = userDealerFocus;
        }

        public int getUserDealerFocus() {
            return userDealerFocus;
        }

        public void setDealer(DealerEntity dealer) {
            this.dealer = dealer;
        }

        public void setBeeShow(BeeShowEntity beeShow) {
            this.beeShow = beeShow;
        }

        public void setSlideShow(List<SlideShowEntity> slideShowList) {
            this.slideShowList = slideShowList;
        }

        public void setHotModels(List<HotModelsEntity> hotModels) {
            this.hotModels = hotModels;
        }

        public void setMarketMessages(List<MarketMessagesEntity> marketMessages) {
            this.marketMessages = marketMessages;
        }

        public void setGoldSales(List<GoldSalesEntity> goldSales) {
            this.goldSales = goldSales;
        }

        public void setVideos(List<LittleMineVideoInfo.VideoListBean> videos) {
            this.videos = videos;
        }

        public DealerEntity getDealer() {
            return dealer;
        }

        public BeeShowEntity getBeeShow() {
            return beeShow;
        }

        public List<SlideShowEntity> getSlideShow() {
            return slideShowList;
        }

        public List<HotModelsEntity> getHotModels() {
            return hotModels;
        }

        public List<MarketMessagesEntity> getMarketMessages() {
            return marketMessages;
        }

        public List<GoldSalesEntity> getGoldSales() {
            return goldSales;
        }

        public List<LittleMineVideoInfo.VideoListBean> getVideos() {
            return videos;
        }

        public LiveShow getLiveShow() {
            return liveShow;
        }

        /**
         * Dealer profile. Most fields are kept as strings exactly as received, including phone
         * numbers, the map coordinates and the address parts.
         */
        public static class DealerEntity {

            private String city;
            private String introduce;
            private String sosPhone;
            private String agentService;
            private String saleArea;
            /**
             * The numeric qualifaction and the text qualifactionStr sit side by side. Nothing in
             * this class derives one from the other, and the same holds for vip/vipStr and
             * focusNum/focusNumStr.
             */
            private int qualifaction;
            private String asPhone;
            /**
             * The coordinates are strings and are never parsed here, so a caller doing arithmetic
             * must convert them and handle null or bad text.
             */
            private String mapY;
            private String mapX;
            private String homeUrl;
            /**
             * Score is a float, while GoldSalesEntity.commentScore is a double.
             */
            private float score;
            private String phone;
            private String district;
            private String name;
            private String logo;
            private String address;
            private int id;
            private int vip;
            private String salePhone;
            private String fax;
            /**
             * The snake_case name carries through to setIs_trial and getIs_trial, so renaming the
             * field alone would break the accessor names that match it.
             */
            private int is_trial;
            private int status;
            private int focusNum;
            private String backImg;
            /**
             * qualifactionStr, vipStr, shareUrl and focusNumStr have getters but no setters. They
             * stay null unless assigned directly.
             */
            private String qualifactionStr;
            private String vipStr;
            private String shareUrl;
            private String focusNumStr;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSalePhone(String salePhone) {
                this.salePhone = salePhone;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setSosPhone(String sosPhone) {
                this.sosPhone = sosPhone;
            }

            public void setAgentService(String agentService) {
                this.agentService = agentService;
            }

            public void setSaleArea(String saleArea) {
                this.saleArea = saleArea;
            }

            public void setQualifaction(int qualifaction) {
                this.qualifaction = qualifaction;
            }

            public void setAsPhone(String asPhone) {
                this.asPhone = asPhone;
            }

            public void setMapY(String mapY) {
                this.mapY = mapY;
            }

            public void setMapX(String mapX) {
                this.mapX = mapX;
            }

            public void setHomeUrl(String homeUrl) {
                this.homeUrl = homeUrl;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public void setIs_trial(int is_trial) {
                this.is_trial = is_trial;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public String getAddress() {
                return address;
            }

            public String getSalePhone() {
                return salePhone;
            }

            public String getCity() {
                return city;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getSosPhone() {
                return sosPhone;
            }

            public String getAgentService() {
                return agentService;
            }

            public String getSaleArea() {
                return saleArea;
            }

            public int getQualifaction() {
                return qualifaction;
            }

            public String getAsPhone() {
                return asPhone;
            }

            public String getMapY() {
                return mapY;
            }

            public String getMapX() {
                return mapX;
            }

            public String getHomeUrl() {
                return homeUrl;
            }

            public float getScore() {
                return score;
            }

            public String getPhone() {
                return phone;
            }

            public String getDistrict() {
                return district;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getId() {
                return id;
            }

            public int getVip() {
                return vip;
            }

            public String getFax() {
                return fax;
            }

            public int getIs_trial() {
                return is_trial;
            }

            public int getStatus() {
                return status;
            }

            public int getFocusNum() {
                return focusNum;
            }

            public String getBackImg() {
                return backImg;
            }

            public String getQualifactionStr() {
                return qualifactionStr;
            }

            public String getVipStr() {
                return vipStr;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getFocusNumStr() {
                return focusNumStr;
            }
        }

        /**
         * Event banner data. All six fields are strings, including status and beginTime, which are
         * returned exactly as stored with no parsing.
         */
        public static class BeeShowEntity {

            private String joinTitle;
            private String url;
            private String status;
            private String title;
            private String cover;
            private String beginTime;

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setJoinTitle(String joinTitle) {
                this.joinTitle = joinTitle;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStatus() {
                return status;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getJoinTitle() {
                return joinTitle;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One slide. The type is an int with no values defined in this class, and url is kept next
         * to img and title without any checks.
         */
        public static class SlideShowEntity {

            private int type;
            private String title;
            private String img;
            private String url;

            public void setType(int type) {
                this.type = type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One featured model. The id is an int, but the prices and discount are strings, so they
         * are shown as given and are not numbers ready for math.
         */
        public static class HotModelsEntity {

            private int modelId;
            private String serialBaiPic;
            private String discount;
            private String modelName;
            private String dealerPrice;
            private String price;

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public void setSerialBaiPic(String serialBaiPic) {
                this.serialBaiPic = serialBaiPic;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setDealerPrice(String dealerPrice) {
                this.dealerPrice = dealerPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getModelId() {
                return modelId;
            }

            public String getSerialBaiPic() {
                return serialBaiPic;
            }

            public String getDiscount() {
                return discount;
            }

            public String getModelName() {
                return modelName;
            }

            public String getDealerPrice() {
                return dealerPrice;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * One market message. updateTime and remainTime are stored as text, and no time arithmetic
         * is done here.
         */
        public static class MarketMessagesEntity {

            private int id;
            private String title;
            private String updateTime;
            private String remainTime;
            private String sgBaiPicSrc;

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setRemainTime(String remainTime) {
                this.remainTime = remainTime;
            }

            public void setSgBaiPicSrc(String sgBaiPicSrc) {
                this.sgBaiPicSrc = sgBaiPicSrc;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getRemainTime() {
                return remainTime;
            }

            public String getSgBaiPicSrc() {
                return sgBaiPicSrc;
            }
        }

        /**
         * One sales staff entry, together with the car series that person promotes, contact
         * details and chat ids.
         */
        public static class GoldSalesEntity {

            private int serialGroupId;
            /**
             * The six fields from type through link have the same names and types as the fields of
             * SerialData.
             */
            private String serialId;
            private String serialName;
            private String link;
            private String serialPrice;
            private String serialPic;
            private int salesId;
            private String headUrl;
            private String name;
            /**
             * A double here, unlike the float score of DealerEntity.
             */
            private double commentScore;
            private int customerCount;
            private String mobile;
            private String imId;
            private int dealerId;
            private String dealerName;
            private String identity;
            private String howLong;
            private int imUserId;
            /**
             * Has a getter but no setter, so it stays null unless assigned directly.
             */
            private String tag;
            private String type;
            /**
             * Besides its own getter, this value takes over the result of getMobile whenever it is
             * non-empty.
             */
            private String poc400Phone;
            /**
             * A String here, while LiveShow.roomId is an int.
             */
            private String roomId;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialPic() {
                return serialPic;
            }

            public void setSerialPic(String serialPic) {
                this.serialPic = serialPic;
            }

            public String getSerialPrice() {
                return serialPrice;
            }

            public void setSerialPrice(String serialPrice) {
                this.serialPrice = serialPrice;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getPoc400Phone() {
                return poc400Phone;
            }

            public void setPoc400Phone(String poc400Phone) {
                this.poc400Phone = poc400Phone;
            }

            public int getSerialGroupId() {
                return serialGroupId;
            }

            public void setSerialGroupId(int serialGroupId) {
                this.serialGroupId = serialGroupId;
            }

            public void setSalesId(int salesId) {
                this.salesId = salesId;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCommentScore(double commentScore) {
                this.commentScore = commentScore;
            }

            public void setCustomerCount(int customerCount) {
                this.customerCount = customerCount;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setImId(String imId) {
                this.imId = imId;
            }

            public void setDealerId(int dealerId) {
                this.dealerId = dealerId;
            }

            public void setDealerName(String dealerName) {
                this.dealerName = dealerName;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setHowLong(String howLong) {
                this.howLong = howLong;
            }

            public void setImUserId(int imUserId) {
                this.imUserId = imUserId;
            }

            public int getSalesId() {
                return salesId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public double getCommentScore() {
                return commentScore;
            }

            public int getCustomerCount() {
                return customerCount;
            }

            // 有400电话时优先使用
            public String getMobile() {
                // This getter leaves the field as it is. A non-empty poc400Phone is returned in
                // place of mobile; otherwise mobile is returned.
                if (poc400Phone != null && !poc400Phone.isEmpty())
                    return poc400Phone;
                // For example, with poc400Phone "" and mobile "138", the empty check falls through
                // and "138" is returned. With poc400Phone "400" the result is "400", whatever
                // mobile holds. So setMobile followed by getMobile can return a different value.
                return mobile;
            }

            public String getImId() {
                return imId;
            }

            public int getDealerId() {
                return dealerId;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getIdentity() {
                return identity;
            }

            public String getHowLong() {
                return howLong;
            }

            public int getImUserId() {
                return imUserId;
            }

            public String getTag() {
                return tag;
            }
        }

        /**
         * A series-only holder with the same six series fields as GoldSalesEntity, without any of
         * the staff fields.
         */
        public static class SerialData {
            private String type;
            private String serialId;
            private String serialPic;
            private String serialPrice;
            private String serialName;
            private String link;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialPic() {
                return serialPic;
            }

            public void setSerialPic(String serialPic) {
                this.serialPic = serialPic;
            }

            public String getSerialPrice() {
                return serialPrice;
            }

            public void setSerialPrice(String serialPrice) {
                this.serialPrice = serialPrice;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * Live show entry that links a sales person and a dealer to a room, with a title and a
         * head picture.
         */
        public static class LiveShow {
            private int saleId;
            private int dealerId;
            private String title;
            private String headPic;
            /**
             * An int here, while GoldSalesEntity keeps roomId as a String, so comparing the two
             * needs a conversion.
             */
            private int roomId;

            public void setSaleId(int saleId) {
                this.saleId = saleId;
            }

            public void setDealerId(int dealerId) {
                this.dealerId = dealerId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public int getSaleId() {
                return saleId;
            }

            public int getDealerId() {
                return dealerId;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadPic() {
                return headPic;
            }

            public int getRoomId() {
                return roomId;
            }
        }
    }
}
