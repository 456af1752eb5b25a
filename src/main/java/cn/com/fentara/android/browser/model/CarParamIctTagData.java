package cn.com.fentara.android.browser.model;

public class CarParamIctTagData extends BaseModel {
    /**
     * sort is a string, so comparing it directly orders "10" before "9".
     */
    public String sort;// 标签排序
    public int tagId;// 标签id
    public int reportId;// 测评报告id
    public int tagScore;// 扣分计分
    public String tagImgUrl;// 标签图片
    public int tagTotalScore;
    public String tagName; // 标签名称
    public String scoreLevel;// 品质等级
}
