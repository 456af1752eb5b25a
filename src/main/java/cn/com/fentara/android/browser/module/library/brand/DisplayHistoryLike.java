/*
 * Wraps a list of series entries. Each entry holds an id, a name, a picture, a sell status, a
 * visit count, a history timestamp and a history flag. Equality and hashing both use only the id,
 * so entries with the same id count as duplicates in sets and in contains checks, whatever their
 * other fields hold.
 */
package cn.com.fentara.android.browser.module.library.brand;

import java.util.List;
import java.util.Objects;

public class DisplayHistoryLike {
    private List<SerialsBean> serials;

    public List<SerialsBean> getSerials() {
        return serials;
    }

    public void setSerials(List<SerialsBean> serials) {
        this.serials = serials;
    }

    public static class SerialsBean {
        /**
         * id : 2248
         * name :
         * pic 车型图片
         * sellStatus 车在销状态 1在销 2待售
         */

        private int id;
        private String name;
        private String pic;
        private int sellStatus;
        /**
         * The value is boxed so that an unset visit time stays null rather than becoming 0 at
         * construction. The getter turns that null into 0 for callers.
         */
        private Integer visitTime;
        private Long historyTime;
        private boolean isHistory;

        public Long getHistoryTime() {
            return historyTime;
        }

        public void setHistoryTime(Long historyTime) {
            this.historyTime = historyTime;
        }

        public boolean isHistory() {
            return isHistory;
        }

        /**
         * Returns this rather than void, so the flag can be set inline, for example new
         * SerialsBean().setHistory(true) used directly as an argument.
         */
        public SerialsBean setHistory(boolean history) {
            isHistory = history;
            return this;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        /**
         * Maps null to 0 before unboxing. A bean whose visitTime was never set would otherwise
         * throw a NullPointerException here.
         */
        public int getVisitTime() {
            return visitTime == null ? 0 : visitTime;
        }

        public void setVisitTime(int visitTime) {
            this.visitTime = visitTime;
        }

        /**
         * Compares only id. Two beans with id 2248 are equal even if one is a history entry and
         * the other is not, so a HashSet keeps whichever was added first.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SerialsBean that = (SerialsBean) o;
            return id == that.id;
        }

        /**
         * Hashes only id so it stays consistent with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
