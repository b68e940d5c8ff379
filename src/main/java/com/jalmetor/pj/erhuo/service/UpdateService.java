/*
 * Downloads an update package on the IntentService worker thread and hands it to the package
 * installer. One notification id carries the whole run. It starts as an ongoing progress
 * notification while reading, is replaced by a tappable finished notification, or is cancelled on
 * failure. The handler made in onCreate must exist before onHandleIntent runs, because both
 * failure paths send their code to it. Intents are handled one at a time, and each writes the same
 * file.
 */
package com.jalmetor.pj.erhuo.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.FileUtils;
import com.jalmetor.pj.erhuo.common.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新下载
 * 
 * Started with the extra "url" from the version check. Downloads the package into SDPATH with
 * its progress in a notification, then opens the installer; the finished notification opens it
 * again. Failures are toasted through UpdateHandler.
 */
public class UpdateService extends IntentService
{
	/**
	 * A single id, so the progress notification and the finished one replace each other instead of
	 * stacking.
	 */
	private static final int NOTIFY_ID = 1;

	UpdateHandler handler;

	public UpdateService()
	{
		super("UpdateService");
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		handler = new UpdateHandler(this);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// Checked before any notification is posted, so a missing card leaves nothing in the
		// status bar.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			handler.sendEmptyMessage(Utils.ERROR_DOWN_SD);
			return;
		}
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.downloading))
				.setOngoing(true);
		manager.notify(NOTIFY_ID, builder.build());

		File dir = new File(FileUtils.SDPATH);
		// The result of mkdirs is not checked. If the folder cannot be made, opening the file
		// below throws and the run ends as a download failure.
		dir.mkdirs();
		// A fixed name, so each download overwrites the package from the one before.
		File apk = new File(dir, "erhuo.apk");
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("url")).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				// A non-200 reply becomes an exception so it takes the same failure path: the
				// notification is cancelled and the failure toast shows.
				throw new java.io.IOException("HTTP " + connection.getResponseCode());
			}
			// This is -1 when the server sends no length. Then percent stays 0 and the
			// notification never shows progress.
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int length;
			long done = 0;
			int shown = 0;
			while ((length = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, length);
				done += length;
				// done is a long, so done * 100 does not overflow on large files. With 30 MB read
				// of 60 MB this gives 50.
				int percent = total > 0 ? (int) (done * 100 / total) : 0;
				// 每5%刷新一次通知
				if (percent >= shown + 5)
				{
					// Updating only after a rise of 5 or more limits the notify calls. A jump from
					// 3 to 12 updates once, and the next update waits for 17.
					shown = percent;
					builder.setProgress(100, percent, false)
							.setContentText(getString(R.string.downloading) + percent + "%");
					manager.notify(NOTIFY_ID, builder.build());
				}
			}
			out.close();
			in.close();
			connection.disconnect();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			manager.cancel(NOTIFY_ID);
			handler.sendEmptyMessage(Utils.ERROR_DOWN_FAILE);
			return;
		}

		// 下载完成，安装
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A new builder, so the progress bar and ongoing flag of the first do not carry over.
		// setAutoCancel removes it once it is tapped.
		Notification done = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.download_notice))
				.setContentIntent(PendingIntent.getActivity(this, 0, install, 0))
				.setAutoCancel(true)
				.build();
		manager.notify(NOTIFY_ID, done);
		// The installer is also opened at once. FLAG_ACTIVITY_NEW_TASK is needed because a service
		// has no activity task to start it in.
		startActivity(install);
	}
}
