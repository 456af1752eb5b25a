package cn.com.fendevio.liveroom.bean;

/**
 * Reply of the share card request: the mini-program code as a Base64 image.
 */
public class ShareCodeBean extends BaseBean {

    private String codeBinary;

    public String getCodeBinary() {
        return codeBinary;
    }

    public void setCodeBinary(String codeBinary) {
        this.codeBinary = codeBinary;
    }


}
