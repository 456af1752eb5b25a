/*
 * Response holding a list of user entries under userList.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class SquareExpertListResponse {

    public List<CommunityExpertBean> userList;

}
