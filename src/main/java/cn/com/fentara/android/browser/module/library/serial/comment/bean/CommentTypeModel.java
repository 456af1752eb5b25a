/*
 * Groups the topic records with a total description and an isNewPower flag; records starts as an
 * empty list.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CommentTypeModel extends BaseModel {
    public List<CommentRecordModel> records = new ArrayList<>();
    public String totalDesc;
    public int isNewPower;
}
