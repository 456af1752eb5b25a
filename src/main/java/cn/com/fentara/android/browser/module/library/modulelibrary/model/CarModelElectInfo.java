/*
 * Holds one response made of a head, a rankings group, a list of option entries and two brand
 * lists. Each field is only stored and returned through plain getters and setters, with no logic
 * tying the parts together.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarModelElectInfo implements Serializable {

    /**
     * This serialization version is fixed, so adding fields keeps earlier serialized instances
     * readable. Serializing succeeds only if the objects held in the fields below are serializable
     * too.
     */
    private static final long serialVersionUID = -1834744229461983938L;
    private HeadBean head;
    private RankingsBean rankings;
    private ArrayList<OptionElectBean> option;
    private ArrayList<BrandsBeanList> brands;
    private ArrayList<BrandsBeanList> brandsOnSale;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public ArrayList<OptionElectBean> getOption() {
        return option;
    }

    public void setOption(ArrayList<OptionElectBean> option) {
        this.option = option;
    }

    public RankingsBean getRankings() {
        return rankings;
    }

    public void setRankings(RankingsBean rankings) {
        this.rankings = rankings;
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
