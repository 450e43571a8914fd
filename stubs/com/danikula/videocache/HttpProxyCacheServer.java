// Stand-in for AndroidVideoCache (com.danikula.videocache): a small working replacement written for this project from its callers; not the library's code.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A caching proxy on loopback: getProxyUrl gives a proxy URL for a video that is not cached yet
 * (a file:// URL once it is); fetching the proxy URL streams the video from its own URL and keeps
 * a full copy under cacheDir/video-cache, after which isCached is true.
 */
public class HttpProxyCacheServer {

    private final File mCacheDir;
    private ServerSocket mServerSocket;

    public HttpProxyCacheServer(Context context) {
        // Cached copies are never removed here; the library caps its cache, by default at 512 MB,
        // and drops the least recently used files.
        mCacheDir = new File(context.getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
        try {
            mServerSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this::acceptLoop, "video-cache-proxy");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            mServerSocket = null;
        }
    }

    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        if (mServerSocket == null || mServerSocket.isClosed()) {
            return url;
        }
        try {
            return "http://" + mServerSocket.getInetAddress().getHostAddress() + ":" + mServerSocket.getLocalPort()
                    + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void shutdown() {
        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // The file name is the bare MD5 hex of the URL; the library's default name generator
            // adds the URL's file extension when it has one.
            return new File(mCacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptLoop() {
        while (mServerSocket != null && !mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                new Thread(() -> serve(socket), "video-cache-request").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers "GET /<encoded url>": the cached copy if there is one, else the origin, copied to the cache on the way. */
    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(in);
            // Request headers, Range among them, are read and dropped, so each answer is the whole
            // video with status 200; the library answers Range requests with partial content.
            while (!readLine(in).isEmpty()) {
                // headers are not needed
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file = cacheFile(url);
            HttpURLConnection connection = null;
            InputStream source;
            long length;
            String type = "video/mp4";
            if (file.exists()) {
                source = new java.io.FileInputStream(file);
                length = file.length();
            } else {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    connection.disconnect();
                    return;
                }
                source = connection.getInputStream();
                length = connection.getContentLengthLong();
                if (connection.getContentType() != null) {
                    type = connection.getContentType();
                }
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\n"
                    + (length >= 0 ? "Content-Length: " + length + "\r\n" : "")
                    + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            File part = connection == null ? null : new File(mCacheDir, file.getName() + ".download");
            try (InputStream src = source; OutputStream copy = part == null ? null : new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = src.read(buffer)) != -1) {
                    if (copy != null) {
                        copy.write(buffer, 0, n);
                    }
                    out.write(buffer, 0, n);
                }
            }
            out.flush();
            if (part != null && (length < 0 || part.length() == length)) {
                part.renameTo(file);
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (IOException ignored) {
            // the player (or preloader) went away before the end
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
