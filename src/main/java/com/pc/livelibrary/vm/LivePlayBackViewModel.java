/*
 * Backs the live playback screen with LiveData: getRoomInfo loads room details through
 * LiveRepository and, when isAuthor is 1, chains a follow-status query and an author message load
 * using the room's userID. follow publishes a true or false result, and the formatting helpers
 * turn millisecond times into clock strings. Request progress goes to the inherited status
 * LiveData, set to 10 when a shown load starts, 11 on success and 20 on error.
 */
package com.pc.livelibrary.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.fentara.android.browser.arch.BaseViewModel;

import com.pc.livelibrary.LiveRepository;
import com.pc.livelibrary.models.LiveAuthorFollowModel;
import com.pc.livelibrary.models.LiveRoomAuthorMsgModel;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.utils.http.BaseHttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayBackViewModel extends BaseViewModel {
    private static final String TAG = "LivePlayBackViewModel";

    private final LiveRepository mLiveRepository;
    public final MutableLiveData<LiveRoomInfoModel.RoomInfoDTO> mRoomInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<LiveAuthorFollowModel> mAuthorFollowModel = new MutableLiveData<>();


    public final MutableLiveData<LiveRoomAuthorMsgModel.DataDTO> mLiveRoomAuthorMsgModel
            = new MutableLiveData<>();

    public final MutableLiveData<Boolean> mLiveFollowStatusData = new MutableLiveData<>();

    public LivePlayBackViewModel() {
        this.mLiveRepository = new LiveRepository();

    }

    /**
     * 视频播放时长展示，小时数为0时不显示
     */
    public String formatPlayDuration(int time) {
        return formatTime(time, false);
    }

    /**
     * 当前播放时长
     */
    public String formatCurPlayTime(int time) {
        return formatTime(time, showHours);
    }

    /**
     * Read by formatCurPlayTime to force the hours field; it defaults to false, so short clips
     * show mm:ss.
     */
    public boolean showHours;

    /**
     * Converts milliseconds to zero-padded [hh:]mm:ss, dropping the part below a second. For
     * 3725000 ms: second 3725, leftSecond 5, minute 62, leftMinute 2, hour 1, giving 01:02:05. For
     * 65000 ms the hour field appears only when showHours is true, giving 01:05 or 00:01:05. Hours
     * of 100 or more print unpadded.
     */
    private String formatTime(int time, boolean showHours) {
        int second = time / 1000;
        int leftSecond = second % 60;
        int minute = second / 60;
        int leftMinute = minute % 60;
        int hour = minute / 60;

        StringBuilder builder = new StringBuilder();
        if (hour > 0 || showHours) {
            if (hour <= 9) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append(":");
        }
        if (leftMinute <= 9) {
            builder.append("0");
        }
        builder.append(leftMinute);
        builder.append(":");

        if (leftSecond <= 9) {
            builder.append("0");
        }
        builder.append(leftSecond);
        return builder.toString();
    }


    public void getRoomInfo(LiveRoomInfoModel.RoomInfoDTO roomInfoDTO) {

        // The passed model is published at once with status 11, then refreshed from the network
        // with loading hidden, so status 10 is never set on this path; roomInfoDTO must be
        // non-null and its playId is sent as the vid string.
        getMStatus().setValue(11);
        mRoomInfoLiveData.setValue(roomInfoDTO);
        getRoomInfo(roomInfoDTO.roomID,String.valueOf(roomInfoDTO.playId),false);
    }

    public void getRoomInfo(String roomId, String vid, boolean showLoading) {
        mLiveRepository.getRoomInfo(roomId, vid, this, new BaseHttpHandler<LiveRoomInfoModel>() {

            @Override
            public void onStart() {
                super.onStart();
                if (showLoading) {
                    getMStatus().setValue(10);
                }
            }

            @Override
            public void onSuccess(LiveRoomInfoModel response) {
                Log.d(TAG, "getRoomInfo onSuccess response = " + response);
                getMStatus().setValue(11);
                // Status becomes 11 even when code is non-zero or roomInfo is null; in that case
                // the previous room value stays in mRoomInfoLiveData.
                if (response.code == 0 && response.roomInfo != null) {
                    mRoomInfoLiveData.setValue(response.roomInfo);
                    if (response.roomInfo.isAuthor == 1) { //判断是否达人
                        // Both follow-up requests take the author's userID; getIsFocus receives it
                        // as its roomId argument.
                        getIsFocus(String.valueOf(response.roomInfo.userID));
                        loadUserMsg(String.valueOf((response.roomInfo.userID)));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d(TAG, "getRoomInfo onError msg = " + msg);
                getMStatus().setValue(20);
            }

        });
    }

    public void getIsFocus(String roomId) {
        mLiveRepository.getIsFocus(roomId, this, new BaseHttpHandler<LiveAuthorFollowModel>() {
            @Override
            public void onSuccess(LiveAuthorFollowModel response) {
                Log.d(TAG, "getIsFocus onSuccess response = " + response);
                // Non-zero codes are ignored, so the last follow state stays in place.
                if (response.code == 0) {
                    mAuthorFollowModel.setValue(response);
                }
            }

            @Override
            public void onError(String msg) {
                Log.d(TAG, "getIsFocus onError msg = " + msg);
            }
        });
    }

    public void follow(String userId, int session) {
        mLiveRepository.follow(userId, session, new BaseHttpHandler<String>() {

            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "follow onSuccess response = " + response);
                // Success requires a code field of 200 in the JSON body; a body that fails to
                // parse leaves code at 0 and so publishes false, as does a transport error.
                int code = 0;
                try {
                    JSONObject object = new JSONObject(response);
                    code = object.optInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 200) {
                    mLiveFollowStatusData.setValue(true);
                } else {
                    mLiveFollowStatusData.setValue(false);
                }
            }

            @Override
            public void onError(String msg) {
                Log.d(TAG, "follow onError msg = " + msg);
                mLiveFollowStatusData.setValue(false);
            }

        });
    }

    public void loadUserMsg(String uid) {
        mLiveRepository.loadUserMsg(uid, new BaseHttpHandler<LiveRoomAuthorMsgModel>() {
            @Override
            public void onSuccess(LiveRoomAuthorMsgModel response) {
                Log.d(TAG, "loadUserMsg onSuccess response = " + response);
                // Only the first entry of data is published; a null or empty list leaves the
                // previous value unchanged.
                if (null != response.data && !response.data.isEmpty()) {
                    mLiveRoomAuthorMsgModel.setValue(response.data.get(0));
                }
            }

            @Override
            public void onError(String msg) {
                Log.d(TAG, "loadUserMsg onError msg = " + msg);
            }
        });
    }

}
