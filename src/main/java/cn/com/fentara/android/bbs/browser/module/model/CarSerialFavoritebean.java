/*
 * Holds one page of subscribed car series returned by a paged query: the page counters plus the
 * items on that page. The counters are plain stored numbers, and nothing checks that pageNo stays
 * within pageCount or that itemList holds at most pageSize entries. CarSerialFavoriteItem
 * implements Serializable, so single items can go through Java serialization, but the page wrapper
 * does not. The page setters and most item setters return this for chaining, but setId, setKind,
 * setBaipic and setIschangePosition return void.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSerialFavoritebean {
    private int pageCount; //总页数
    private int pageNo; //当前页
    private int pageSize; //每页条数
    private int total; //总订阅数
    /**
     * Items on the current page. Null until set.
     */
    private ArrayList<CarSerialFavoriteItem> itemList;

    public int getPageCount() {
        return pageCount;
    }

    public CarSerialFavoritebean setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public CarSerialFavoritebean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public CarSerialFavoritebean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public CarSerialFavoritebean setTotal(int total) {
        this.total = total;
        return this;
    }

    public ArrayList<CarSerialFavoriteItem> getItemList() {
        return itemList;
    }

    public CarSerialFavoritebean setItemList(ArrayList<CarSerialFavoriteItem> itemList) {
        this.itemList = itemList;
        return this;
    }

    public static class CarSerialFavoriteItem implements Serializable{
		/**
		 * Kept constant so that serialized items still deserialize after compatible field changes.
		 */
		private static final long serialVersionUID = 1L;
		private String aiCarId; //订阅车型id
		private String id; //资讯id
		private String kind; // 资讯栏目:	1资讯，2高清图 4行情，5评测 14油耗
		private String baipic; //小图
        private int recommend = -1; //推荐（0不推荐 1推荐）-1说明没设置
        /**
         * Also starts at -1, so an unset value can be told apart from 0 and 1.
         */
        private int sync = -1; //同步（0不同步 1同步）
        private String image; //在售图地址
        private String price; // 指导价
        private String serialId; //车系id
        private String serialName;
        private String label; //标签
        /**
         * Starts false and is included in toString.
         */
        private boolean isChecked = false;
        /**
         * Defaults to false. It is read through the getter named isIschangePosition.
         */
        private boolean ischangePosition;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getKind() {
			return kind;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

        public boolean isIschangePosition() {
            return ischangePosition;
        }

        public void setIschangePosition(boolean ischangePosition) {
            this.ischangePosition = ischangePosition;
        }

        public int getRecommend() {
            return recommend;
        }

        public CarSerialFavoriteItem setRecommend(int recommend) {
            this.recommend = recommend;
            return this;
        }

        public int getSync() {
            return sync;
        }

        public CarSerialFavoriteItem setSync(int sync) {
            this.sync = sync;
            return this;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public CarSerialFavoriteItem setChecked(boolean isChecked) {
            this.isChecked = isChecked;
            return this;
        }

        public String getAiCarId() {
            return aiCarId;
        }

        public CarSerialFavoriteItem setAiCarId(String aiCarId) {
            this.aiCarId = aiCarId;
            return this;
        }

        public String getImage() {
            return image;
        }

        public CarSerialFavoriteItem setImage(String image) {
            this.image = image;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public CarSerialFavoriteItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getSerialId() {
            return serialId;
        }

        public CarSerialFavoriteItem setSerialId(String serialId) {
            this.serialId = serialId;
            return this;
        }

        public String getSerialName() {
            return serialName;
        }

        public CarSerialFavoriteItem setSerialName(String serialName) {
            this.serialName = serialName;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public CarSerialFavoriteItem setLabel(String label) {
            this.label = label;
            return this;
        }

		public void setBaipic(String baipic) {
			this.baipic = baipic;
		}

		public String getBaipic() {
			return baipic;
		}

		@Override
        public String toString() {
            // Prints the subscription fields under the label CarSerialSubscribeItem and leaves out
            // id, kind, baipic and ischangePosition.
            return "CarSerialSubscribeItem [aiCarId=" + aiCarId + ", recommend=" + recommend + ", sync=" + sync
                    + ", image=" + image + ", price=" + price + ", serialId=" + serialId + ", serialName=" + serialName
                    + ", isChecked=" + isChecked + ", label=" + label + "]";
        }
    }
}
