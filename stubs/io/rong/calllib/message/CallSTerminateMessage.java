// Stand-in for the RongCloud call library (io.rong.calllib), which no registry serves: the members this app calls, written from its callers.
package io.rong.calllib.message;

import android.os.Parcel;

import io.rong.calllib.RongCallCommon;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Summary left in a conversation when a call ended: why, and (in extra) how long it lasted. */
@MessageTag(value = "RC:VCSummary", flag = 3)
public class CallSTerminateMessage extends MessageContent {

    private RongCallCommon.CallDisconnectedReason reason;

    protected CallSTerminateMessage(Parcel in) {
        String name = ParcelUtils.readFromParcel(in);
        reason = name == null ? null : RongCallCommon.CallDisconnectedReason.valueOf(name);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("reason", reason == null ? null : reason.name());
            json.putOpt("extra", getExtra());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, reason == null ? null : reason.name());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel source) {
            return new CallSTerminateMessage(source);
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
