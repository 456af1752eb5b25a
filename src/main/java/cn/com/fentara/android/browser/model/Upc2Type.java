/*
 * Bundles an app code, a business type and a token as final public fields; two factories pick the
 * test or production token according to EnvUtil.isTest.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.utils.EnvUtil;

public class Upc2Type extends BaseModel {
    public final String appCode;
    public final String bizType;
    public final String token;

    public Upc2Type(String appCode, String bizType, String token) {
        this.appCode = appCode;
        this.bizType = bizType;
        this.token = token;
    }

    /**
     * Both branches use the same appCode and bizType; only the token differs, and each call builds
     * a new instance.
     */
    public static Upc2Type getCommunityType(){
        if(EnvUtil.isTest){
            return new Upc2Type("community", "community", "YOUR_COMMUNITY_TEST_TOKEN");
        } else {
            // 生产token
            return new Upc2Type("community", "community","YOUR_COMMUNITY_TOKEN");
        }
    }

    /**
     * Unlike the community pair, appCode and bizType differ here; the flag check picks the token
     * in the same way.
     */
    public static Upc2Type getBBSType(){
        if(EnvUtil.isTest){
            return new Upc2Type("autobbs6", "bbs", "YOUR_BBS_TEST_TOKEN");
        } else {
            // 生产token
            return new Upc2Type("autobbs6", "bbs", "YOUR_BBS_TOKEN");
        }
    }

}
