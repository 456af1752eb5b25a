/*
 * Plain data holder for a terminal page reply. The outer object carries status, msg and one
 * DataBean; DataBean holds lists of SerialsBean, and each of those holds lists of ConfigItemsBean
 * and SortItemsBean. No class here has logic beyond getters and setters, so any field the reply
 * lacks stays at its Java default: 0 for the ints, null for strings and lists. Callers must
 * null-check data and every list before use.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import java.util.List;

/**
 * Reply of a super list terminal page (Gson): status 0 means data holds the result sentence, the
 * key words, related rankings and the ranked series.
 */
public class TerminalDataBean {
    /**
     * An absent status also reads as 0, the same as success, so a null check on data is still
     * needed.
     */
    private int status;
    private String msg;
    /**
     * Can be null even when status is 0 if the reply carries no data object.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of a successful reply; every field is as received, and none is filled in or checked
     * here.
     */
    public static class DataBean {
        private String resultSentence;
        private List<String> words;
        /**
         * Plain strings only; any link from a related ranking to its own page is left to the
         * caller.
         */
        private List<String> relateRanks;
        /**
         * Kept in the order received. Nothing here sorts by ranking, so list order and ranking
         * values can disagree if the reply sends them that way.
         */
        private List<SerialsBean> serials;

        public String getResultSentence() {
            return resultSentence;
        }

        public void setResultSentence(String resultSentence) {
            this.resultSentence = resultSentence;
        }

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }

        public List<String> getRelateRanks() {
            return relateRanks;
        }

        public void setRelateRanks(List<String> relateRanks) {
            this.relateRanks = relateRanks;
        }

        public List<SerialsBean> getSerials() {
            return serials;
        }

        public void setSerials(List<SerialsBean> serials) {
            this.serials = serials;
        }

        /** One ranked series: rank (1 = first), picture, price, highlight configs, tags, sort values. */
        public static class SerialsBean {
            /**
             * An int that defaults to 0 when missing; since 1 is the first rank, 0 can only mean
             * the field was absent.
             */
            private int ranking;
            /**
             * A String, not a number, so comparisons with numeric ids require parsing by the
             * caller.
             */
            private String serialId;
            private String serialName;
            private String baiPic;
            /**
             * Free text shown as received; no numeric bounds are parsed from it here.
             */
            private String priceRange;
            /**
             * Each item pairs a config name with an icon string; the list may be null or empty.
             */
            private List<ConfigItemsBean> configItems;
            private List<String> commentTags;
            /**
             * Sort values are strings, so a caller that orders series by them must parse them
             * first.
             */
            private List<SortItemsBean> sortItems;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getBaiPic() {
                return baiPic;
            }

            public void setBaiPic(String baiPic) {
                this.baiPic = baiPic;
            }

            public String getPriceRange() {
                return priceRange;
            }

            public void setPriceRange(String priceRange) {
                this.priceRange = priceRange;
            }

            public List<ConfigItemsBean> getConfigItems() {
                return configItems;
            }

            public void setConfigItems(List<ConfigItemsBean> configItems) {
                this.configItems = configItems;
            }

            public List<String> getCommentTags() {
                return commentTags;
            }

            public void setCommentTags(List<String> commentTags) {
                this.commentTags = commentTags;
            }

            public List<SortItemsBean> getSortItems() {
                return sortItems;
            }

            public void setSortItems(List<SortItemsBean> sortItems) {
                this.sortItems = sortItems;
            }

            /**
             * One highlighted configuration: a display name and its icon string, both possibly
             * null.
             */
            public static class ConfigItemsBean {
                private String configName;
                private String icon;

                public String getConfigName() {
                    return configName;
                }

                public void setConfigName(String configName) {
                    this.configName = configName;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * One named sort value of a series, kept as a name-value pair of strings without units
             * or type.
             */
            public static class SortItemsBean {
                private String sortName;
                private String sortValue;

                public String getSortName() {
                    return sortName;
                }

                public void setSortName(String sortName) {
                    this.sortName = sortName;
                }

                public String getSortValue() {
                    return sortValue;
                }

                public void setSortValue(String sortValue) {
                    this.sortValue = sortValue;
                }
            }
        }
    }
}
