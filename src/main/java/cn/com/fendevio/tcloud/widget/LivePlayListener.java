/*
 * Callbacks a live room manager receives: host activity lifecycle and result events, onAdd with
 * the room's info, onRemove, back presses, and getRootView to expose its view tree.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import cn.com.fendevio.liveroom.bean.RoomInfos;

/**
 * activity生命周期
 */
public interface LivePlayListener {

    void onAdd(RoomInfos.RoomInfoBean infoBean);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    ViewGroup getRootView();

    void onBackPressed();

    void onRemove();
}
