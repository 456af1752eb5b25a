/*
 * Holds an image id together with a signed URL and a public URL.
 */
package cn.com.fentara.android.browser.model;

public class Upc2Token extends BaseModel {
    private static final long serialVersionUID = 4040018374666437492L;
    public int imageId;
    public String signedUrl;
    public String publicUrl;
}
