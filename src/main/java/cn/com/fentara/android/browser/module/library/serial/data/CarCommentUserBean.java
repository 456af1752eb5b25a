/*
 * Describes the author of a car comment: a nickname, an int id, an avatar string in face, and a
 * nested CertInfoBean that stays null until set.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

public class CarCommentUserBean extends BaseModel {
    private static final long serialVersionUID = 7232321492449909628L;

    public String nickName;
    public int id;
    public CertInfoBean certInfo;
    public String face;

    public CertInfoBean getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(CertInfoBean certInfo) {
        this.certInfo = certInfo;
    }
}
