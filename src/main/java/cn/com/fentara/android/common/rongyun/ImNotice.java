/*
 * Carries a response made of an integer code, a message and a nested data object holding a risk
 * level string. Setters return the instance so calls can be chained. toString prints every field,
 * including the nested ImData through its own toString.
 */
package cn.com.fentara.android.common.rongyun;

public class ImNotice {
    @Override
    public String toString() {
        return "ImNotice{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    private int code;
    private String msg;
    private ImData data;

    public String getMsg() {
        return msg;
    }

    public ImNotice setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ImData getData() {
        return data;
    }

    public ImNotice setData(ImData data) {
        this.data = data;
        return this;
    }

    public int getCode() {
        return code;
    }

    public ImNotice setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * A non-static inner class, so every ImData instance belongs to an enclosing ImNotice
     * instance.
     */
    public class ImData {

        private String riskLevel;

        public String getRiskLevel() {
            return riskLevel;
        }

        public ImData setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
            return this;
        }

        @Override
        public String toString() {
            return "ImData{" +
                    "riskLevel='" + riskLevel + '\'' +
                    '}';
        }
    }
}
