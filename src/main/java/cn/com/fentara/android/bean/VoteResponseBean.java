package cn.com.fentara.android.bean;

import java.util.List;

/**
 * Response of the article vote endpoint; code 200 is success.
 */
public class VoteResponseBean {
    public int code;
    public String message;
    public Data data;

    /** One vote theme of a vote project. */
    public static class Data {
        public long id;
        public String name;
        public int totalCount;
        /** True once the current user has voted. */
        public boolean isSubmit;
        public Project project;
        public List<Option> options;
    }

    public static class Project {
        public long id;
        public String name;
    }

    public static class Option {
        public long optionId;
        /** Id of the option as a comment vote ("voteId" of a comment). */
        public long voteId;
        public String optionText;
        public String optionColor;
        /** True for the option the current user chose. */
        public boolean isSelectOption;
        /** Share of the votes in percent (0-100). */
        public float weight;
    }
}
