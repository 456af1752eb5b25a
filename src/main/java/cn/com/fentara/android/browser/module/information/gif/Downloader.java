/*
 * Downloads one URL over HTTP into a file under save_dir, then renames that file to fileName plus
 * ".gif", reporting each stage through IDownloadUpdate. download() blocks the calling thread, so
 * GifSerivce runs it on a worker thread and checks isDownloading() so it does not start a second
 * run of the same object. A single FileState object is filled in and passed to every onUpdate
 * call: first DOWNLOADING with the total size, then throttled progress during the copy, then
 * SUCCESS or FAIL.
 */
package cn.com.fentara.android.browser.module.information.gif;

import android.content.Context;

import cn.com.pc.framwork.module.http.AppHttpHost;

import com.mato.sdk.instrumentation.HttpInstrumentation;
import com.mato.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

@Instrumented
public class    Downloader {
    public static final int INIT = 1;
    public static final int BEGIN = 2;
    public static final int DOWNLOADING = 3;
    public static final int SUCCESS = 4;
    public static final int FAIL = 5;
    private Context context;
    private String down_url;
    private String save_dir;
    private String fileName;
    private File file;
    /**
     * Bytes written so far. Only the FileState copy is zeroed when download() starts, so this
     * field keeps adding up across runs of the same object.
     */
    private int completeSize = 0;
    private int fileSize;
    private FileState fileState = new FileState();
    public IDownloadUpdate updateProgress;
    /**
     * INIT until download() is first called, then DOWNLOADING, SUCCESS or FAIL.
     */
    private int state = INIT;

    public Downloader(Context context, String url, String save_dir, String fileName, IDownloadUpdate updateProgress) {
        super();
        this.context = context;
        this.down_url = url;
        this.save_dir = save_dir;
        this.fileName = fileName;
        this.updateProgress = updateProgress;
        file = new File(save_dir, fileName);
    }

    public void download() {

        HttpURLConnection conn = null;
        RandomAccessFile randomAccessFile = null;
        InputStream is = null;

        try {
            // The request goes to the URL rewritten by AppHttpHost. FileState keeps the
            // unrewritten down_url, which GifSerivce uses as its map key.
            URL updateurl = new URL(AppHttpHost.rewrite(down_url));
            conn = (HttpURLConnection) HttpInstrumentation.openConnection(updateurl);
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            // With "rwd", every write to the file's content reaches storage synchronously. The
            // file is opened before the status code is checked, so a FAIL response still leaves it
            // created at its path without the .gif suffix.
            randomAccessFile = new RandomAccessFile(file.getAbsoluteFile(), "rwd");
            state = Downloader.DOWNLOADING;
            fileState.setState(state);
            fileState.setName(fileName);

            fileState.setCompleteSize(0);
            fileState.setUrl(down_url);

            conn.connect();

            // Any other status code reports FAIL.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK
                    || conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                is = conn.getInputStream();
                byte buffer[] = new byte[1024 * 10];
                int size = 0;
                long time = 0L;

                // getContentLength returns -1 when the server sends no length, and that -1 is
                // passed on as the file size.
                fileSize = conn.getContentLength();
                fileState.setFileSize(fileSize);
                updateProgress.onUpdate(fileState);

                while ((size = is.read(buffer)) != -1) {
                    if (state == Downloader.SUCCESS) {
                        break;
                    }
                    // time marks the last report. It starts at the first chunk, not at connect.
                    if (time == 0L) {
                        time = System.currentTimeMillis();
                    }
                    long temp = System.currentTimeMillis();
                    randomAccessFile.write(buffer, 0, size);
                    completeSize += size;

                    long stemp = temp - time;
                    // Reports at most about once every 50 ms. With chunks at 0, 30 and 60 ms, the
                    // 30 ms chunk is skipped; the 60 ms chunk reports (60 > 50) and resets the
                    // mark.
                    if ((int) stemp > 50) {
                        time = System.currentTimeMillis();
                        fileState.setCompleteSize(completeSize);
                        fileState.setFileSize(fileSize);
                        fileState.setState(state);
                        updateProgress.onUpdate(fileState);
                    }
                }
                state = Downloader.SUCCESS;
                // The .gif name is the one GifActivity looks for. The SUCCESS update below carries
                // the completeSize from the last throttled report, so listeners should act on the
                // state.
                file.renameTo(new File(save_dir, fileName + ".gif"));
                fileState.setState(state);
                updateProgress.onUpdate(fileState);
            } else {
                state = Downloader.FAIL;
                fileState.setState(state);
                updateProgress.onUpdate(fileState);
            }
        } catch (MalformedURLException e) {
            // Each failure path sets FAIL and reports it with the same FileState. This leaves
            // state something other than DOWNLOADING, so GifSerivce may run the object again.
            e.printStackTrace();
            state = Downloader.FAIL;
            fileState.setState(state);
            updateProgress.onUpdate(fileState);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            state = Downloader.FAIL;
            fileState.setState(state);
            updateProgress.onUpdate(fileState);
        } catch (ProtocolException e) {
            e.printStackTrace();
            state = Downloader.FAIL;
            fileState.setState(state);
            updateProgress.onUpdate(fileState);
        } catch (IOException e) {
            e.printStackTrace();
            state = Downloader.FAIL;
            fileState.setState(state);
            updateProgress.onUpdate(fileState);
        } finally {
            // Errors while closing are printed and dropped, so they never replace the SUCCESS or
            // FAIL already reported.
            try {
                conn.disconnect();
                if (is != null) {
                    is.close();
                }

                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isDownloading() {
        return state == Downloader.DOWNLOADING;
    }
}
