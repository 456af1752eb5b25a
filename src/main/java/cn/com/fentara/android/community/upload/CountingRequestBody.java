/*
 * Wraps another OkHttp request body so the bytes it writes can be counted and passed to a
 * ProgressListener. writeTo sends the delegate's output through a CountingSink inside a fresh
 * buffer, so each chunk reaching the real sink adds to a running total. The content type and
 * length come straight from the delegate, and that length is also the ceiling the count is checked
 * against.
 */
package cn.com.fentara.android.community.upload;

import cn.com.fentara.android.browser.utils.EnrollErrorUtils;
import cn.com.fentara.android.browser.utils.ErrorExpandContent;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {
    protected RequestBody delegate;
    protected ProgressListener listener;
    protected CountingSink countingSink;

    public CountingRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made on every writeTo call, so a repeated write starts counting
        // from zero instead of adding to the earlier total.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);

        delegate.writeTo(bufferedSink);

        // Flushing pushes bytes still held in the buffer into the counting sink; without it the
        // last part of the body could stay unwritten and unreported.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The count is raised only after the forwarded write returns, so a chunk whose write
            // throws is never counted.
            bytesWritten += byteCount;

            // Progress is reported only while the count stays within the declared length. When the
            // delegate writes more than it declared, the overrun is logged instead. A length of -1
            // (unknown) always reports progress.
            if (contentLength() < 0 || bytesWritten <= contentLength()) {
                if (listener != null)
                    listener.onProgress(bytesWritten, contentLength());
            } else {
                EnrollErrorUtils.log("上传视频进度超过100%", ErrorExpandContent.
                        getUploadProgressContent(String.format("总长度：%s; 已写入：%s", contentLength(), bytesWritten),
                                "", "", 0));
            }
        }
    }
}
