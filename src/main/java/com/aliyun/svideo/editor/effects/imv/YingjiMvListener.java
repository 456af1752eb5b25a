/*
 * Callback receiving a selected MV effect and its id.
 */
package com.aliyun.svideo.editor.effects.imv;

import com.aliyun.svideo.editor.effects.control.EffectInfo;

public interface YingjiMvListener {

    void onSlect(EffectInfo effectInfo, int id);
}
