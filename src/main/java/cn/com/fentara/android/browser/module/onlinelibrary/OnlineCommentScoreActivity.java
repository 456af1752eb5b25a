/*
 * Review posting screen. initView wires the back button, the "发表" button, the rating bar and the
 * two text fields. send() checks, in order, for a duplicate tap, login, score, title and content,
 * then posts through OnlineApiService with the account's session id. isSending blocks further
 * posts until a callback clears it. On success the screen shows a toast and closes; on failure it
 * shows a toast and stays open with the entered text, so the user can retry. onResume and onPause
 * report the page to Mofang.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

/**
 * 产品点评页面：打分并填写标题与内容后发表点评。
 * 由产品详情的点评页（pcaction://postComment/<productId>）打开，带 "productId"。
 */
public class OnlineCommentScoreActivity extends BaseFragmentActivity {

	/**
	 * Taken from the intent as is and passed unchanged to the post request; it is null when the
	 * extra is absent.
	 */
	private String productId;
	private FrameLayout topBannerLayout;
	private FrameLayout sendBtn;
	private RatingBar ratingBar;
	private EditText titleEdit;
	private EditText summaryEdit;
	private ProgressBar progressBar;
	/**
	 * True from the start of a request until either callback runs.
	 */
	private boolean isSending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_comment_score_activity);
		productId = getIntent().getStringExtra("productId");
		initView();
		// Runs after initView because topBannerLayout is assigned there; before that it would
		// still be null.
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("发表点评");
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		sendBtn = (FrameLayout) findViewById(R.id.app_right_btn_layout);
		TextView sendText = (TextView) findViewById(R.id.app_right_btn_text);
		sendText.setText("发表");
		sendBtn.setVisibility(View.VISIBLE);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		ratingBar = (RatingBar) findViewById(R.id.online_comment_score_rating);
		titleEdit = (EditText) findViewById(R.id.online_comment_score_title);
		summaryEdit = (EditText) findViewById(R.id.online_comment_score_summary);
		progressBar = (ProgressBar) findViewById(R.id.online_comment_score_progress);
	}

	private void send() {
		if (isSending) {
			return;
		}
		if (!AccountUtils.isLogin(this)) {
			SimpleToast.show(this, "抱歉,发表点评需要先登录!", Toast.LENGTH_SHORT);
			return;
		}
		// The cast truncates, so 3.5 stars posts 3, and 0.5 stars becomes 0 and is rejected as no
		// score.
		int score = (int) ratingBar.getRating();
		if (score <= 0) {
			SimpleToast.show(this, "请为产品打分", Toast.LENGTH_SHORT);
			return;
		}
		// Trimmed, so a title of only spaces counts as empty; the trimmed text is what gets
		// posted.
		String title = titleEdit.getText().toString().trim();
		if (title.equals("")) {
			SimpleToast.show(this, "点评标题不能为空", Toast.LENGTH_SHORT);
			return;
		}
		String summary = summaryEdit.getText().toString().trim();
		if (summary.equals("")) {
			SimpleToast.show(this, "点评内容不能为空", Toast.LENGTH_SHORT);
			return;
		}
		// Set before the request starts, so a second tap while it is pending returns at the top of
		// send().
		isSending = true;
		progressBar.setVisibility(View.VISIBLE);
		OnlineApiService.getInstance(this).postNewCommentScore(productId, String.valueOf(score), title, summary,
				AccountUtils.getSessionId(this), new OnlineApiService.PostResultListener() {
					@Override
					public void onSuccess(String resultString) {
						isSending = false;
						progressBar.setVisibility(View.GONE);
						// The server's message is shown when it is non-empty; otherwise a default
						// success text is used.
						SimpleToast.show(OnlineCommentScoreActivity.this,
								resultString == null || resultString.equals("") ? "发表成功" : resultString, Toast.LENGTH_SHORT);
						finish();
					}

					@Override
					public void onFail(String resultString) {
						// Clearing the flag re-enables the button. The screen stays open and the
						// fields keep their text.
						isSending = false;
						progressBar.setVisibility(View.GONE);
						SimpleToast.show(OnlineCommentScoreActivity.this,
								resultString == null || resultString.equals("") ? "发表失败" : resultString, Toast.LENGTH_SHORT);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name given here pairs with the Mofang.onPause call in onPause.
		Mofang.onResume(this, "产品库-发表点评");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
