/*
 * Plain fields for a popup: cover image, app link, content type and position id.
 */
package cn.com.fentara.android.community.square.bean;

public class ActPopResponse {

    public String appUrl;
    public String contentType;
    public String cover;
    public String positionId;
}
