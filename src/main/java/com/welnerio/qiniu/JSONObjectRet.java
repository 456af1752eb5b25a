package com.welnerio.qiniu;

import org.json.JSONObject;

/**
 * Result of an upload: the storage's JSON answer, or the reason it failed.
 */
public abstract class JSONObjectRet {

    public abstract void onSuccess(JSONObject obj);

    public abstract void onFailure(Exception ex);
}
