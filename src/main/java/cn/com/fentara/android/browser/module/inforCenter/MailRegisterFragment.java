/*
 * Mail registration screen: the user enters a mail address, user name, password twice and a
 * captcha. Text watchers check each field as it changes: the address against a pattern and then
 * with the server through RegisterService, the name for emptiness and then with the server, and
 * the two passwords for equality. setCaptcha loads the captcha image on a worker thread and keeps
 * the session cookie from that response, which regist sends with the form, so a captcha must have
 * loaded before registering works. The Handler brings results back to its own thread: code 1 shows
 * the image, code 2 leaves the screen. regist checks emptiness and mismatch, sends the request,
 * maps server status codes to messages, and reloads the captcha after any failure.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;
import com.mato.sdk.instrumentation.ApacheHttpClientInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class MailRegisterFragment extends BaseFragment {

	private EditText idEt;
	private EditText nameEt;
	private EditText passwdEt;
	private EditText passwdCheckEt;
	private EditText captchaEt;
	
	private TextView idErrorTv;
	private TextView nameErrorTv;
	private TextView passwdErrorTv;
	private TextView captchaErrorTv;
	
	private ImageView getCaptchaTv;
	
	private TextView registertchaTv;
	/**
	 * id, name and passwd are filled by the text watchers, not read in regist, so regist sends the
	 * last values the watchers accepted.
	 */
	private String id;
	private String name;
	private String passwd;
	private String captcha;
	
	private TextView refreshCaptcha;
	
	private View view;

	/**
	 * Name=value part of the Set-Cookie header from the latest captcha load; written on the worker
	 * thread and read in regist.
	 */
	private String cookie;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.regist_by_mail, null);
		initView(view);
		return view;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.regist_btn:
				regist();
				break;
			case R.id.refresh_captcha:
				setCaptcha();
				break;
			default:
				break;
			}
		}
	};

	private void initView(View view) {
		idEt = (EditText) view.findViewById(R.id.id_et);
		nameEt = (EditText) view.findViewById(R.id.username_et);
		passwdEt = (EditText) view.findViewById(R.id.passwd_et);
		passwdCheckEt = (EditText) view.findViewById(R.id.confirm_passwd);
		captchaEt = (EditText) view.findViewById(R.id.captcha_et);
		getCaptchaTv = (ImageView) view.findViewById(R.id.captcha_img);
		registertchaTv = (TextView) view.findViewById(R.id.regist_btn);
		refreshCaptcha = (TextView) view.findViewById(R.id.refresh_captcha);
		
		registertchaTv.setOnClickListener(clickListener);
		refreshCaptcha.setOnClickListener(clickListener);
		
		idErrorTv = (TextView) view.findViewById(R.id.id_error);
		nameErrorTv = (TextView) view.findViewById(R.id.username_error);
		passwdErrorTv = (TextView) view.findViewById(R.id.passwd_error);
		captchaErrorTv = (TextView) view.findViewById(R.id.captcha_error);
		
		getCaptchaTv.setOnClickListener(clickListener);
		registertchaTv.setOnClickListener(clickListener);
		refreshCaptcha.setOnClickListener(clickListener);
		
		setTextWatcher();
		
		
		// A captcha is requested as soon as the views exist, so the image and cookie are ready
		// before the user submits.
		setCaptcha();
	}



	private void setTextWatcher() {
		idEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so each keystroke that passes the pattern sends its own
				// availability request.
				id = idEt.getText().toString();
				if(id!=null&&!id.equals("")){
					
					// Accepts optional surrounding spaces, a word part with optional dot- or
					// dash-joined segments, an @, alphanumeric domain labels joined by - or ., and
					// a final dot with letters; "a.b@x-y.com" matches, "a@b" fails for lack of a
					// final dot part.
					String regExp = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
					Pattern p = Pattern.compile(regExp);
					Matcher m = p.matcher(id);
					// With ^ and $ in the pattern and no multiline flag, find succeeds only when
					// the whole text matches.
					if(m.find()){
						idErrorTv.setVisibility(View.GONE);
					}else{
						idErrorTv.setVisibility(View.VISIBLE);
						idErrorTv.setText("邮箱号错误");
						return;
					}
				}else{
					idErrorTv.setVisibility(View.VISIBLE);
					idErrorTv.setText("邮箱号错误");
					return;
				}
				// 发送确认请求
					RegisterService.confirmMailAddr(idEt.getText().toString(), new RegisterService.RegisterListener() {

						@Override
						public void onSuccess(JSONObject success) {
							idErrorTv.setVisibility(View.GONE);
						}

						@Override
						public void onFailure(int code , String content) {
							if(code==0){
								idErrorTv.setVisibility(View.VISIBLE);
								idErrorTv.setText(content);
							}else{
								ToastUtils.showNetworkException(getActivity());
							}
						}
					});
			}
		});
		nameEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				name = nameEt.getText().toString();
				if(name!=null&&!name.equals("")){
				}else{
					nameErrorTv.setVisibility(View.VISIBLE);
					nameErrorTv.setText("用户名不能为空");
					return;
				}
				// 发送确认请求
				nameErrorTv.setVisibility(View.GONE);
				RegisterService.confirmUserName(nameEt.getText().toString(), new RegisterService.RegisterListener() {

					@Override
					public void onSuccess(JSONObject success) {
						nameErrorTv.setVisibility(View.GONE);
					}

					@Override
					public void onFailure(int code , String content) {
						if(code==0){
							nameErrorTv.setVisibility(View.VISIBLE);
							nameErrorTv.setText(content);
						}else{
							ToastUtils.showNetworkException(getActivity());
						}
					}
				});
			}
		});
		
		// This watcher and the one on passwdEt do the same comparison, so editing either field
		// rechecks the pair; passwd is updated only when the two match.
		passwdCheckEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(passwdCheckEt.getText().toString()!=null && !passwdCheckEt.getText().toString().equals("")){
					// compareTo returning 0 means the two strings are equal character for
					// character.
					if(	passwdEt.getText().toString().compareTo(passwdCheckEt.getText().toString())==0){
						passwd = passwdCheckEt.getText().toString();
						passwdErrorTv.setVisibility(View.GONE);
					}else{
						passwdErrorTv.setVisibility(View.VISIBLE);
						passwdErrorTv.setText("密码不一致");
						
					}
				}else{
					passwdErrorTv.setVisibility(View.VISIBLE);
					passwdErrorTv.setText("密码不能为空");
				}
			}
		});
		
		
		passwdEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(passwdEt.getText().toString()!=null && !passwdEt.getText().toString().equals("")){
					if(	passwdEt.getText().toString().compareTo(passwdCheckEt.getText().toString())==0){
						passwd = passwdEt.getText().toString();
						passwdErrorTv.setVisibility(View.GONE);
					}else{
						passwdErrorTv.setVisibility(View.VISIBLE);
						passwdErrorTv.setText("密码不一致");
					}
				}else{
					passwdErrorTv.setVisibility(View.VISIBLE);
					passwdErrorTv.setText("密码不能为空");
				}
			}
		});
	}
	
	/**
	 * 设置验证码图片
	 */
	private void setCaptcha(){
		// Without a network only a toast is shown and the current image and cookie stay as they
		// are.
		if(NetworkUtils.isNetworkAvailable(getActivity())){
			new Thread() {
				public void run() {
					ClientConnectionManager connectionManager = null;
					try {
						HttpGet request = new HttpGet(AppHttpHost.rewrite(Urls.GET_CAPTCHA_PIC));
						request.addHeader("User-Agent", Env.userAgent);
						request.addHeader("Accept-Encoding", "gzip, deflate");
						HttpParams params = new BasicHttpParams();
						// A new scheme registry and thread-safe connection manager are built for
						// each load, covering http on 80 and https on 443; the finally block shuts
						// the manager down so its connections are released whether the load
						// succeeds or throws.
						SchemeRegistry schReg = new SchemeRegistry();
						schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
						schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
						connectionManager = new ThreadSafeClientConnManager(params, schReg);
						DefaultHttpClient httpClient = new DefaultHttpClient(connectionManager, params);
						// DefaultHttpClient implements HttpClient, so the request runs through
						// ApacheHttpClientInstrumentation.execute.
						HttpResponse r = httpClient instanceof HttpClient?ApacheHttpClientInstrumentation.execute(httpClient,  request):httpClient.execute(request);
						// Only status 200 is handled; any other status ends the thread silently,
						// with neither image nor cookie updated.
						if (r.getStatusLine().getStatusCode() == 200) {
							InputStream inputStream = r.getEntity().getContent(); 
							Header header=r.getFirstHeader("Set-Cookie");
							// Keeps the text before the first semicolon, so "SID=abc; Path=/"
							// becomes "SID=abc", the form regist sends back.
							cookie = header.getValue().split(";")[0].trim(); 
							Message msg=new Message();
							msg.what=1;
							// The bitmap is decoded here on the worker thread but set on the
							// ImageView only through the handler, because views must be changed on
							// the UI thread.
							msg.obj=BitmapFactory.decodeStream(inputStream);
							handler.sendMessage(msg); 
							inputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (connectionManager != null) {
							connectionManager.shutdown();
						}
					}
				}
			}.start();
		}else{
			ToastUtils.showNetworkException(getActivity());
		}
	}

	/**
	 * Created with the no-argument constructor, so it handles messages on the looper of the thread
	 * that constructs the fragment.
	 */
	Handler handler=new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        if(msg.what==1){
	            getCaptchaTv.setImageBitmap((Bitmap)msg.obj);
	        }else if(msg.what == 2){
	        	// The code 2 message arrives a second after success, when the fragment may no
	        	// longer be attached, so getActivity is checked for null first.
	        	if (getActivity() != null) {
	        		getActivity().onBackPressed();
	        	}
	        }
	    }
	};
	/**
	 * 完成注册      
	 */
	protected void regist() {
		// Emptiness and password mismatch are checked here; format messages shown by the watchers
		// do not block the request.
		if(idEt.getText().toString().equals("")
				||nameEt.getText().toString().equals("")
				||passwdEt.getText().toString().equals("")
				||passwdCheckEt.getText().toString().equals("")
				||captchaEt.getText().toString().equals("")){
			ToastUtils.show(getActivity(), "请完整填写注册信息", 0);
			return;
		}
		if(!passwdEt.getText().toString().equals(passwdCheckEt.getText().toString())){
			passwdErrorTv.setVisibility(View.VISIBLE);
			passwdErrorTv.setText("密码不一致");
			return;
		}
		// Sends the cookie from the latest captcha load, the captcha as typed now, and the id,
		// name and passwd fields last set by the watchers.
		RegisterService.registerByMail(cookie, id, captchaEt.getText().toString(), name, passwd,  new RegisterService.RegisterListener() {

				@Override
				public void onSuccess(JSONObject success){
					// optInt yields 0 when "status" is missing, which falls into the success case.
					int status = success.optInt("status");
					switch (status) {
					case 0: 		
//					注册成功，延时返回上一页
						passwdErrorTv.setText("");
						passwdErrorTv.setVisibility(View.GONE);
						Mofang.onEvent(getActivity(), "register_number", "注册人数");
						captchaErrorTv.setVisibility(View.INVISIBLE);
						CustomToastUtils.getInstance(getActivity()).showIconTopToast("注册成功", R.drawable.phone_register_success_img);
						captchaErrorTv.setVisibility(View.INVISIBLE);
						// Storing the details in RegisterService static fields makes them readable
						// by other code after this fragment closes.
						RegisterService.isRegist = true;
						RegisterService.isMail = true;
						RegisterService.userName = name;
                        RegisterService.passwd = passwd;
                        RegisterService.mail = id;
                        
                        Message msg = new Message();
                        msg.what = 2;
                        // Posting code 2 with a 1000 ms delay leaves the success toast on screen
                        // for a second before handleMessage calls onBackPressed.
                        handler.sendMessageDelayed(msg, 1000);
						
						break;
					case 27: //				密码不能与用户名相同
						passwdErrorTv.setText("注：请勿将密码设置为与帐号相同的字符");
						passwdErrorTv.setVisibility(View.VISIBLE);
						break;
					case 22:  				//密码不合法
						passwdErrorTv.setText("注：密码须由字母与数字组合");
						passwdErrorTv.setVisibility(View.VISIBLE);
						break;
					case 23: 				//密码过长					
						passwdErrorTv.setText("注：密码过长，不超过16个字符");
						passwdErrorTv.setVisibility(View.VISIBLE);
						break;
					case 28: 			//密码等级过低						
						passwdErrorTv.setText("注：密码安全等级较低");
						passwdErrorTv.setVisibility(View.VISIBLE);
						break;
					default:
						passwdErrorTv.setVisibility(View.GONE);
						ToastUtils.show(getActivity(), "注册失败", 1000);
						break;
					}
				}

				@Override
				public void onFailure(int code , String content) {
					// Code 1 is shown as a wrong captcha next to the captcha field; any other code
					// shows the service's text as a toast.
					if(code==1){
						captchaErrorTv.setText("验证码不正确");
						captchaErrorTv.setVisibility(View.VISIBLE);
					}else{
						ToastUtils.show(getActivity(), content, 0);
						captchaErrorTv.setVisibility(View.INVISIBLE);
					}
					// After every failure a new image and cookie are fetched, so the next attempt
					// pairs a fresh captcha with its session.
					setCaptcha();
			}
		});
	}

}
