/*
 * Response wrapper for nearby dealers: a message, a code, and a data object that holds the dealer
 * list.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class NearByDealerBean {

    private String msg;
    private int code;
    private NearByDealerData data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null until set, so getData().getList() needs a null check first.
     */
    public NearByDealerData getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(NearByDealerData data) {
        this.data = data;
    }


    /**
     * Inner holder whose dealer list is also null until set.
     */
    public static class NearByDealerData {

        private List<CarSerialDealer> list;

        public List<CarSerialDealer> getList() {
            return list;
        }

        public void setList(List<CarSerialDealer> list) {
            this.list = list;
        }
    }
}
