/*
 * Runs Sina Weibo single sign-on from an Activity, then passes the returned token, expiry and uid
 * to SinaOauth on a background thread and reports success to the listener through a Handler.
 * authSina must be called first, and the host Activity must forward its onActivityResult here so
 * the SSO handler can finish the flow. The context and listener stored by authSina are read later
 * by the worker thread and the Handler.
 */
package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.sso.SsoHandler;

/**
 * 新浪授权
 *
 */
public class MFSnsSinaAuth {

  private Context context;

  private MFSnsAuthListener authListener;

  public Weibo mWeibo;
  public SsoHandler mSsoHandler;

  public void authSina(Context context, MFSnsAuthListener listener) {
    this.context = context;
    this.authListener = listener;

    mWeibo = Weibo.getInstance(MFSnsConfig.CONSUMER_KEY_SINA, MFSnsConfig.CONSUMER_REDIRECT_URL_SINA);
    // The context is cast to Activity, so passing any other Context throws ClassCastException
    // here.
    mSsoHandler = new SsoHandler(((Activity) context), mWeibo);
    mSsoHandler.authorize(new AuthDialogListener());
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // mSsoHandler stays null until authSina runs, so results that arrive before then are ignored.
    if (mSsoHandler != null) {
      mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }

  class AuthDialogListener implements WeiboAuthListener {
    @Override
    public void onComplete(Bundle values) {
      String token = values.getString("access_token");
      String expires_in = values.getString("expires_in");
      String open_id = values.getString("uid");
      // doResult runs off the calling thread, and its outcome comes back through doResultHandler.
      new Thread(new MyRun(token, expires_in, open_id)).start();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(WeiboDialogError e) {

    }

    @Override
    public void onWeiboException(WeiboException e) {

    }
  }

  class MyRun implements Runnable {
    String access_token = null;
    String expires_in = null;
    String open_id = null;

    public MyRun(String token, String expires, String open_id) {
      this.access_token = token;
      this.expires_in = expires;
      this.open_id = open_id;
    }

    @Override
    public void run() {
      SinaOauth sinaOauth = new SinaOauth(context);
      String retStr = sinaOauth.doResult(access_token, expires_in, open_id);
      Message msg = new Message();
      msg.obj = retStr;
      doResultHandler.sendMessage(msg);
    }
  }

  /**
   * This Handler binds to the Looper of the thread that builds this object, normally the main
   * thread, so the listener is called there. msg.obj is not read, and success is reported with
   * MFSnsUtil.getOpenUser(context, 1).
   */
  Handler doResultHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (authListener != null) {
        authListener.onSucceeded(context, MFSnsUtil.getOpenUser(context, 1));
      }
      super.handleMessage(msg);
    }
  };
}
