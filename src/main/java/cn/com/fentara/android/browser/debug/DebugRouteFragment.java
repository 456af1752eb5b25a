package cn.com.fentara.android.browser.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DebugRouteFragment extends BaseFragment {

    private EditText editText;
    private TextView jump;

    public static DebugRouteFragment newInstance() {
        final DebugRouteFragment debugRouteFragment = new DebugRouteFragment();
        final Bundle bundle = new Bundle();
        debugRouteFragment.setArguments(bundle);
        return debugRouteFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_route, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.et_text);
        jump = view.findViewById(R.id.jump);
        jump.setOnClickListener((v)->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            jump();
        });
        // Clearing only empties the field; no intent is sent.
        view.findViewById(R.id.clear).setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            editText.setText("");
        });
    }

    public void jump() {
        String text = editText.getText().toString();
        // Empty input shows a prompt for a protocol and link and returns before any intent is
        // built.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(getContext(), "请输入协议和链接");
            return;
        }
        try {
            // This is an implicit intent, so the activity that receives it is whichever one
            // declares this action for the delegate URI.
            Intent intent = new Intent("cn.com.dalbelia.android.browser.main.delegate");
            intent.setData(Uri.parse("pcautobrowser://delegate").buildUpon().appendQueryParameter("data", text).build());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "协议跳转";
    }
}
