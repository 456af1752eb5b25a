package com.aliyun.svideo.editor.effects.filter;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIEditor;

/**
 * Holds the editor whose animation filters (effects restored from a saved project) the cover
 * screen works on.
 */
public class AnimationFilterController {

    private final Context mContext;
    private final AliyunIEditor mEditor;

    public AnimationFilterController(Context context, AliyunIEditor editor) {
        mContext = context;
        mEditor = editor;
    }

    public Context getContext() {
        return mContext;
    }

    public AliyunIEditor getEditor() {
        return mEditor;
    }
}
