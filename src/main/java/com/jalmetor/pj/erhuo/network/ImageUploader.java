/*
 * Uploads local image files to a server, one HTTP request per file, and reports progress through a
 * single shared UploadListener. uploadSmallFiles first swaps the paths for files from
 * FileUtils.getSmallFile on a new thread, then passes them to uploadInBackground, which starts
 * another thread to run uploadFiles. Each file is sent as a one-part multipart body, and each 200
 * reply is parsed into a PictureBean and reported with that file's index. setListener must be
 * called before any upload, because every report goes through the listener field.
 */
package com.jalmetor.pj.erhuo.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.common.FileUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * 用于向服务器上传文件
 */
public class ImageUploader {

    /**
     * Replaced on each setListener call. Since the instance is shared, the last caller to set it
     * receives all reports, including those from uploads already running.
     */
    private UploadListener<PictureBean> listener;

    private int readTimeout = 10000;
    private String boundary = "******";
    private int connectTimeout = 10000;
    /**
     * Whole seconds from the start of the current batch to the latest finished file, recomputed
     * after each response; 2,700 ms, for example, gives 2. It is static, so all batches share it.
     */
    private static int elapsedSeconds = 0;

    private static ImageUploader instance;

    private ImageUploader() {
    }

    public static ImageUploader getInstance() {
        if (null == instance) {
            instance = new ImageUploader();
        }

        return instance;
    }

    /**
     * The codes used in this class: 1 comes with a parsed PictureBean and its file index, and 2
     * comes with null and index 0 when there is nothing to upload.
     */
    private void notifyResult(int success, PictureBean result, int index) {
        /*
         * 通知UI 上传结果
         */
        listener.onResult(success, result, index);
    }

    private void uploadFiles(String tag, String urlString, Map<String, String> params, ArrayList<File> uploadFiles) {
		/*
		 * 多文件上传
		 */
        try {
            elapsedSeconds = 0;
            long startTime = System.currentTimeMillis();
            DataOutputStream ds = null;
            for (int i = 0; i < uploadFiles.size(); i++) {
                // A new connection is opened for every file, so n files cost n requests. The URL
                // string passes through ServerAddress.map each time.
                URL url = new URL(ServerAddress.map(urlString));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(readTimeout);
                connection.setConnectTimeout(connectTimeout);

                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Content-Type",
                        "multipart/form-data;boundary=" + boundary);

                ds = new DataOutputStream(connection.getOutputStream());
                // 文件中键为file
                FileInputStream fStream = new FileInputStream(uploadFiles.get(i));
                try {
                    // The body is laid out as the opening boundary line, the part headers for
                    // field file with the file's own name, a blank line, the raw bytes, a CRLF,
                    // and finally the closing boundary with two trailing dashes.
                    ds.writeBytes("--" + boundary + "\r\n");
                    ds.writeBytes("Content-Disposition: form-data; name=\"file"
                            + "\"; filename=\"" + uploadFiles.get(i).getName() + "\"\r\n");
                    ds.writeBytes("Content-Type:image/pjpeg\r\n");
                    ds.writeBytes("\r\n");
                    int bufferSize = 8192;
                    byte[] buffer = new byte[bufferSize];
                    int length = -1;

                    // Copies in 8,192-byte chunks. A 20,000-byte image takes three reads, of
                    // 8,192, 8,192 and 3,616 bytes.
                    while ((length = fStream.read(buffer)) != -1) {
                        ds.write(buffer, 0, length);
                    }
                    ds.writeBytes("\r\n");
                    ds.writeBytes("--" + boundary + "--" + "\r\n");
                } finally {
                    fStream.close();
                }

                int statusCode = connection.getResponseCode();
                long endTime = System.currentTimeMillis();
                elapsedSeconds = (int) ((endTime - startTime) / 1000);

                // Only a 200 reply produces a result report. Any other status reports nothing for
                // that file, and the loop moves on to the next one.
                if (statusCode == 200) {//上传文件返回响应码
                    InputStream in = connection.getInputStream();
                    int ch;
                    StringBuffer sb = new StringBuffer();
                    while ((ch = in.read()) != -1) {
                        sb.append((char) ch);
                    }
                    in.close();
                    String jsonString = sb.toString();
                    Gson gson = new Gson();
                    try {
                        notifyResult(1,gson.fromJson(jsonString, PictureBean.class),i);
                    } catch (JsonSyntaxException e) {
                    } catch (Exception e) {
                    }
                }
            }
            // Status 1 is reported once, after the whole loop, even when some files got no 200. An
            // IOException on any file skips the remaining files and reports status 3 instead.
            listener.onStatusChanged(1, 0);
            ds.flush();
            ds.close();
        } catch (MalformedURLException ex) {
            listener.onStatusChanged(3, 0);
            ex.printStackTrace();
        } catch (IOException ex) {
            listener.onStatusChanged(3, 0);
            ex.printStackTrace();
        }
    }

    public void setListener(UploadListener<PictureBean> listener) {
        this.listener = listener;
    }

    public void uploadSmallFiles(final ArrayList<String> urls, final String tag,
                                 final String urlString, final Map<String, String> params) {
		/*
		 * 上传小文件
		 */

        if (urls == null || urls.size() <= 0) {
            // This report runs on the caller's thread, while later reports come from background
            // threads, so a listener that touches views must switch threads itself.
            notifyResult(2, null, 0);
            return;
        }

        try {
            final ArrayList<File> results = new ArrayList<File>();
            new Thread(){
                public void run(){
                    results.addAll(FileUtils.getSmallFile(urls));
                    uploadInBackground(results, tag, urlString, params);
                }
            }.start();
        } catch (Exception e) {
            notifyResult(2, null, 0);
            e.printStackTrace();
        }
    }

    public void uploadInBackground(final ArrayList<File> files, final String tag,
                                   final String urlString, final Map<String, String> params) {
		/*
		 * 前提是url不为null
		 */

        if (files == null || files.size() <= 0) {
            notifyResult(2, null, 0);
            return;
        }

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadFiles(tag, urlString, params, files);
                }
            }).start();
        } catch (Exception e) {
            listener.onStatusChanged(3, 0);
            e.printStackTrace();
        }
    }
}
