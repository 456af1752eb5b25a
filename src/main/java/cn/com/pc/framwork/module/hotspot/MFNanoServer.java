package cn.com.pc.framwork.module.hotspot;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * File server of the hotspot: serves the files under rootDir over HTTP. For every connection the
 * requested path is put into map before the connection is handed to the async runner, which counts
 * the downloads of .apk files from it.
 */
public class MFNanoServer extends NanoHTTPD {

    private static final int BUFSIZE = 8192;
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /** Requested path of each open connection (shared with MFAsyncRunner). */
    public final Map<ClientHandler, String> map = new ConcurrentHashMap<>();

    private final File rootDir;

    public MFNanoServer(Context context, int port, String rootDir) {
        super(port);
        this.rootDir = new File(rootDir);
    }

    @Override
    protected ClientHandler createClientHandler(Socket finalAccept, InputStream inputStream) {
        BufferedInputStream in = new BufferedInputStream(inputStream, BUFSIZE);
        ClientHandler handler = super.createClientHandler(finalAccept, in);
        map.put(handler, peekRequestPath(in));
        return handler;
    }

    /** The path of the HTTP request line at the head of the stream, which is left unread; "" if unknown. */
    private static String peekRequestPath(BufferedInputStream in) {
        try {
            in.mark(BUFSIZE);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1 && c != '\n' && line.length() < BUFSIZE - 1) {
                line.append((char) c);
            }
            in.reset();
            String[] parts = line.toString().trim().split(" ");
            if (parts.length >= 2) {
                String path = parts[1];
                int query = path.indexOf('?');
                return query >= 0 ? path.substring(0, query) : path;
            }
        } catch (IOException e) {
            try {
                in.reset();
            } catch (IOException ignored) {
            }
        }
        return "";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri == null || uri.isEmpty() || "/".equals(uri)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
        try {
            File file = new File(rootDir, uri);
            String root = rootDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(root) || !file.isFile()) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            String mime = file.getName().toLowerCase().endsWith(".apk") ? APK_MIME : getMimeTypeForFile(uri);
            return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), file.length());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }
}
