/*
 * Offers three buttons that each send a GET for the same token path through a different client, so
 * their timings can be compared in the log. Button a uses an OkHttp client from the
 * instrumentation wrapper, logging a wall-clock timestamp at each call phase and the total elapsed
 * time on response. Button b writes a hand-built HTTP/1.1 request over a plain socket on a
 * background thread. Button c goes through the framework's HttpManager and logs elapsed time. The
 * three share no state; each keeps its own start time in a local final variable.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class Test extends Activity {

    /**
     * Builds the screen in code rather than from a layout resource: a vertical LinearLayout
     * holding buttons labelled a, b and c in that order, each wired to the method of the same
     * name.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Button button1 = new Button(this);
        button1.setText("a");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });
        Button button2 = new Button(this);
        button2.setText("b");
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b();
            }
        });
        Button button3 = new Button(this);
        button3.setText("c");
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });
        linearLayout.addView(button1);
       linearLayout.addView(button2);
       linearLayout.addView(button3);
        setContentView(linearLayout);
    }

    public void a() {
        // The address passes through AppHttpHost.rewrite before use, so the host contacted may
        // differ from the literal, whereas c() sends the literal as written.
        String url = AppHttpHost.rewrite("https://api.example/rest/authenticate/token.do");
        // Final because the anonymous callback below reads it; it is taken before the client is
        // built, so the elapsed time logged on response includes client construction.
        final long t1 = System.currentTimeMillis();
        Log.e("kb", "onCreate:" + t1);
        // The builder comes from the instrumentation wrapper rather than new
        // OkHttpClient.Builder(). The listener attached here logs System.currentTimeMillis() at
        // every phase of calls made with this client, and each override calls super before
        // logging. A new client is built on each click, so connections are not shared between
        // clicks and the DNS and connect phases appear every time.
        final OkHttpClient client = OkHttp3Instrumentation.newOkHttpClientBuilder().eventListener(new EventListener() {
            @Override
            public void callStart(Call call) {
                super.callStart(call);
                Log.e("kb", "callStart:" + System.currentTimeMillis());
            }

            @Override
            public void dnsStart(Call call, String domainName) {
                super.dnsStart(call, domainName);
                Log.e("kb", "dnsStart:" + System.currentTimeMillis());
            }

            @Override
            public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
                super.dnsEnd(call, domainName, inetAddressList);
                Log.e("kb", "dnsEnd:" + System.currentTimeMillis());
            }

            @Override
            public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
                super.connectStart(call, inetSocketAddress, proxy);
                // Unlike the other phases, this also logs the resolved address and the proxy,
                // showing which IP was chosen and whether a proxy sits in the path.
                Log.e("kb", "connectStart:" + System.currentTimeMillis()+"_"+inetSocketAddress.toString()+"_"+proxy.toString());
            }

            @Override
            public void secureConnectStart(Call call) {
                super.secureConnectStart(call);
                Log.e("kb", "secureConnectStart:" + System.currentTimeMillis());
            }

            @Override
            public void secureConnectEnd(Call call, Handshake handshake) {
                super.secureConnectEnd(call, handshake);
                Log.e("kb", "secureConnectEnd:" + System.currentTimeMillis());
            }

            @Override
            public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
                super.connectEnd(call, inetSocketAddress, proxy, protocol);
                Log.e("kb", "connectEnd:" + System.currentTimeMillis());
            }

            @Override
            public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
                super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
                // OkHttp may try another route after a failed connect, so this line is not
                // necessarily followed by callFailed.
                Log.e("kb", "connectFailed:" + System.currentTimeMillis()+"_"+ioe.toString());
                ioe.printStackTrace();
            }

            @Override
            public void connectionAcquired(Call call, Connection connection) {
                super.connectionAcquired(call, connection);
                Log.e("kb", "connectionAcquired:" + System.currentTimeMillis());
            }

            @Override
            public void connectionReleased(Call call, Connection connection) {
                super.connectionReleased(call, connection);
                Log.e("kb", "connectionReleased:" + System.currentTimeMillis());
            }

            @Override
            public void requestHeadersStart(Call call) {
                super.requestHeadersStart(call);
                Log.e("kb", "requestHeadersStart:" + System.currentTimeMillis());
            }

            @Override
            public void requestHeadersEnd(Call call, Request request) {
                super.requestHeadersEnd(call, request);
                Log.e("kb", "requestHeadersEnd:" + System.currentTimeMillis());
            }

            @Override
            public void requestBodyStart(Call call) {
                super.requestBodyStart(call);
                Log.e("kb", "requestBodyStart:" + System.currentTimeMillis());
            }

            @Override
            public void requestBodyEnd(Call call, long byteCount) {
                super.requestBodyEnd(call, byteCount);
                Log.e("kb", "requestBodyEnd:" + System.currentTimeMillis());
            }

            @Override
            public void responseHeadersStart(Call call) {
                super.responseHeadersStart(call);
                Log.e("kb", "responseHeadersStart:" + System.currentTimeMillis());
            }

            @Override
            public void responseHeadersEnd(Call call, Response response) {
                super.responseHeadersEnd(call, response);
                Log.e("kb", "responseHeadersEnd:" + System.currentTimeMillis());
            }

            @Override
            public void responseBodyStart(Call call) {
                super.responseBodyStart(call);
                Log.e("kb", "responseBodyStart:" + System.currentTimeMillis());
            }

            @Override
            public void responseBodyEnd(Call call, long byteCount) {
                super.responseBodyEnd(call, byteCount);
                Log.e("kb", "responseBodyEnd:" + System.currentTimeMillis());
            }

            @Override
            public void callEnd(Call call) {
                super.callEnd(call);
                Log.e("kb", "callEnd:" + System.currentTimeMillis());
            }

            @Override
            public void callFailed(Call call, IOException ioe) {
                super.callFailed(call, ioe);
                Log.e("kb", "callFailed:" + System.currentTimeMillis());
            }

            public void callFinish(Call call, Response response, Exception exception) {
                Log.e("kb", "callFinish:" + System.currentTimeMillis());
            }
        }).build();
        Request request = new Request.Builder().url(url).build();
        // The call is created through OkHttp3Instrumentation.newCall instead of client.newCall.
        // enqueue runs it on OkHttp's dispatcher threads, so the callbacks below run off the main
        // thread.
        Call c = OkHttp3Instrumentation.newCall(client, request);
        c.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Logs the arrival time and then the total since t1, and closes the response
                // without reading the body, which releases the connection.
                Log.e("kb", "onResponse :" + System.currentTimeMillis());
                Log.e("kb", "ok :" + (System.currentTimeMillis() - t1));
                response.close();
            }

        });
    }

    public void b() {
        // Runs on a new thread because socket I/O blocks and Android does not allow network access
        // on the main thread.
        new Thread() {
            @Override
            public void run() {
                Socket socket = null;
                try {
                    String host = "api.example";
                    int port = 80;
                    // Plain TCP to port 80 with no TLS, unlike the https addresses used by a() and
                    // c(); the constructor resolves the name and connects before returning.
                    socket = new Socket(host, port);
                    OutputStream ostream = socket.getOutputStream();
                    StringBuffer sb = new StringBuffer();

                    String path = "/rest/authenticate/token.do";

                    //1、请求方法GET 请求资源 协议版本HTTP/1.1
                    sb.append("GET " + path + " " + "HTTP/1.1" + "\r\n");//行尾之间  用\r\n换行分割
                    //2、请求头 Host: 地址
                    sb.append("Host: " + host + "\r\n");
                    // Asks the server to keep the connection open, but the finally block closes
                    // the socket after the single read.
                    sb.append("Connection: Keep-Alive\r\n");
                    // The empty CRLF line ends the header block; without it the server would keep
                    // waiting for more headers.
                    sb.append("\r\n");
                    ostream.write(sb.toString().getBytes());
                    ostream.flush();
                    InputStream istream = socket.getInputStream();
                    // Only one read of up to 1000 bytes is made, so tmp holds whatever first chunk
                    // arrived, typically the status line and headers, not necessarily the whole
                    // response.
                    int length = 1000;
                    byte[] bytes = new byte[length];
                    int len = -1;
                    // 读取
                    len = istream.read(bytes, 0, length);
                    String tmp = new String(bytes, 0, len);
                    Log.v("kb", "");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // socket stays null if the constructor threw, so the check skips closing in
                    // that case.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();

    }

    public void c() {
        final long t1 = System.currentTimeMillis();
        // Uses the HttpManager singleton with a callback bound to this activity. FORCE_NETWORK is
        // passed as the request type and GET as the mode, and the last three arguments are null.
        HttpManager.getInstance().asyncRequest("https://api.example/rest/authenticate/token.do", new RequestCallBackHandler(this) {
            @Override
            public void onFailure(int statue, Exception e) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                // Logs the elapsed time since t1, which can be compared with the ok line logged by
                // a().
                Log.e("kb", "request token2 :" + (System.currentTimeMillis() - t1));
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, null, null, null);


    }
}
