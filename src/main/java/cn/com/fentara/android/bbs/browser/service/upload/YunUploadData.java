package cn.com.fentara.android.bbs.browser.service.upload;

import java.util.ArrayList;

/**
 * The cloud-upload log batch that YunLogHelper posts to the collector as JSON: the app, its version,
 * platform, session (device id) and OS version, with one {@link dataBean} per uploaded file.
 */
public class YunUploadData {

    private String app;
    private String version;
    private String platform;
    private String appsession;
    private String osVersion;
    private ArrayList<dataBean> data;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppsession() {
        return appsession;
    }

    public void setAppsession(String appsession) {
        this.appsession = appsession;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public ArrayList<dataBean> getData() {
        return data;
    }

    public void setData(ArrayList<dataBean> data) {
        this.data = data;
    }

    /**
     * One upload: the cloud ("qn" Qiniu, "aliy" Aliyun OSS), the file size in bytes, when it was
     * sent and answered, the answer's status code and the file's URL (or the error's message).
     */
    public static class dataBean {
        private String platform;
        private long fileSize;
        private String sendTime;
        private String responseTime;
        private int responseCode;
        private String fileUrl;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
