/*
 * Takes a product model typed by the user and opens a search for it. The "alias" extra read in
 * onCreate sets both the page title and where identify sends the keyword. With "ultrabook" it
 * opens OnlineProductListViewActivity with the searchUltrabook flag; with any other alias it opens
 * OnlineProductSearchResultActivity. identify runs from the button and from the keyboard's search
 * or Enter action. It rejects blank input with a toast and hides the soft keyboard before leaving.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

/**
 * 超极本识别页面：输入产品型号，查询该型号是否为超极本。
 * 选机页面打开时带 "alias"（品类别名，超极本为 "ultrabook"）：
 * 超极本品类按型号在超极本库中搜索，其他品类按关键字进入产品搜索。
 */
public class UltrabookIdentifyActivity extends BaseFragmentActivity {

	/**
	 * equals is called on the constant, so a missing (null) alias selects the general-product
	 * branch instead of throwing.
	 */
	private static final String ULTRABOOK_ALIAS = "ultrabook";

	private String alias;
	private FrameLayout topBannerLayout;
	private EditText inputEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_ultrabook_identify_activity);
		// Null when the opener passes no alias; every later check tolerates that.
		alias = getIntent().getStringExtra("alias");
		initView();
		// Called once per creation with INTO_IDENTIFIER_URL; only the button path later calls the
		// same helper with BUTTON_REQUEST_URL.
		AdUtils.incCounterAsyn(Interface.INTO_IDENTIFIER_URL);
		// Must follow initView, because topBannerLayout is only assigned there; running it earlier
		// would pass null.
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText(ULTRABOOK_ALIAS.equals(alias) ? "超极本识别" : "产品识别");
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		inputEdit = (EditText) findViewById(R.id.online_ultrabook_identify_input);
		inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts the IME search action or an Enter key, but only on ACTION_UP, so one key
				// press cannot search twice (down and up). event is null for plain IME actions,
				// hence the check. Returning true consumes the action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_UP)) {
					identify();
					return true;
				}
				return false;
			}
		});
		Button identifyBtn = (Button) findViewById(R.id.online_ultrabook_identify_button);
		identifyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard path skips this call and goes straight to identify.
				AdUtils.incCounterAsyn(Interface.BUTTON_REQUEST_URL);
				identify();
			}
		});
	}

	private void identify() {
		String keyword = inputEdit.getText().toString();
		// trim is used only for the emptiness test; the untrimmed text is what gets sent, so " X1
		// " is passed with its spaces.
		if (keyword.trim().equals("")) {
			SimpleToast.show(this, "请输入产品型号", 0);
			return;
		}
		// The keyboard is hidden before the next screen starts; a null service just skips this
		// step.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		}
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		if (ULTRABOOK_ALIAS.equals(alias)) {
			// 产品列表页按 searchUltrabook 走超极本搜索接口，关键字在列表页编码
			bundle.putBoolean("searchUltrabook", true);
			IntentUtils.startActivity(this, OnlineProductListViewActivity.class, bundle);
		} else {
			// Reached for any alias other than "ultrabook", including none.
			IntentUtils.startActivity(this, OnlineProductSearchResultActivity.class, bundle);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same label is used whatever the alias; it pairs with the onPause call below.
		Mofang.onResume(this, "产品库-超极本识别");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
