/*
 * Plain holder for a code, msg, sub_code and a data object that wraps a list of record items. It
 * is not Parcelable, so it cannot be written to a Parcel directly.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import java.util.List;

/**
 * desc: 订单跑马灯信息
 */
public class FengtuanMarqueList {

    public int code;
    public FengtuanMarqueData data;
    public String msg;
    public String sub_code;

    public static class FengtuanOrderRecordItem {
        public String type;
        public String info;
        public String userName;
        /**
         * Stored as a long.
         */
        public long createTime;
    }

    public static class FengtuanMarqueData {
        public List<FengtuanOrderRecordItem> list;
    }

}
