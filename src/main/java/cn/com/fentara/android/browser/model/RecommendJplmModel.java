package cn.com.fentara.android.browser.model;

/**
 * One recommended group of IP channels (RecommendJplmModels.jplmModels): a titled JplmModel.
 */
public class RecommendJplmModel extends JplmModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
