/*
 * Wraps a list of recommended models that is null until set.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class RecommendJplmModels{
    private List<RecommendJplmModel> jplmModels;

    public List<RecommendJplmModel> getJplmModels() {
        return jplmModels;
    }

    public void setJplmModels(List<RecommendJplmModel> jplmModels) {
        this.jplmModels = jplmModels;
    }
}
