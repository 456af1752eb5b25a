/*
 * Filter result for a brand or series, with its display name, filter type, selected flag and
 * matching model ids. Equality and hashing go by name when a name is set and otherwise fall back
 * to the parent's rules.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.fentara.android.browser.module.library.params.models.CarParamScreenModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 品牌/车系筛选结果实体
 */
public class CarParamFilterItem extends CarParamScreenModel {
    public String title = "";
    public String name; // 品牌/车系名称
    public String type; // 筛选类型
    public List<String> modelIds = new ArrayList<>(); // 车型id列表
    public boolean isSelect; // 是否已选

    public String option;
    public String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CarParamFilterItem other = (CarParamFilterItem) obj;
        // Both names must be non-empty to compare by name. Two items named "A" are equal whatever
        // their other fields; if either name is empty, the parent's equals decides.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(other.name)) {
            return Objects.equals(name, other.name);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // A non-empty name gives the name's hash, so two items with the same name hash alike.
        return !TextUtils.isEmpty(name) ? Objects.hashCode(name) : super.hashCode();
    }
}
