/*
 * Quality-rating tag entry that pairs a key with its tag data. Two entries are equal when their
 * keys match, whatever their values, so sets and lookups treat same-key entries as one.
 */
package cn.com.fentara.android.browser.model;

import java.util.Objects;

/**
 * 质量管理标签内容描述
 */
public class CarParamIctTag extends BaseModel {

    private static final long serialVersionUID = 811472260774010876L;

    /**
     * 创建对象时设置key
     */
    public CarParamIctTag(String key) {
        this.key = key;
    }

    public CarParamIctTag() {
    }

    public CarParamIctTagData value;
    public String key;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CarParamIctTag that = (CarParamIctTag) obj;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
