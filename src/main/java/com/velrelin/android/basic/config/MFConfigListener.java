package com.velrelin.android.basic.config;

import android.content.Context;

import java.util.Map;

/**
 * Result of an online configuration update (MFConfigService.updateConfig), on the main thread.
 */
public interface MFConfigListener {

    /** The configuration was fetched; map holds all its keys. */
    void onReceived(Context context, Map<String, String> map);

    /** The fetched configuration differs from the one fetched before. */
    void onChanged(Context context, Map<String, String> map);

    void onFailed(Context context);
}
