/*
 * Holds the same head, rankings and two brand lists as CarModelElectInfo, but its option entries
 * have a different element type and it adds a recommend block. Each field is only stored and
 * returned.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarModelHomeInfo implements Serializable {

    /**
     * This serialization version is fixed. Changing it makes previously serialized instances fail
     * to read.
     */
    private static final long serialVersionUID = -2273353463028274489L;
    private HeadBean head;
    private RankingsBean rankings;
    private ArrayList<ConditionOptionBean> option;
    private RecommendBean recommend;
    /**
     * The getters return these stored lists themselves, not copies, so edits a caller makes
     * through them show up in this object.
     */
    private ArrayList<BrandsBeanList> brands;
    private ArrayList<BrandsBeanList> brandsOnSale;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public ArrayList<ConditionOptionBean> getOption() {
        return option;
    }

    public void setOption(ArrayList<ConditionOptionBean> option) {
        this.option = option;
    }

    public RankingsBean getRankings() {
        return rankings;
    }

    public void setRankings(RankingsBean rankings) {
        this.rankings = rankings;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public ArrayList<BrandsBeanList> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<BrandsBeanList> brands) {
        this.brands = brands;
    }

    public ArrayList<BrandsBeanList> getBrandsOnSale() {
        return brandsOnSale;
    }

    public void setBrandsOnSale(ArrayList<BrandsBeanList> brandsOnSale) {
        this.brandsOnSale = brandsOnSale;
    }

}
