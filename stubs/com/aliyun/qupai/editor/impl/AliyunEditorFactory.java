// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunEditorFactory {
    private static final int ERROR_UNAVAILABLE = -1;

    /** The editor refuses every operation: nothing is played or rendered. */
    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        // The project Uri and EditorCallBack are ignored here; the SDK editor loads the project
        // from that Uri and reports through the callback.
        return new AliyunIEditor() {
            @Override
            public int init(SurfaceView surfaceView, Context context) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int play() {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int pause() {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int resume() {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int replay() {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int seek(long timeUs) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public boolean isPlaying() {
                return false;
            }

            @Override
            public boolean isPaused() {
                return false;
            }

            @Override
            public void setDisplayMode(VideoDisplayMode mode) {
            }

            @Override
            public int setVolume(int volume) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public void setFillBackgroundColor(int color) {
            }

            @Override
            public AliyunPasterManager createPasterManager() {
                // This manager ignores the display size and never calls the restore listener, so
                // no pasters come back.
                return new AliyunPasterManager() {
                    @Override
                    public void setDisplaySize(int width, int height) {
                    }

                    @Override
                    public void setOnPasterRestoreListener(OnPasterRestored listener) {
                    }
                };
            }

            @Override
            public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
            }

            @Override
            public void onDestroy() {
            }
        };
    }
}
