/*
 * Plain Serializable holder for STS credentials: key id, key secret, security token and
 * expiration, the last kept as the string that was received. StsInfoManager.parse fills it with
 * Gson, which matches JSON keys to these field names.
 */
package com.aliyun.apsara.alivclittlevideo.sts;

import java.io.Serializable;

/**
 * Temporary (STS) credentials of the VOD service: key id, secret, token and their expiry time.
 */
public class StsTokenInfo implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @Override
    public String toString() {
        // Prints only the key id and the expiration, so the secret and the security token stay out
        // of logs.
        return "StsTokenInfo{accessKeyId='" + accessKeyId + "', expiration='" + expiration + "'}";
    }
}
