/*
 * Shows a login screen where the user signs in with a typed account or through Sina or Tencent,
 * then either returns or opens the post editor it was sent from. onCreate sets the layout, wires
 * the buttons through one shared click listener and reads the entry point, post and floor id from
 * the intent extras. All three login paths end in AccountUtils calls that report to the shared
 * loginResult callback. That callback hides the progress bar, starts a favorites sync, logs an
 * analytics event by account type and then forwards with forwordActivity or finishes.
 * onActivityResult must reach sinaAuth so a Sina authorization started here can complete.
 */
package cn.com.fentara.android.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsSinaAuth;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

/**
 * 
 * 通行证登录界面。 FROM_REPLY_POSTS：是帖子跳转过来的 FROM_REPLY_FLOOER：是楼中楼回复跳转过来的
 * 
 */
public class LoginActivity extends BaseFragmentActivity {
	/**
	 * 来源界面：
	 * 
	 */
	public enum LoginEntry {
		/**
		 * Each entry maps to the sendType that forwordActivity passes to AutoBbsPostActivity:
		 * FROM_PUBLISH_POSTS gives 0, FROM_REPLY_POSTS gives 1 and FROM_REPLY_FLOOER gives 2.
		 */
		FROM_REPLY_POSTS, FROM_REPLY_FLOOER, FROM_PUBLISH_POSTS
	}

	/**
	 * Read from the "touchPos" extra; it stays null when that extra is missing, and a successful
	 * login then just closes this screen.
	 */
	private LoginEntry loginEntry;
	/**
	 * Passed on to the editor for both reply types; null when the extras have no "posts".
	 */
	private Posts posts;
	/**
	 * Forwarded only for a reply to a floor (sendType 2).
	 */
	private String floorId;

	private EditText usernameEdit = null;
	private EditText passwordEdit = null;
	private Button loginBtn = null;
	private RelativeLayout sinaLayout = null;
	private RelativeLayout qqLayout = null;
	private String username = null;
	private String password = null;
	private ProgressBar progressBar = null;
	private ImageView back;
	/**
	 * Holds the social user returned by the latest fresh Sina or Tencent authorization.
	 */
	private MFSnsUser user = null;
	/**
	 * Inflated separately from the content view and never attached; only its background is read.
	 */
	private View view;
	private RelativeLayout login_relativeLayout_banner;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Dispatches on the clicked view's id; an id matching none of the four branches is
			// ignored.
			int i = v.getId();
			if (i ==  R.id.app_back_white) {
				back();

			} else if (i ==  R.id.app_login_button) {
				login();

			} else if (i ==  R.id.app_login_sina_layout) {
				sinaLogin();

			} else if (i ==  R.id.app_login_tencent_layout) {
				tencentLogin();

			} 
			
		}
	};
	/**
	 * 
	 * back:(退出登录界面). <br/>
	 *
	 */
	private void back() {
		// Hides the soft keyboard before leaving, using the window token of the focused view.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		// The 300 ms delay lets the keyboard close before onBackPressed runs; the Handler belongs
		// to the main thread, so the Runnable runs there too.
		new Handler().postDelayed(new Runnable(){
			
			@Override
			public void run() {
				onBackPressed();
			}
		}, 300);
	}

	private void forwordActivity(LoginEntry loginEntry) {
		// The caller checks loginEntry for null first, because a switch on a null enum throws; the
		// default branch just closes the screen without opening the editor.
		switch (loginEntry) {
		case FROM_REPLY_POSTS:
			gotoReplyPosts();// 逻辑需要
			break;
		case FROM_REPLY_FLOOER:
			gotoReplyFooler(); // 逻辑需要
			break;
		case FROM_PUBLISH_POSTS:
			gotoPublishPosts(); // 逻辑需要
			break;

		default:
			finish();
			break;

		}

	}

	/**
	 * sendType 0 with no post opens the editor for a new post; finish() keeps this login screen
	 * out of the back stack.
	 */
	private void gotoPublishPosts() {// 逻辑需要
		Bundle bundle = new Bundle();
		bundle.putInt("sendType", 0);
		IntentUtils.startActivity(LoginActivity.this,
				AutoBbsPostActivity.class, bundle);
		finish();
	}

	private void gotoReplyFooler() {// 逻辑需要
		Bundle bundle = new Bundle();
		// sendType 2 carries both the post and the floor id, so the editor can reply inside that
		// floor.
		bundle.putSerializable("posts", posts);
		bundle.putString("floorId", floorId);
		bundle.putInt("sendType", 2);
		IntentUtils.startActivity(LoginActivity.this,
				AutoBbsPostActivity.class, bundle);
		finish();
	}

	private void gotoReplyPosts() {// 逻辑需要
		Bundle bundle = new Bundle();
		bundle.putSerializable("posts", posts);
		// sendType 1 carries only the post, for a reply to the post itself.
		bundle.putInt("sendType", 1);
		IntentUtils.startActivity(LoginActivity.this,
				AutoBbsPostActivity.class, bundle);
		finish();

	}

	private void initView() {
		// drawable is not declared in this class, so this assigns an inherited field from the
		// background of the unattached inflated view.
		view = LayoutInflater.from(this).inflate(R.layout.app_login, null);
		drawable = view.getBackground();

		// These lookups only succeed because onCreate calls setContentView before initView;
		// otherwise they return null and the setOnClickListener calls fail.
		usernameEdit = (EditText) this
				.findViewById(R.id.app_login_account_editText);
		passwordEdit = (EditText) this
				.findViewById(R.id.app_login_password_editText);
		loginBtn = (Button) this.findViewById(R.id.app_login_button);
		back = (ImageView) this.findViewById(R.id.app_back_white);
		sinaLayout = (RelativeLayout) this
				.findViewById(R.id.app_login_sina_layout);
		qqLayout = (RelativeLayout) this
				.findViewById(R.id.app_login_tencent_layout);
		login_relativeLayout_banner=(RelativeLayout) this
				.findViewById(R.id.login_relativeLayout_banner);
		progressBar = (ProgressBar) this.findViewById(R.id.app_login_progress);

		// Only these four views get the listener; the banner and the progress bar stay passive.
		loginBtn.setOnClickListener(clickListener);
		sinaLayout.setOnClickListener(clickListener);
		qqLayout.setOnClickListener(clickListener);
		back.setOnClickListener(clickListener);
	}

	private void login() {
		// Both fields are trimmed, so input of only spaces counts as empty; for example " bob "
		// becomes "bob".
		this.username = this.usernameEdit.getText().toString().trim();
		this.password = this.passwordEdit.getText().toString().trim();
		if (!"".equals(username) && !"".equals(password)) {
			progressBar.setVisibility(View.VISIBLE);
			// The progress bar is shown before the request, and loginResult hides it again on both
			// failure and success.
			AccountUtils.login(this, null, username, password, loginResult, false, false, null);
		} else {
			SimpleToast.show(this, "用户名或密码不能为空！", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Shared by the password, Sina and Tencent paths, so all three behave the same on success and
	 * on failure.
	 */
	private AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {

		@Override
		public void onFailure(int errorCode, String errorMsg) {
			// On failure the screen stays open with the server's message shown, so the user can
			// try again.
			progressBar.setVisibility(View.GONE);
			SimpleToast.show(LoginActivity.this, errorMsg,
					Toast.LENGTH_SHORT);
		}

		@Override
		public void onSuccess(Account account) {
			progressBar.setVisibility(View.GONE);
			// The favorites sync runs on a plain background thread that is not tied to this
			// activity, so it keeps running after finish().
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					FavorateService.synchroAdd2ServiceFromDb(LoginActivity.this, null);					
				}
			}).start();
			
			SimpleToast.show(LoginActivity.this, "登录成功！",
					Toast.LENGTH_SHORT);
			// Types 1, 2 and 3 match the password login and the bind types 2 (Sina) and 3
			// (Tencent) used below; any other type logs no event.
			if (account != null) {
				if (account.getType() == 1) {
					Mofang.onEvent(LoginActivity.this, "通行证登录", "示例网账号登录");
				} else if (account.getType() == 2) {
					Mofang.onEvent(LoginActivity.this, "通行证登录", "新浪账号登录");
				} else if (account.getType() == 3) {
					Mofang.onEvent(LoginActivity.this, "通行证登录", "腾讯账号登录");
				} 
			
			}
			if (loginEntry != null) {// 当前界面的逻辑需要
				forwordActivity(loginEntry);
			} else {
				LoginActivity.this.finish();
			}
		};

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to the Sina helper, which exists only after sinaLogin has started an
		// authorization on this instance.
		super.onActivityResult(requestCode, resultCode, data);
		if (sinaAuth != null) {
			sinaAuth.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void sinaLogin() {
		// 平台 1：新浪；绑定类型 2：新浪账号
		if (MFSnsUtil.isAuthorized(LoginActivity.this, 1)) {
			MFSnsUser openUser = MFSnsUtil.getOpenUser(this, 1);// 授权返回的信息
			progressBar.setVisibility(View.VISIBLE);
			AccountUtils.checkBind(LoginActivity.this, openUser,
					2, loginResult, false, false, null, null, false);
		} else {
			MFSnsAuthListener listener = new MFSnsAuthListener() {

				@Override
				public void onSucceeded(Context context, MFSnsUser user) {
					LoginActivity.this.user = user;// 授权返回的信息
					progressBar.setVisibility(View.GONE);
					AccountUtils.checkBind(LoginActivity.this, user,
							2, loginResult, false, false, null, null, false);
				}
			};
			// A new helper is made for each attempt and kept in a field so onActivityResult can
			// deliver the authorization result to it.
			sinaAuth = new MFSnsSinaAuth();
			sinaAuth.authSina(LoginActivity.this, listener);// 点击授权
		}
	}

	private void tencentLogin() {
		// 平台 3：腾讯；绑定类型 3：腾讯账号
		if (MFSnsUtil.isAuthorized(LoginActivity.this, 3)) {// 已经授权
			MFSnsUser openUser = MFSnsUtil.getOpenUser(this, 3);// 授权返回的信息
			progressBar.setVisibility(View.VISIBLE);
			AccountUtils.checkBind(LoginActivity.this, openUser,
					3, loginResult, false, false, null, null, false);
		} else {// 未授权
			MFSnsService.auth(LoginActivity.this, 3,
					new MFSnsAuthListener() {

						@Override
						public void onSucceeded(Context context, MFSnsUser user) {
							LoginActivity.this.user = user;// 授权返回的信息
							((Activity) context).finish();
							progressBar.setVisibility(View.GONE);
							AccountUtils.checkBind(LoginActivity.this, user,
									3, loginResult, false, false, null, null, false);
						}

					});
		}
	}

	private MFSnsSinaAuth sinaAuth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, whose findViewById calls depend on it.
		setContentView(R.layout.app_login);
		initView();
		SkinUtils.setTopBannerSkin(this, login_relativeLayout_banner, "app_top_banner_layout_background.png");
		SkinUtils.setSkin4Src(this, back, "app_back_white.png");
		// The extras keys are "touchPos" for the entry, "posts" and "floorId"; without extras all
		// three fields stay null.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.loginEntry = (LoginEntry) bundle
					.getSerializable("touchPos");
			this.posts = (Posts) bundle.getSerializable("posts");
			this.floorId = bundle.getString("floorId");
		}
	}

	@Override
	protected void onResume() {

		// The page name is reported to analytics before the superclass resume runs.
		Mofang.onResume(LoginActivity.this, "通行证登录页");
		super.onResume();
	}

}
