/*
 * Maps a paged room-list response onto plain public fields. The outer object holds the request
 * status strings and a DataDTO, DataDTO holds the paging counters and the list of LiveRoomModel
 * entries, and each room may carry one nested PlayDTO. Nothing here computes or checks values:
 * callers or a JSON parser read and write every field directly, so field names must match the
 * response keys exactly. Field types and defaults differ from the sibling models, so values cannot
 * be moved between them without conversion.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveAllPortModel extends BaseModel {

    public String requestId;
    /**
     * code is a String here, while LiveAuthorFollowModel, LiveRoomAuthorMsgModel and
     * LiveRoomInfoModel use int, so status checks here must compare text, not numbers.
     */
    public String code;
    public String message;
    public String result;
    /**
     * Null until filled, so callers must check it before reaching the room list.
     */
    public DataDTO data;

    public static class DataDTO extends BaseModel {

        /**
         * The four paging counters are stored as received and all read 0 when absent. Nothing
         * derives pages from total and pageSize, so they can disagree.
         */
        public int total;
        public int pageNo;
        public int pageSize;
        public int pages;
        /**
         * Starts as an empty list, so a fresh DataDTO reads as no rooms rather than null. A null
         * written over it by a parser is not replaced.
         */
        public List<LiveRoomModel> resultList = new ArrayList<>();

        public static class LiveRoomModel extends BaseModel {

            public int roomId;
            public int accountId;
            public String nickName;
            /**
             * Coordinates are doubles here but Strings in LiveRoomInfoModel and
             * LiveAuthorRoomInfo, so moving them across models needs parsing.
             */
            public double longitude;
            public double latitude;
            public int playId;
            public String headPic;
            /**
             * liveStartAt is a String here but a long in LiveAuthorRoomInfo and LiveRoomInfoModel.
             */
            public String liveStartAt;
            public int likeNum;
            public int playNum;
            public int popuNum;
            public int audiNum;
            public int ratio;
            public int liveType;
            public String roomCity;
            public String shareCover;
            public String vocherUrl;
            public String choujiangUrl;
            public String beginCreate;
            public String endCreate;
            public int isForbid;
            public int isAutomatic;
            public String liveDetail;
            public String roomTitle;
            public String updateDate;
            public String roomLocal;
            /**
             * Declared as Object, so any JSON shape fits; readers must test its runtime type
             * before casting.
             */
            public Object serialNames;
            public String roomCover;
            public int maxPopuNum;
            public int likeRatio;
            public int audiNumNow;
            public int cmtNum;
            public String typeId;
            public String yunyingTitle;
            public int status;
            public int screen;
            public int audiRatio;
            public int cmtRatio;
            public String iconName;
            public String shareUrl;
            public String serialUrl;
            public int subscribe;
            public String activityTitle;
            public int lzNum;
            public String pullUrl;
            public String vocherCover;
            public String activityName;
            public String trailerUrl;
            public String choujiangCover;
            public int dealerId;
            public String streamName;
            public String streamNameFlv;
            public String activityUrl;
            public String pushUrl;

            /**
             * Null when the room has no play data. PlayDTO repeats many room field names, but the
             * two copies are separate values that need not match.
             */
            public PlayDTO play;
            public static class PlayDTO extends BaseModel {

                public int roomId;
                public int id;
                public String liveStartDate;
                public int duration;
                public String nickName;
                public String headPic;
                public String beginAt;
                public String endAt;
                public double latitude;
                public double longitude;
                public String roomLocal;
                public String roomCover;
                public String roomTitle;
                public int dealerId;
                public String typeId;
                public int maxPopuNum;
                public int likeNum;
                public int audiNum;
                public int playNum;
                public int cmtNum;
                public int playStatus;
                public int audiNumNow;
                public int liveType;
                public int status;
                public int screen;
                public String roomCity;
                public int subscribe;
                public String updateDate;
                public int lzNum;
                public String replayUrl;
                public String vocherCover;
                public String vocherUrl;
                public String choujiangCover;
                public String choujiangUrl;
                public String liveDetail;
                public int ratio;
                public int likeRatio;
                public int audiRatio;
                public int cmtRatio;
            }
        }
    }
}
