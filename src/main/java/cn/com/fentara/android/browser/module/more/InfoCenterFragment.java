/*
 * Builds the information-center page: a header for the signed-in account, shortcut buttons to
 * other screens, and yellow dot markers for new feedback replies and for a newer user-experience
 * plan. onCreateView inflates the layout, and initView wires every listener, then starts the
 * feedback reply check and compares the plan dates. The two static flags record which markers are
 * on. Each change to them calls the static messageChangedListener so another component can refresh
 * its own badge. Results from the feedback check and from the logout gesture reach the views
 * through updateHandler.
 */
package cn.com.fentara.android.browser.module.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.autobbs.setting.AutoBbsFeedbackActivity;
import cn.com.fentara.android.browser.module.favorate.FavorateMainActivity;
import cn.com.fentara.android.browser.module.information.CustomChannelActivity;
import cn.com.fentara.android.browser.module.information.InformationCategorySearchResultActivity;
import cn.com.fentara.android.browser.module.personal.PersonalService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PullScreenUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.activity.LoginActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.feedback.MFFeedback;
import com.velrelin.android.basic.feedback.MFFeedbackReplyListener;
import com.velrelin.android.basic.feedback.MFFeedbackService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InfoCenterFragment extends BaseFragment {

    /**
     * Static, so it outlives any one fragment and a single registered listener serves every
     * instance; null means nobody is notified.
     */
    public static UserMessageChangeListener messageChangedListener;

    /**
     * Public flags that other components can read to know whether each marker is showing.
     */
    public static boolean have_user_plan_message = false;

    public static boolean have_feedback_message = false;

    private ImageView userPlanTag;

    private ImageView imageView;
    
    private CircularImage avatarImageView;
    private TextView nameTxtView;
    private TextView infoTxtView;

    /**
     * Time of the previous header click while logged in, in milliseconds. It starts at 0, so the
     * first click can never count as a double click.
     */
    private long lastTime = 0;

    public interface UserMessageChangeListener {
        void messageChanged();
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        View v = inflater.inflate(R.layout.more_information_center, null);
        // Keeps the inflated root's background in drawable before the views are wired.
        drawable = v.getBackground();
        initView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the header on every resume, so a login or logout done in another screen shows
        // on return. Passing nulls makes setHeadInfo reset the header to its defaults.
        if (checkLogin()) {
            setHeadInfo(avatarImageView, nameTxtView, infoTxtView);
        } else {
            setHeadInfo(null, null, null);
        }

    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Code 1 shows the feedback
     * marker, sets its flag and notifies the listener. Code 3 resets the header after logout. Any
     * other value, such as the 0 sent when nothing new is found, hides the marker but leaves the
     * flag untouched.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                imageView.setVisibility(View.VISIBLE);
                have_feedback_message = true;
                if (messageChangedListener != null) {
                    messageChangedListener.messageChanged();
                }
                break;
            case 3:
                setHeadInfo(null, null, null);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
            }
        };
    };

    /* 检测是否有意见返回 */
    private void initDate() {
        // Asks the feedback service for new replies and only posts a message code to
        // updateHandler, leaving every view change to the handler.
        MFFeedbackService.update(getActivity(), new MFFeedbackReplyListener() {

            public void onDetectedNothing() {
                updateHandler.sendEmptyMessage(0);
            }

            public void onDetectedNewReplies(List<MFFeedback> replies) {
                updateHandler.sendEmptyMessage(1);
                System.out.println("arg0" + replies.toString());
            }

        });
    }

    /** 最新的用户体验计划 判断 */
    private void initUserPlan() {

        // Compares the date the user last opened the plan page with the plan date from online
        // config. Both are parsed with the yyyy-MM-dd pattern in stringToDate.
        String lcoalTimeString = SettingSaveUtil.getLocalUserPlanTime(getActivity());
        String ux = Config.getOnlineMessage("ux-plan");

        // A missing or empty value on either side leaves the marker and flag as they are and skips
        // the listener call.
        if (ux == null || lcoalTimeString == null||"".equals(ux)||"".equals(lcoalTimeString)) {
            return;
        }

        try {

            // Only a strictly earlier local date means there is a new plan; the same day or a
            // later day clears the marker.
            if (stringToDate(lcoalTimeString).before(stringToDate(ux))) {
                have_user_plan_message = true;
                userPlanTag.setVisibility(View.VISIBLE);
            } else {
                have_user_plan_message = false;
                userPlanTag.setVisibility(View.INVISIBLE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            userPlanTag.setVisibility(View.INVISIBLE);
        }

        if (messageChangedListener != null) {
            messageChangedListener.messageChanged();
        }

    }

    private void initView(View v) {

        Button settingButton = (Button) v.findViewById(R.id.infocenter_button_setting);
        Button bookButton = (Button) v.findViewById(R.id.infocenter_button_book);
        Button searchButton = (Button) v.findViewById(R.id.infocenter_button_search);
        Button downButton = (Button) v.findViewById(R.id.infocenter_button_down);
        Button shouCang = (Button) v.findViewById(R.id.infocenter_button_shoucang);
        imageView = (ImageView) v.findViewById(R.id.infocenter_yellow_point_advice);

        avatarImageView = (CircularImage) v.findViewById(R.id.app_user_avatar);
        nameTxtView = (TextView) v.findViewById(R.id.more_setting_head_name);
        infoTxtView = (TextView) v.findViewById(R.id.more_setting_head_moreinfo);
        userPlanTag = (ImageView) v.findViewById(R.id.infocenter_yellow_point_user);

        LinearLayout userPlan = (LinearLayout) v.findViewById(R.id.infocenter_linearlayout_userplan);
        LinearLayout feedBack = (LinearLayout) v.findViewById(R.id.infocenter_linearlayout_advice);
        TextView versionText = (TextView) v.findViewById(R.id.infocenter_textview_version);

        RelativeLayout headlogin = (RelativeLayout) v.findViewById(R.id.more_head_login);
        
		// The header is filled here only when logged in; onResume fills or resets it in either
		// case.
		if(checkLogin()){
			setHeadInfo(avatarImageView, nameTxtView, infoTxtView);
		}
        versionText.setText(Env.versionName + "版");

        userPlan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PullScreenUtils.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class,
                        Interface.USER_EXPERIENCE);

                // Opening the plan page stores today's date as yyyy-MM-dd. The next initUserPlan
                // then finds no newer plan unless the online date is later than today.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String datestring = formatter.format(System.currentTimeMillis());
                SettingSaveUtil.setLocalUserOlanTime(getActivity(), datestring);
                have_user_plan_message = false;
                userPlanTag.setVisibility(View.INVISIBLE);
                if (messageChangedListener != null) {
                    messageChangedListener.messageChanged();
                }

            }
        });

        // Opens the recommended-apps screen, passing the RECOMMEND_APP address under the key
        // recommend_app.
        v.findViewById(R.id.infocenter_button_recommandapp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("recommend_app", Interface.RECOMMEND_APP);
               
                IntentUtils.startActivity(getActivity(), AppRecommendActivity.class,bundle);

            }
        });

        shouCang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(getActivity(), FavorateMainActivity.class, null);
            }
        });
        downButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Starts the offline download service directly instead of opening a screen.
                InitUtils.startHandOfflineService(getActivity());
            }
        });
        feedBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opening feedback clears the reply marker and its flag at once, before any reply
                // is read.
                IntentUtils.startActivity(getActivity(), AutoBbsFeedbackActivity.class,null);
                have_feedback_message = false;
                imageView.setVisibility(View.GONE);
                if (messageChangedListener != null) {
                    messageChangedListener.messageChanged();
                }
            }
        });
        // 搜索
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IntentUtils
                        .startActivity(getActivity(), InformationCategorySearchResultActivity.class, null);

            }
        });
        bookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IntentUtils.startActivity(getActivity(), CustomChannelActivity.class, null);
            }
        });
        // 未登录时跳转登录，已登录时 1 秒内连点两次注销
        headlogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	 // Example: a click at time t shows the hint and stores t. A second click at t+600
            	 // ms is under 1000 ms, so the account is logged out and message 3 resets the
            	 // header. A click at t+1500 ms instead only stores the new time. Once logged out,
            	 // the next click opens LoginActivity.
            	 long currentTime = System.currentTimeMillis();
                if (!checkLogin()) {
                	IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
                } else {
                	SimpleToast.show(getActivity(), "连点2次会注销哦！", 1);
                    if (currentTime - lastTime < 1000) {
                        AccountUtils.loginOut(getActivity());
                        // The header reset is posted through updateHandler rather than done
                        // inline.
                        updateHandler.sendEmptyMessage(3);
                    }
                	
                    lastTime = currentTime;
                }
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                IntentUtils.startActivity(getActivity(), SettingFragmentActivity.class, null);
            }
        });
        // Both checks run once per view creation, after imageView and userPlanTag have been found,
        // because the handler and initUserPlan change them.
        initDate();
        initUserPlan();
    }

    /**
     * A null argument means "show the default for this slot". The avatar is hidden, or the name or
     * info text falls back to string resources, acting on the fields rather than on the argument.
     */
    private void setHeadInfo(CircularImage headImage, TextView usernameText, TextView infoText) {
        // With no logged-in account, every slot gets its default whatever the arguments are.
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null) {
        	if (headImage != null) {
        		headImage.setVisibility(View.VISIBLE);
        		PersonalService.setUserAvatar(getActivity(), headImage);
        	} else {
        		avatarImageView.setVisibility(View.INVISIBLE);
        	}
        	
            if (usernameText != null) {
                usernameText.setText(account.getDisplayName());
            } else {
            	nameTxtView.setText(getResources().getString(R.string.more_setting_head_name));
            }
            if (infoText != null) {
            	infoText.setText(account.getLevel());
            } else {
                infoTxtView.setText(getResources().getString(R.string.more_setting_head_moreinfo));
            }
        } else {
        	avatarImageView.setVisibility(View.INVISIBLE);
            nameTxtView.setText(getResources().getString(R.string.more_setting_head_name));
            infoTxtView.setText(getResources().getString(R.string.more_setting_head_moreinfo));
        }
    }

    private boolean checkLogin() {
        return AccountUtils.isLogin(getActivity());
    }

    /**
     * 描述：String类型转换为Date类型.
     * 
     * @param strDate
     *            the string date
     * @return Date
     * @throws ParseException
     *             the parse exception
     */
    private Date stringToDate(String strDate) throws ParseException {
        // Creates a new formatter on each call; parse reads a leading yyyy-MM-dd date and throws
        // ParseException when the text does not start with one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date strtodate = simpleDateFormat.parse(strDate);
        return strtodate;
    }

}
