/*
 * Holds a car series' id and name with three int order flags, plus string key constants. It uses
 * Java serialization with a fixed serialVersionUID, so stored forms stay readable while the fields
 * stay compatible.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class CarserialOrderInfo implements Serializable {

	private static final long serialVersionUID = -3338255210474444114L;
	public static final int ORDER_NO = 0;
	public static final int ORDER_YES = 1;
	public static final String INFORMATION_ORDER = "information_order";
	public static final String FORUM_ORDER = "forum_order";
	public static final String PROMOTE_ORDER = "promote_order";
	public static final String ID = "order_serial_id";


	public String orderId;
	public int informationOrder;
	public int forumOrder;
	public int promoteOrder;
	public String orderCarerialName;

	@Override
	public String toString() {
		// Lists all five instance fields; the static constants are left out.
		return "CarserialOrderInfo [orderId=" + orderId + ", informationOrder=" + informationOrder + ", forumOrder=" + forumOrder + ", promoteOrder=" + promoteOrder + ", orderCarerialName=" + orderCarerialName + "]";
	}
}
