package cn.com.pc.framwork.module.http;

import java.util.List;

/**
 * The remote HTTP domain config (configs/http_domain_list), parsed with Gson: the patterns of the
 * URLs that go over https, and the image-domain rewrite rules.
 */
public class HttpNewDomainConfigData {

    private List<String> httpsDomain;
    private List<HttpsImgDomainBean> httpsImgDomain;

    public List<String> getHttpsDomain() {
        return httpsDomain;
    }

    public void setHttpsDomain(List<String> httpsDomain) {
        this.httpsDomain = httpsDomain;
    }

    public List<HttpsImgDomainBean> getHttpsImgDomain() {
        return httpsImgDomain;
    }

    public void setHttpsImgDomain(List<HttpsImgDomainBean> httpsImgDomain) {
        this.httpsImgDomain = httpsImgDomain;
    }

    /** One image-domain rule: the first match of regex in the URL is replaced by replace. */
    public static class HttpsImgDomainBean {
        private String regex;
        private String replace;

        public String getRegex() {
            return regex;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

        public String getReplace() {
            return replace;
        }

        public void setReplace(String replace) {
            this.replace = replace;
        }
    }
}
