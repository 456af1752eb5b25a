package com.aliyun.svideo.editor.effects.control;

/**
 * Editor pages an effect selection belongs to.
 */
public enum UIEditorPage {
    MV
}
