/*
 * Holds one response for the series rank screens: paging values, the series' own name, picture,
 * average score and competitor rank, and two lists of RankListEntity rows, one for the rank list
 * and one for the competitor list. It only stores and returns values, with no checks or derived
 * fields.
 */
package cn.com.fentara.android.browser.module.library.rank;

import java.util.List;

/**
 * 车系排行榜（车系得分列表&竞争车系榜）
 */
public class RankData {

    private int sgNum;

    public void setSgNum(int sgNum) {
        this.sgNum = sgNum;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The list getters return the stored references as they are, so callers see and change the
     * same list, and a null list stays null.
     */
    private List<RankListEntity> rankList;

    public void setRankList(List<RankListEntity> rankList) {
        this.rankList = rankList;
    }

    public void setCompeteList(List<RankListEntity> competeList) {
        this.competeList = competeList;
    }

    /**
     * name, baiPic, typeWords and competeRank have getters but no setter in this class, so nothing
     * here assigns them and they stay null or 0 by default. A competeRank of 0 makes
     * CompeteCarRankActivity show its text without a rank.
     */
    private int id;
    private int pageNo;
    private int pageTotal;
    private int pageSize;
    private String name;
    private String baiPic;
    private String typeWords;
    private double avgScore;
    private int competeRank;
    private List<RankListEntity> competeList;

    public int getSgNum() {
        return sgNum;
    }

    public double getAvgScore() {
        return avgScore;
    }


    public int getPageTotal() {
        return pageTotal;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCompeteRank() {
        return competeRank;
    }

    public String getName() {
        return name;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public String getTypeWords() {
        return typeWords;
    }

    public List<RankListEntity> getRankList() {
        return rankList;
    }

    public List<RankListEntity> getCompeteList() {
        return competeList;
    }

    /**
     * One ranked series row: its position, id, names, picture, numeric score and grade text. Like
     * the outer class, it only stores values.
     */
    public static class RankListEntity {
        private int rank;
        private int sgId;
        private String confName;
        private String sgName;
        private String baiPic;
        private String scoreGrade;
        /**
         * score is numeric while scoreGrade is kept as text. They are set separately, and this
         * class does not keep them in step.
         */
        private double score;

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSgId(int sgId) {
            this.sgId = sgId;
        }

        public void setSgName(String sgName) {
            this.sgName = sgName;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public void setScoreGrade(String scoreGrade) {
            this.scoreGrade = scoreGrade;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setConfName(String confName) {
            this.confName = confName;
        }

        public int getRank() {
            return rank;
        }

        public int getSgId() {
            return sgId;
        }

        public String getSgName() {
            return sgName;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public String getScoreGrade() {
            return scoreGrade;
        }

        public double getScore() {
            return score;
        }

        public String getConfName() {
            return confName;
        }
    }

}
