package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

/**
 * One entry of the post list's page selector: an optional text shown after "第n页" and whether it
 * is the selected page.
 */
public class Bean {

    private String main;
    private boolean flag;

    public Bean(String main) {
        this(main, false);
    }

    public Bean(String main, boolean flag) {
        this.main = main;
        this.flag = flag;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
