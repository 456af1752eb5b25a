package com.aliyun.svideo.editor.effects.control;

import com.aliyun.svideo.sdk.external.struct.form.AspectForm;

import java.util.List;

/**
 * An effect the user picked in the editor: its page (type), its id and, for an MV, the MV's
 * variants per aspect ratio.
 */
public class EffectInfo {
    public UIEditorPage type;
    public int id;
    public List<AspectForm> list;
}
