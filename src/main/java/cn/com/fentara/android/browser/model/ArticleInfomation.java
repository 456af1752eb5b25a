/*
 * Holds one page of list items for a product: listItemInfo plus pageNo, pageCount, pageSize,
 * productId and total. Every field is public and also has a getter and setter over the same field.
 * ListItemInfo gives each row a title, id, channel, image and putDate.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An online library article page with its list items. Field names are the JSON keys.
 */
public class ArticleInfomation implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter hands back the list itself rather than a copy.
     */
    public List<ListItemInfo> listItemInfo;
    public int pageCount;
    public int pageNo;
    /**
     * pageSize and total are kept as text while pageNo and pageCount are ints. Arithmetic on
     * pageSize or total means parsing them first and handling text that is not a number.
     */
    public String pageSize;
    public String productId;
    public String total;

    public List<ListItemInfo> getListItemInfo() {
        return listItemInfo;
    }

    public void setListItemInfo(List<ListItemInfo> listItemInfo) {
        this.listItemInfo = listItemInfo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so rows are built without an outer instance. It is Serializable too,
     * which the outer class needs for its list to serialize.
     */
    public static class ListItemInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String putDate;

        public String getPutDate() {
            return putDate;
        }

        public void setPutDate(String putDate) {
            this.putDate = putDate;
        }
    }

}
