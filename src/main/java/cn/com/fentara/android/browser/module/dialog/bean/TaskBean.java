/*
 * Plain data holder for one task entry: a count, a URL, a sign-in day number, today's content text
 * and two int flags. Each has a getter and setter, and toString prints all six.
 */
package cn.com.fentara.android.browser.module.dialog.bean;

public class TaskBean {
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly, without the accessors.
     */
    int count;
    String url;
    int signDay;
    String todayContent;
    /**
     * isPop and isCash are plain ints, not booleans, and nothing here limits them to 0 or 1.
     */
    int isPop;
    int isCash;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getTodayContent() {
        return todayContent;
    }

    public void setTodayContent(String todayContent) {
        this.todayContent = todayContent;
    }

    public int getIsPop() {
        return isPop;
    }

    public void setIsPop(int isPop) {
        this.isPop = isPop;
    }

    public int getIsCash() {
        return isCash;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
    }

    @Override
    public String toString() {
        return "TaskBean{" +
                "count=" + count +
                ", url='" + url + '\'' +
                ", signDay=" + signDay +
                ", todayContent='" + todayContent + '\'' +
                ", isPop=" + isPop +
                ", isCash=" + isCash +
                '}';
    }
}
