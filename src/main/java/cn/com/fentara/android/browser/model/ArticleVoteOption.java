/*
 * Serializable pair of a vote option's text and its count, with an empty constructor and one that
 * sets both fields.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class ArticleVoteOption implements Serializable {

    private String option;//投票项
    private int cmtCount;//投票数

    public ArticleVoteOption() {
    }

    public ArticleVoteOption(String option, int cmtCount) {
        this.option = option;
        this.cmtCount = cmtCount;
    }

    /**
     * For option "Yes" with 3 votes this returns ArticleVoteOption{option='Yes', cmtCount=3}; a
     * null option prints as option='null'.
     */
    @Override
    public String toString() {
        return "ArticleVoteOption{" +
                "option='" + option + '\'' +
                ", cmtCount=" + cmtCount +
                '}';
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }
}
