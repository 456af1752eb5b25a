/*
 * Runs the feedback screen, where the user types up to 150 characters, may attach one picture from
 * the gallery or the camera, and submits it through MFFeedbackService, with past feedback listed
 * below. On creation it fetches help tips, whose QQ number copies to the clipboard when tapped,
 * and asks the feedback service to check for replies, after which updateHandler reloads the stored
 * list into a new FeedBackAdapter. Publishing locks the input, uploads any attached bitmap on a
 * background thread to get its URL, then calls sendFeedback, whose listener posts to submitHandler
 * so the views are reset or re-enabled on the main thread. The bitmap and path fields are shared
 * by the picture picker, deleteImg and the upload thread.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.ImageUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.feedback.MFFeedback;
import com.velrelin.android.basic.feedback.MFFeedbackReplyListener;
import com.velrelin.android.basic.feedback.MFFeedbackService;
import com.velrelin.android.basic.feedback.MFFeedbackSubmitListener;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseFragmentActivity {
	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult to open
	 * the camera after a grant.
	 */
	private static final int TAKE_PHOTO_PERMISSION = 0x234;

	/**
	 * Placeholder shown in addPic while no picture is attached; deleteImg puts it back.
	 */
	private Drawable defaultDrawable;
	/**
	 * Request codes given to startActivityForResult and compared in onActivityResult to tell a
	 * gallery pick from a photo.
	 */
	private static final int OPEN_CAMERA = 111;
	private static final int OPEN_GALLERY = 222;

	private TextView app_back_layout;
	private EditText editText;
	private TextView textView_tip;
	private TextView textView_publish;

	private TextView faqBtn, faqNetCheckBtn;
	private TextView helpTips;
	private ListView listView;
	private FeedBackAdapter adapter;
	/**
	 * Feedback entries shown by the list; updateHandler replaces the whole list, and a successful
	 * submit inserts at its top.
	 */
	private List<MFFeedback> data;

	/**
	 * Attached picture, null when none; publish uses its presence to decide whether to upload
	 * before submitting.
	 */
	private Bitmap bitmap;
	/**
	 * URL returned by the picture upload; deleteImg clears it together with the bitmap.
	 */
	private String path;

	private ImageView addPic;
	private ImageView deleteFeedbackImg;
	private Dialog dialog;
	private Dialog permissiondialog;
	/**
	 * Re-read from preferences after each successful submit; true, the default, means the task
	 * call is still made for a logged-in user.
	 */
	private boolean isNoCompleteFeedback = true;
	/**
	 * QQ number from the tips response; appended to the tip text and copied by copyQQ.
	 */
	private String qqString;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before setContentView, so it runs first here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_setting_feedback);
		// initView must run before initDate, because the network callbacks write into helpTips and
		// listView.
		initView();
		initDate();
	}

	@SuppressLint("HandlerLeak")
	private Handler submitHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				// On success the counter is reset, the editor cleared and re-enabled and the
				// picture dropped; setText("") also runs the text watcher, which greys out the
				// publish button until new text is typed.
				textView_tip.setText("还可以输入150个字");
				editText.setText("");
				editText.setClickable(true);
				editText.setEnabled(true);
				textView_publish.setClickable(false);
				deleteImg();
				editText.setText("");
				closeSoftInput();
				showMiniToast("提交成功");
				// 将反馈的消息添加到数据集合中显示
				if (null != msg.obj && null != data && null != adapter) {
					data.add(0, (MFFeedback) msg.obj);
					adapter.notifyDataSetChanged();
				}
				// 增加反馈任务判断
				isNoCompleteFeedback = PreferencesUtils.getPreference(FeedBackActivity.this, "feedbakc_score", "isComplete", true);
				if (AccountUtils.isLogin(FeedBackActivity.this) && isNoCompleteFeedback) {
					// The task call is made only for a logged-in user whose preference still reads
					// true.
					DoTaskUtils.doTask(FeedBackActivity.this, 167, Urls.DO_TASK, false);
				}
			} else {
				// On failure the publish button and editor are re-enabled with the text and
				// picture kept, so the user can retry as is.
				textView_publish.setBackgroundColor(Color.parseColor("#2A8DE9"));
				textView_publish.setTextColor(Color.parseColor("#FFFFFF"));
				textView_publish.setClickable(true);
				editText.setClickable(true);
				editText.setEnabled(true);
				showMiniToast("反馈未成功,请稍候再试!");
				closeSoftInput();
			}
		};
	};

	/**
	 * 从服务器拉取反馈信息
	 */
	private void initDate() {
		// Tips and the reply check run independently; whether replies are found or not, both
		// callbacks trigger the same reload from local storage through updateHandler.
		getTips();
		MFFeedbackService.update(this, new MFFeedbackReplyListener() {

			@Override
			public void onDetectedNothing() {
				updateHandler.sendEmptyMessage(0);
			}

			@Override
			public void onDetectedNewReplies(List<MFFeedback> list) {
				updateHandler.sendEmptyMessage(0);
			}
		});
	}

	/**
	 * Fetches the help tips asynchronously; doInBackground returns null, so onResponse parses the
	 * raw body itself, and a failure or malformed JSON leaves helpTips unchanged. qqString is set
	 * before setTipsSpan because the span text includes it.
	 */
	private void getTips() {
		HttpManager.getInstance().asyncRequest(Urls.FEEDBACK_HELP_TIPS, new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				if (!TextUtils.isEmpty(response.getResponse())) {
					try {
						JSONObject jsonObject = new JSONObject(response.getResponse());
						qqString = jsonObject.optString("qq", "");
						setTipsSpan(jsonObject.optString("tips", ""));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Exception e) {

			}
		}, Urls.FEEDBACK_HELP_TIPS);
	}

	/**
	 * Builds value + qq + " " and makes only the QQ part clickable, spanning value.length() to
	 * sp.length()-1 so the trailing space stays outside; with a 4-character value and a 6-digit
	 * number the text has length 11 and the span covers indexes 4 to 9. LinkMovementMethod is
	 * needed for the ClickableSpan to receive taps.
	 */
	private void setTipsSpan(String value) {
		SpannableString sp = new SpannableString(value + qqString + " ");
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				copyQQ();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true); // 设置下划线
				ds.setColor(getResources().getColor(R.color.blue));
			}
		}, value.length(), sp.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		helpTips.setText(sp);
		helpTips.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Binds the views, routes every button through clickListener and enforces the 150-character
	 * limit; defaultDrawable is loaded here for deleteImg.
	 */
	private void initView() {
		app_back_layout = (TextView) findViewById(R.id.app_top_banner_left_text);
		editText = (EditText) findViewById(R.id.editText);
		textView_tip = (TextView) findViewById(R.id.textview_tip);
		textView_publish = (TextView) findViewById(R.id.textView_publish);
		listView = (ListView) findViewById(R.id.listView);
		faqBtn = (TextView) findViewById(R.id.feedback_faq);
		faqNetCheckBtn = (TextView) findViewById(R.id.feedback_network_check);
		helpTips = (TextView) findViewById(R.id.feedback_tips);
		addPic = (ImageView) findViewById(R.id.add_feedback_img);

		app_back_layout.setOnClickListener(clickListener);
		textView_publish.setOnClickListener(clickListener);
		faqBtn.setOnClickListener(clickListener);
		faqNetCheckBtn.setOnClickListener(clickListener);
		addPic.setOnClickListener(clickListener);
		deleteFeedbackImg = (ImageView) findViewById(R.id.delete_img);
		deleteFeedbackImg.setOnClickListener(clickListener);

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The button is greyed and unclickable while the editor is empty, and blue and
				// clickable once it holds any text.
				int length = editText.getText().toString().length();
				if (length < 1) {
					textView_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
					textView_publish.setTextColor(Color.parseColor("#666666"));
					textView_publish.setClickable(false);
				} else {
					textView_publish.setBackgroundColor(Color.parseColor("#2A8DE9"));
					textView_publish.setTextColor(Color.parseColor("#FFFFFF"));
					textView_publish.setClickable(true);
				}
				// Overlong text, such as a pasted 160 characters, is cut to the first 150 with the
				// caret at the end; that setText re-enters this watcher with 150 characters, which
				// then shows 0 remaining.
				if (s.length() > 150) {
					editText.setText(s.subSequence(0, 150));
					editText.setSelection(150);
				} else {
					if (length <= 150)
						textView_tip.setText("还可以输入" + (150 - length) + "个字");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Repeats the cap after the edit has been applied to the Editable.
				if (s.length() > 150) {
					editText.setText(s.subSequence(0, 150));
					editText.setSelection(150);
				}
			}
		});
		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops a scrolling parent from taking the touch, so the edit box can scroll its
				// own text; returning false still lets the EditText handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		defaultDrawable = getResources().getDrawable(R.drawable.feedback_add_pic_icon);
	}

	/**
	 * Returns true only when CAMERA is already granted. Otherwise it shows a toast and a dialog
	 * whose confirm button asks the system for the permission with TAKE_PHOTO_PERMISSION, and
	 * returns false so the caller does not open the camera now; onRequestPermissionsResult opens
	 * it after a grant.
	 */
	private boolean checkCamaraPermission() {
		boolean p = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		if (p) {
			return true;
		} else {
			ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
			// 缺少拍照权限
			permissiondialog = DialogUtils.showPermissionDialog(this, true, 2, -1, new RequestPermissionDialog.callBack() {
				@Override
				public void cancel() {
					permissiondialog.dismiss();
				}

				@Override
				public void yes() {
					permissiondialog.dismiss();
					String[] per = new String[] { android.Manifest.permission.CAMERA };
					ActivityCompat.requestPermissions(FeedBackActivity.this, per, TAKE_PHOTO_PERMISSION);
				}
			});
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case TAKE_PHOTO_PERMISSION:
			// An empty grantResults, as when the request is interrupted, counts as denied.
			boolean allow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
			if (allow) {
				openCamera();
			} else {
				ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;

		}
	}

	/**
	 * Shared listener for the screen's buttons and the chooser dialog's three buttons, dispatching
	 * on the view id.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Built on every click but filled only by the two FeedBackFAQActivity branches, which
			// differ only in the FEED_TYPE value.
			Bundle bundle = new Bundle();

			switch (view.getId()) {
			case R.id.app_top_banner_left_text:
				back();
				break;
			case R.id.textView_publish:
				publish();
				break;
			case R.id.feedback_faq:
				// 跳转到FAQ界面
				bundle.putInt(FeedBackFAQActivity.FEED_TYPE, FeedBackFAQActivity.FEED_TYPE_FAQ);
				IntentUtils.startActivity(FeedBackActivity.this, FeedBackFAQActivity.class, bundle);
				break;
			case R.id.add_feedback_img:
				addFeedBackImg();
				break;
			case R.id.delete_img:
				deleteImg();
				break;
			case R.id.information_edit_gallery:
				openGallery();
				dialog.dismiss();
				break;
			case R.id.information_edit_camera:
				// The runtime permission check is made only from API 23, where camera permission
				// is granted at run time; the dialog is dismissed on every path, including when
				// the permission dialog appears.
				if (Build.VERSION.SDK_INT >= 23) {
					if (checkCamaraPermission()) {
						openCamera();
					}
				} else {
					openCamera();
				}
				dialog.dismiss();
				break;
			case R.id.information_edit_cancel:
				dialog.dismiss();
				break;
			case R.id.feedback_network_check:
				//网络检测
				bundle.putInt(FeedBackFAQActivity.FEED_TYPE, FeedBackFAQActivity.FEED_TYPE_NET_CHECK);
				IntentUtils.startActivity(FeedBackActivity.this, FeedBackFAQActivity.class, bundle);
				break;
			}
		}
	};

	/**
	 * ACTION_GET_CONTENT with an image MIME type; the picked Uri comes back in onActivityResult
	 * under OPEN_GALLERY.
	 */
	private void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// 绑定调用相册的intent，OPEN_GALLERY为标识符
		startActivityForResult(intent, OPEN_GALLERY);
	}

	/**
	 * With no EXTRA_OUTPUT, the camera app returns only a small thumbnail in the "data" extra,
	 * which onActivityResult reads.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, OPEN_CAMERA);
	}

	/**
	 * 删除反馈配图
	 */
	private synchronized void deleteImg() {
		// Always resets the preview and hides the delete button, but recycles the bitmap and
		// clears path only when a bitmap exists; being synchronized on the activity, it cannot
		// recycle while uploadImageFile's synchronized block is compressing.
		addPic.setImageDrawable(defaultDrawable);
		deleteFeedbackImg.setVisibility(View.INVISIBLE);
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			path = null;
		}
	}

	/**
	 * 添加反馈配图
	 */
	private void addFeedBackImg() {
		// Hides the keyboard, then shows the chooser dialog, which is kept in the field so
		// clickListener can dismiss it.
		closeSoftInput();
		View view = getLayoutInflater().inflate(R.layout.my_more_information_edit_choose_dialog, null);
		Button galleryButton = (Button) view.findViewById(R.id.information_edit_gallery);
		Button cameraButton = (Button) view.findViewById(R.id.information_edit_camera);
		Button cancelButton = (Button) view.findViewById(R.id.information_edit_cancel);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		// The chooser's buttons go to the information_edit_* cases of clickListener.
		galleryButton.setOnClickListener(clickListener);
		cameraButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 相册回调
		if (resultCode == RESULT_OK) {
			if (requestCode == OPEN_GALLERY) {
				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				InputStream inputStream = null;
				try {
					inputStream = cr.openInputStream(uri);
					// decodeStream returns null when the content is not a decodable image, which
					// is reported as a request to pick a picture.
					bitmap = BitmapFactory.decodeStream(inputStream);
					if (null == bitmap) {
						ToastUtils.show(getApplicationContext(), "请选择图片", 3000);
					} else {
						// A bitmap holding more than 1 MiB in memory, such as 1000×1000 ARGB_8888
						// at 4,000,000 bytes, is passed to compressWithWidth with 700, and a null
						// result is reported as too large.
						if (bitmap.getByteCount() > (1024 * 1024)) {
							bitmap = ImageUtils.compressWithWidth(bitmap, 700);
						}
						if (null != bitmap) {
							addPic.setImageBitmap(bitmap);
							deleteFeedbackImg.setVisibility(View.VISIBLE);
						} else {
							ToastUtils.show(getApplicationContext(), "上传的图片过大，请重新选择图片", 3000);
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), "获取图片失败", 3000);
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} else if (requestCode == OPEN_CAMERA) {
				// 照相回调
				bitmap = (Bitmap) data.getParcelableExtra("data");
				deleteFeedbackImg.setVisibility(View.VISIBLE);
				addPic.setImageBitmap(bitmap);
				FileOutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(Environment.getExternalStorageDirectory());
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("deprecation")
	private void copyQQ() {
		try {
			String text = qqString;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
			} else {
				android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboardManager.setText(text);
			}
			CustomToastUtils.getInstance(getApplicationContext()).showIconTopToast("QQ号已复制", R.drawable.feedback_qq_tag);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getApplicationContext(), "未知错误,链接复制失败！", Toast.LENGTH_LONG);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler updateHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			data = MFFeedbackService.getLocalAllReply(FeedBackActivity.this);
			if (data != null && !data.isEmpty()) {
				Collections.reverse(data);
			}
			adapter = new FeedBackAdapter(FeedBackActivity.this, data);
			listView.setAdapter(adapter);
			listView.setSelection(0);
		};
	};

	/**
	 * Defers onBackPressed by 300 ms on a Handler bound to the calling thread.
	 */
	protected void back() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onBackPressed();
			}
		}, 300);
	}

	/**
	 * Checks the network, rejects text that is blank after trimming or longer than 150 characters,
	 * then locks the input and submits.
	 */
	protected void publish() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			showMiniToast("未找到网络连接！");
			return;
		}
		// 提交内容为空
		if (editText.getText() == null || (editText.getText() == null || "".equals(editText.getText().toString().trim()))) {
			showMiniToast("提交内容为空,请填写内容！");
		} else if (null != editText.getText() && editText.getText().length() > 150) {
			showMiniToast("意见内容请不要超过150字！");
		} else {
			textView_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
			textView_publish.setTextColor(Color.parseColor("#666666"));
			editText.setClickable(false);
			editText.setEnabled(false);
			textView_publish.setClickable(false);
			// The text is captured before any thread starts, so the upload path sends exactly what
			// was validated.
			final String str = editText.getText().toString();
			// 判断是否添加反馈配图
			if (null == bitmap) {
				sendFeedback(str, 0, null);
			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							path = uploadImageFile(bitmap);
							if (null != path) {
								sendFeedback(str, 0, path);
							} else {
								submitHandler.obtainMessage(0).sendToTarget();
							}
						} catch (Exception e) {
							e.printStackTrace();
							submitHandler.obtainMessage(0).sendToTarget();
						}
					}
				}).start();
			}
		}
	}

	/**
	 * 上传图
	 */
	private String uploadImageFile(Bitmap bitmap) throws IOException {
		String url = "https://upload.example/upload_quick.jsp?application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&keepSrc=yes&referer=http://play.example/";
		Map<String, String> headers = new HashMap<>();
		String sessionId = null;
		Account account = AccountUtils.getLoginAccount(this);
		if (account != null) {
			sessionId = account.getSessionId();
		}
		if (sessionId != null) {
			headers.put("Cookie", "common_session_id=" + sessionId);
		}
		byte[] content;
		synchronized (this) {
			content = BitmapUtil.compressImage(bitmap, 1024);
		}
		String filename = "test.jpg";

		HttpManager.PCResponse pcResponse = HttpManager.getInstance().syncRequestWithFile("image", filename, url, null, HttpManager.RequestMediaType.IMAGE_JPG, content, url, headers, null);
		if (pcResponse.getCode() == HttpURLConnection.HTTP_OK) {
			try {
				return getImgUrl(pcResponse.getResponse());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns the url of the last entry in "files", so three entries give index 2; a missing url
	 * key gives an empty string rather than null.
	 */
	private String getImgUrl(String response) throws JSONException {
		JSONObject jsonObject = new JSONObject(response);
		JSONArray files = jsonObject.getJSONArray("files");
		int length = files.length();
		JSONObject file;
		if (length > 0) {
			file = files.getJSONObject(length - 1);
		} else {
			file = files.getJSONObject(length);
		}
		return file.optString("url");
	}

	/**
	 * 提交反馈信息
	 * 
	 * @param str
	 *            反馈信息
	 * @param userType
	 *            类型
	 * @param path
	 *            配图地址
	 */
	private void sendFeedback(String str, int userType, String path) {
		// The user id is appended for a logged-in user, then the device id on a new line, giving
		// for example "hello用户ID:42 \nimei:…".
		if (AccountUtils.isLogin(this))
		str += "用户ID:" + AccountUtils.getUserId(this);
		str = str + " \n" + "imei:" + DeviceUtils.getDeviceId(this);
		final MFFeedback feedback = new MFFeedback(str); // 根据反馈内容,创建MFFeedBack对象
		feedback.setUserType(userType);
		feedback.setPhotoUrl(path);
		// Seconds since the epoch as a string, so 1700000000123 ms becomes "1700000000".
		feedback.setTimestamp(System.currentTimeMillis() / 1000 + ""); // 秒级时间戳
		// Results go through submitHandler, which changes views on the main thread; success sends
		// the locally built feedback, not the mffeedback argument.
		MFFeedbackService.submit(this, feedback, new MFFeedbackSubmitListener() {
			public void onSubmitSucceeded(MFFeedback mffeedback) {
				Message message = new Message();
				message.what = 1;
				message.obj = feedback;
				submitHandler.sendMessage(message);
			}

			public void onSubmitFailed() {
				submitHandler.sendEmptyMessage(-1);
			}
		});
	}

	/**
	 * Short toast anchored at the bottom of the screen.
	 */
	protected void showMiniToast(String str) {
		Toast miniToast = Toast.makeText(FeedBackActivity.this, str, Toast.LENGTH_SHORT);
		miniToast.setGravity(Gravity.BOTTOM, 0, 0);
		miniToast.show();
	}

	private void closeSoftInput() {
		SoftInputUtils.closedSoftInput(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The keyboard is hidden on pause; Mofang.onPause pairs with the Mofang.onResume call in
		// onResume.
		closeSoftInput();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name is passed here together with the extra event for Config.MY_SUPPORT.
		Mofang.onResume(this, "帮助与反馈");
		Mofang.onExtEvent(this,  Config.MY_SUPPORT, "page",null, 0, null, null, null);
	}

}
