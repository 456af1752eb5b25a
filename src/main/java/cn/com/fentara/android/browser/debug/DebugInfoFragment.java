/*
 * Debug page that collects environment and identifier values into one text block and shows it in a
 * selectable TextView. The values are the environment flag, the analytics server URL, analytics
 * distinct and anonymous ids, OAID, IMEI, the push client id, a device id and channel from another
 * SDK, and the session id. It then adds the offline H5 package config if one is found locally, or
 * a fixed fallback block otherwise.
 */
package cn.com.fentara.android.browser.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.browser.config.LocalH5Config;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.OaidUtils;

import com.igexin.sdk.PushManager;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class DebugInfoFragment extends BaseFragment {
    private TextView info;

    public static DebugInfoFragment newInstance() {
        final DebugInfoFragment debugInfoFragment = new DebugInfoFragment();
        final Bundle bundle = new Bundle();
        debugInfoFragment.setArguments(bundle);
        return debugInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        info = view.findViewById(R.id.tv_info);

        // All lines are joined with "\n" in a single builder, so the order of the appends is the
        // order shown on screen.
        StringBuilder msg = new StringBuilder();
        msg.append("环境:");
        msg.append(EnvUtil.isProduct);
        msg.append("\nSA_URL:");
        msg.append(EnvUtil.SA_URL);
        //神策 DISTINCT_ID
        msg.append("\n神策distinct_id:\n" + SensorsDataAPI.sharedInstance().getDistinctId());
        //神策 ANONYMOUS_ID
        msg.append("\n神策匿名id:\n" + SensorsDataAPI.sharedInstance().getAnonymousId());
        // OAID
        msg.append("\n设备匿名id-OAID:\n" + OaidUtils.getOaid());
        // IMEI
        msg.append("\nIMEI:\n" + DeviceUtils.getImei());
        //个推id
        msg.append("\n推送id:\n" + PushManager.getInstance().getClientid(getContext()));
        // 魔方id
        msg.append("\n魔方id:\n" + Mofang.getDevId(getContext()));
        // 魔方channel
        msg.append("\nchannel:\n" + Mofang.getChannel(getContext()));
        msg.append("\ncommon_session_id:\n" + AccountUtils.getSessionId());
        //H5 download
        LocalH5Config download = LocalH5Config.getLocalH5Config(getContext(), LocalH5Config.getEnvironmentString(), 1);
        // When a config is found, each field is appended on its own labelled line, and isOnline is
        // shown as "是" or "否".
        if (download != null) {
            msg.append("\n\nH5秒开离线资源配置\n").append("项目名： ").append(download.getProjectName()).append("\n版本号： ").append(download.getVersion()).append("\nMD5值:  ").append(download.getFileMd5())
                    .append("\n下载地址： ").append(download.getDownloadUrl()).append("\n是否线上: ").append(download.isOnline() ? "是" : "否").append("\n项目URL： ").append(download.getPackageUrl());
        } else {
            // Fixed text used when no local config was returned. It has no download-address line
            // and no project-URL line.
            msg.append("\n\nH5秒开离线资源配置\n项目名:  app-h5\n版本号:  1\nMD5值:  0a4453249ce0084e3f3e6591d8210af0\n是否线上: 否\n")
            ;
        }
        info.setText(msg);
        // Selectable text lets the ids above be long-pressed and copied.
        info.setTextIsSelectable(true);

    }

    @Override
    public String toString() {
        return "应用信息";
    }
}
