/*
 * Stands alone and does not extend BaseBean, so code defaults to 0 here, not -100, and there is no
 * isSuccess; an unset code reads the same as success.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * Response of the live server's userSig request: {"code":0,"msg":"","data":{"userSig":"..."}}.
 */
public class SignIMBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stays null when the reply has no data object, so getData() needs a null check before
     * getUserSig().
     */
    public static class DataBean {
        private String userSig;

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }
    }
}
