/*
 * Shows the confirmation screen after a comment is submitted; the top back icon and the bottom
 * button both just finish the activity.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity;

public class CommentSuccessActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, since window
        // features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_success_activity);
        initView();
    }

    private void initView() {
        ImageView backImg = (ImageView) findViewById(R.id.top_banner_back);
        Button back = (Button) findViewById(R.id.submit_comment_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }


    /**
     * Id of the car series this screen is about, from the launch extras ("carSerialId", else
     * "serialId"); "" when it was opened without one. Used by the page tracking.
     */
    public String getCarSerialId() {
        android.os.Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras == null) {
            return "";
        }
        String id = extras.getString("carSerialId");
        // isEmpty treats both a missing key and an empty value as absent, so either case falls
        // back to serialId.
        if (android.text.TextUtils.isEmpty(id)) {
            id = extras.getString("serialId");
        }
        return id != null ? id : "";
    }
}
