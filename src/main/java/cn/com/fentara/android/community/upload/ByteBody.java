package cn.com.fentara.android.community.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Sends a byte array as the request body in chunks of at most SEGMENT_SIZE (64 KiB), flushing
 * after each chunk so a wrapping CountingRequestBody reports progress as the upload goes. A null
 * media type sends no Content-Type.
 */
public class ByteBody extends RequestBody {
    private static final int SEGMENT_SIZE = 64 * 1024;

    private final MediaType mediaType;
    private final byte[] body;

    public ByteBody(MediaType mediaType, byte[] body) {
        this.mediaType = mediaType;
        this.body = body == null ? new byte[0] : body;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return body.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        int offset = 0;
        while (offset < body.length) {
            int count = Math.min(SEGMENT_SIZE, body.length - offset);
            sink.write(body, offset, count);
            sink.flush();
            offset += count;
        }
    }
}
