/*
 * Plain Serializable holder of public share-card strings; the fixed serialVersionUID keeps earlier
 * serialized copies readable.
 */
package com.aliyun.svideo.common.beans;

import java.io.Serializable;

public class ShareCardBean implements Serializable {

    private static final long serialVersionUID = -6163259878724090409L;

    public String title;
    public String cover;
    public String authorName;
    public String serialNames;
    public String serialBaiPic;
    public String dealerShortName;
    public String codeBinary;
}
