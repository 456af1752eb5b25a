package cn.com.pc.framwork.module.http;

import java.util.List;

/**
 * The domain part of the remote HTTP domain config: the https domain patterns and the image-domain
 * rules, as in HttpNewDomainConfigData.
 */
public class HttpNewDomainData {

    private List<String> httpsDomain;
    private List<HttpNewDomainConfigData.HttpsImgDomainBean> httpsImgDomain;

    public List<String> getHttpsDomain() {
        return httpsDomain;
    }

    public List<HttpNewDomainConfigData.HttpsImgDomainBean> getHttpsImgDomain() {
        return httpsImgDomain;
    }
}
