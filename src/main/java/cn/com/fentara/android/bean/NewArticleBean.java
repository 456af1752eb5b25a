/*
 * Plain public-field holders for the article detail response, with no logic of their own. The
 * article bean nests the author (with its tag list), the share settings, the AI-generated summary
 * with its suggested questions, and the record places. PriceButtonBean sits here, but no bean in
 * this file uses it; the car-serial beans (RelatedCarSerialResponseBean, SerialAboutBean) do.
 */
package cn.com.fentara.android.bean;

import java.util.List;

import cn.com.fentara.android.video.data.VideoApiModel;

/**
 * Response of the article detail endpoint (parsed with Gson): code/message and the article in
 * {@link #data}.
 */
public class NewArticleBean {

    public int code;
    public String message;
    public ArticleDataBean data;

    public static class ArticleDataBean {
        public String id;
        public String title;
        public String outline;
        public String content;
        public String coverImg;
        public String orgHeadPic;
        public String channel;
        public String pageView;
        public long publishTime;
        public int publishType;
        public int likeNum;
        public boolean isPraised;
        public String sgId;
        public List<String> sgIds;
        public List<String> sgKinds;
        public String modelId;
        public String surveyId;
        public List<String> keyWords;
        public List<RecordPlacesBean> recordPlaces;
        public ArticleAuthorBean author;
        public ArticleShareBean shareConfig;
        public ArticleRelAiGenBean articleRelAiGen;
        /**
         * Reuses the video module's hot-topic type, so its shape follows VideoApiModel rather than
         * this file.
         */
        public VideoApiModel.HotTopicInfo hotTopicInfo;
    }

    public static class ArticleAuthorBean {
        public String id;
        public String name;
        public String headPic;
        public String hatPic;
        public String vlogo;
        public String job;
        public String protocol;
        public String introduction;
        public String successPic;
        public int fansCount;
        public int worksCount;
        /** 1 when the current user follows the author, else 0. */
        public int isFollow;
        /**
         * Gson leaves this null when the JSON has no tags, so check it before iterating.
         */
        public List<AuthorTagBean> tags;
    }

    public static class AuthorTagBean {
        public String text;
        public String imgUrl;
        public String protocol;
    }

    public static class ArticleShareBean {
        public String title;
        public String url;
        public String wapUrl;
        public String preView;
        public String firstPic;
        public String hdImage;
        public String path;
    }

    public static class ArticleRelAiGenBean {
        public String aiSummary;
        /**
         * The length fields are sent as separate values beside their texts, and nothing here
         * checks that they match the string lengths.
         */
        public int aiSummaryLength;
        public String ttsContentText;
        public int ttsContentTextLength;
        /**
         * Has the same question/appUrl shape as HotDiscussionResultBean.questionBean but is a
         * separate type, so the two lists cannot be swapped without copying.
         */
        public List<SearchQuestionBean> searchQuestions;
    }

    public static class SearchQuestionBean {
        public String question;
        public String appUrl;
    }

    public static class PriceButtonBean {
        /** 1 shows the button. */
        public int show;
        public String text;
        public String text2;
        public String protocol;
    }

    public static class RecordPlacesBean {
        public String text;
        public String protocol;
    }
}
