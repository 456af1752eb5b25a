/*
 * Sends an InputStream as an OkHttp request body in reads of up to 1024 * 1024 bytes. The length
 * is fixed when the body is built, and writeTo reads the stream to its end, so a second writeTo
 * would continue from wherever the stream was left.
 */
package cn.com.fentara.android.community.upload;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class InputStreamBody extends RequestBody {
    private static final int SEGMENT_SIZE = 1024 * 1024;

    private final MediaType mediaType;
    private final InputStream body;
    private long contentLength;

    public InputStreamBody(MediaType mediaType, InputStream body
            , long contentLength) {
        this.mediaType = mediaType;
        this.body = body;
        this.contentLength = contentLength;

        try {
            // With no positive length given, the length is reported as unknown (-1), because
            // available() only counts bytes readable without blocking, which may be less than the whole stream.
            if (contentLength <= 0) {
                //方案比较简单通用，当有些方式没有传递contentLength或者传递的contentLength不正确时，
//                可以试用下这个方式
                this.contentLength = -1;
            }
            // Debug log only; it also calls available(), whose IOException is the one caught
            // below.
            Log.d("wrh","contentLength = " + this.contentLength + " InputStream.available = " + body.available());
        } catch (IOException e) {
            // If available() throws, the length set above is kept.
            e.printStackTrace();
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[SEGMENT_SIZE];
        long read = 0;
        int bytesRead = SEGMENT_SIZE;

        while ((read = body.read(buffer)) != -1) {
            // bytesRead keeps the smallest read count seen so far, and once it drops below the
            // segment size the buffer is cut to that length and the shorter buffer is reused.
            // Example: if the reads return 1048576 and then 524288 bytes, the first pass sends the
            // whole buffer and the second trims it to 524288 bytes first.
            bytesRead = (int) Math.min(bytesRead, read);
            if (bytesRead < SEGMENT_SIZE) {
                buffer = Arrays.copyOfRange(buffer, 0, bytesRead);
            }
            // Each chunk is wrapped in a temporary byte-array body of the same media type. It is
            // flushed before the next read so it leaves the sink right away.
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.
                    create(contentType(), buffer);
            requestBody.writeTo(sink);
            sink.flush();
        }
    }
}
