/*
 * While a trip is active, forwards each phone-state broadcast to DriverManager.mPhoneHandler, with
 * the state string as the message object, and logs the incoming-number extra; broadcasts outside a
 * trip are ignored.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.TelephonyManager;

/**
 * 功能：手机接收器
 */
public class PhoneReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context mContext, Intent intent) {
        if (DriverManager.Triping) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message message = Message.obtain();
            message.obj = state;
            DriverManager.mPhoneHandler.sendMessage(message);
            DriverUtils.saveDriverLog("电话号码" + incoming_number);
        }
    }
}
