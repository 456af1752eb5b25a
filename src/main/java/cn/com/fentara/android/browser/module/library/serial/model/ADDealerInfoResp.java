/*
 * Response holder whose dealerList field carries DealerInfo entries.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import java.util.List;

public class ADDealerInfoResp {

    public List<DealerInfo> dealerList;

}
