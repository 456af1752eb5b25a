/*
 * Pairs a result flag with a list of square feed items of any subtype.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class ConfigPositionConvertData {
    public boolean result;
    public List<CommunitySquareBaseBean> list;
}
