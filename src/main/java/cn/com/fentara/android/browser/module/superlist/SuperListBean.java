/*
 * Holds the super list home reply: a status, a message and a data block with two lists. One list
 * holds the rankings the user collected and the other the hot rankings, each ranking being a title
 * with its series. The two series classes have the same four string fields but are separate types,
 * so an entry of one list cannot be placed in the other.
 */
package cn.com.fentara.android.browser.module.superlist;

import java.util.List;

/**
 * Reply of the super list home (Gson): status 0 means data holds the collected and the hot
 * rankings.
 */
public class SuperListBean {
    /**
     * A primitive int, so a reply without a status field reads as 0, the same value as success.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply has no data object, so callers have to check it even when status is 0.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists stay null when absent from the reply, rather than empty; the getters return
         * them unchanged.
         */
        private List<FavorListBean> favorList;
        private List<HotListBean> hotList;

        public List<FavorListBean> getFavorList() {
            return favorList;
        }

        public void setFavorList(List<FavorListBean> favorList) {
            this.favorList = favorList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        /** A ranking the user collected, with its leading series. */
        public static class FavorListBean {
            private String title;
            private List<SerialsBean> serials;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SerialsBean> getSerials() {
                return serials;
            }

            public void setSerials(List<SerialsBean> serials) {
                this.serials = serials;
            }

            /**
             * A series entry of a collected ranking. All four fields, including serialId and
             * priceRange, are kept as the strings that were set, not parsed.
             */
            public static class SerialsBean {
                private String serialId;
                private String serialName;
                private String baiPic;
                private String priceRange;

                public String getSerialId() {
                    return serialId;
                }

                public void setSerialId(String serialId) {
                    this.serialId = serialId;
                }

                public String getSerialName() {
                    return serialName;
                }

                public void setSerialName(String serialName) {
                    this.serialName = serialName;
                }

                public String getBaiPic() {
                    return baiPic;
                }

                public void setBaiPic(String baiPic) {
                    this.baiPic = baiPic;
                }

                public String getPriceRange() {
                    return priceRange;
                }

                public void setPriceRange(String priceRange) {
                    this.priceRange = priceRange;
                }
            }
        }

        /** A hot ranking, with its top three series. */
        public static class HotListBean {
            private String title;
            /**
             * Null when the ranking has no series field; the getter does not fall back to an empty
             * list.
             */
            private List<SerialsBeanX> serials;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SerialsBeanX> getSerials() {
                return serials;
            }

            public void setSerials(List<SerialsBeanX> serials) {
                this.serials = serials;
            }

            /**
             * Same four fields as SerialsBean, but a separate type, used only by the hot rankings.
             */
            public static class SerialsBeanX {
                private String serialId;
                private String serialName;
                private String baiPic;
                private String priceRange;

                public String getSerialId() {
                    return serialId;
                }

                public void setSerialId(String serialId) {
                    this.serialId = serialId;
                }

                public String getSerialName() {
                    return serialName;
                }

                public void setSerialName(String serialName) {
                    this.serialName = serialName;
                }

                public String getBaiPic() {
                    return baiPic;
                }

                public void setBaiPic(String baiPic) {
                    this.baiPic = baiPic;
                }

                public String getPriceRange() {
                    return priceRange;
                }

                /**
                 * Like every setter here, it stores what it gets, including null, without checking
                 * or trimming it.
                 */
                public void setPriceRange(String priceRange) {
                    this.priceRange = priceRange;
                }
            }
        }
    }
}
