/*
 * Request body with the current user's chat id and the list of target chat ids whose profiles are
 * fetched in one call.
 */
package cn.com.fentara.android.browser.im.model;

import java.util.List;

/**
 * 批量获取IM用户信息-请求body
 */
public class IMTargetIdsBody {
    public String  myRongYunId;
    public List<String> rongYunIds;
}
