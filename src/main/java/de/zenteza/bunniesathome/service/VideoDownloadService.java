/*
 * Downloads one stored video per queued intent on the IntentService worker thread, writes it to a
 * local file and marks the record downloaded in the VideoDao. onHandleIntent looks up the record
 * and posts a started notification. It then makes up to three attempts, each of which either waits
 * for a network or calls downloadVideo. Success posts a finished notification and broadcast;
 * running out of attempts posts the interrupted ones. The record being worked on is kept in
 * currentVideo so that onDestroy can flag it as interrupted if the service ends mid-download;
 * notification ids 0, 1 and 2 mean started, finished and interrupted.
 */
package de.zenteza.bunniesathome.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import de.zenteza.bunniesathome.R;
import unnamed.Constants;
import unnamed.VideoDao;
import unnamed.VideoRecord;

public class VideoDownloadService extends IntentService {
	
	/**
	 * Opened in onCreate and cleared in onDestroy; every record read and update in this service
	 * goes through it.
	 */
	private VideoDao videoStore;
	/**
	 * Navigation intent from the latest onHandleIntent, reused by onDestroy as the tap target of
	 * the interrupted notification.
	 */
	private Intent returnIntent;
	/**
	 * Non-null only while onHandleIntent is working on a record; onDestroy uses it to tell whether
	 * a download was cut off.
	 */
	private VideoRecord currentVideo;
	
	/**
	 * ctor
	 */
	public VideoDownloadService() {
		super("VideoDownloadService");
	}
	
	/**
	 * Replaces the started notification (id 0) with an error notification under id 2 that opens
	 * returnIntent, then broadcasts the interrupted action with the video id so listening screens
	 * can react.
	 */
	private void showInterruptedNotification(NotificationManager notificationManager, Intent returnIntent, VideoRecord video)
	{
		notificationManager.cancel(0);
		Notification notification = new Notification(R.drawable.av_alert_small, getResources().getString(R.string.VIDEO_DOWNLOAD_ERROR), System.currentTimeMillis());
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, returnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(getApplicationContext(), getResources().getString(R.string.VIDEO_DOWNLOAD_ERROR), getResources().getString(R.string.VIDEO_DOWNLOAD_ERROR_HINT), contentIntent);
		notificationManager.notify(2, notification);
		Intent intent = new Intent("de.zenteza.broadcast.VIDEO_DOWNLOAD_INTERRUPTED");
		intent.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", video.id);
		sendBroadcast(intent);	
	}
	
	/**
	 * Fetches video.url into the local file named from video.session and marks the record
	 * downloaded. Any I/O or HTTP failure propagates so the caller can count a failed attempt. A
	 * null record does nothing.
	 */
	private void downloadVideo(VideoRecord video) throws Exception
	{
		if (video != null)
		{
			/* Download mov Files */
	        URL remoteVideoUrl = new URL(video.url);
			int responseCode = -1;
			int errors = 0;
			URLConnection connection = null;
			// Polls until the server answers 200, with at most 101 connections since errors runs
			// from 0 to 100, sleeping 5 s between polls after the first; the previous connection
			// is closed before each retry.
			while(responseCode != HttpURLConnection.HTTP_OK && errors <= 100) {						
				//media file does not exist
				if(responseCode != -1) {
					((HttpURLConnection)connection).disconnect();
					Thread.sleep(5000);
				}	
				Log.d("wonderland", "VideoDownloadService: trying file -> " + responseCode);
				connection = remoteVideoUrl.openConnection();
				((HttpURLConnection)connection).connect();
				errors++;
				responseCode = ((HttpURLConnection)connection).getResponseCode();
			}				
			// mkdirs does nothing when the directory already exists; createNewFile leaves an
			// existing file in place, and the FileOutputStream then truncates it.
			new File(Constants.moviesDir).mkdirs();  
	        File localVideoFile = new File(String.format(Constants.videoPathPattern, video.session));

	        localVideoFile.createNewFile();
	        InputStream inputStream  = new BufferedInputStream(connection.getInputStream());
	        OutputStream outputStream = new FileOutputStream(localVideoFile);
	        
	        try
	        {
	        	byte[] buffer = new byte[1024];
	        	long total = 0;
	        	// Progress log threshold: with 1024-byte reads the first log comes at 129024 bytes
	        	// and lastTotal becomes 257024, so the next log is at 258048 and the gap roughly
	        	// doubles each time.
	        	long lastTotal = 128000;
	        	while(true)
	        	{
	        	    int bytes = inputStream.read(buffer);
	        	    // read returns -1 at end of stream; a return of 0 also ends the copy.
	        	    if (bytes <= 0) break;

	        	    total += bytes;
	        	    if (total > lastTotal)
	        	    {
	        	        Log.d("wonderland", "VideoDownloadService:  -> " + total) ;
	        	        lastTotal += total;
	        	    }
	        	    outputStream.write(buffer, 0, bytes);
	        	}
	        	// getContentLength is -1 when the server sends no length, so the short-download
	        	// check below only applies when a length is known.
	        	int contentLength = connection.getContentLength();
	 
	        	outputStream.flush();
	        	if(total < contentLength)
	        	{
	        		Log.w("wonderland","downloaded less bytes than expected!");
	        		throw new Exception("downloaded less bytes than expected!");
	        	}
	        }
	        finally
	        {
	        	// a failed read or write closes the streams and the connection as well
	        	outputStream.close();
	        	inputStream.close();
	        	((HttpURLConnection)connection).disconnect();
	        }
	       
			// Only reached when the copy finished without an exception, so a record is never
			// marked downloaded for a short file of known length.
			video.downloaded = true;
			video.interrupted = false;
			videoStore.updateVideo(video);		
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Created before any intent is handled, since onHandleIntent and onDestroy both use the
		// store.
		videoStore = new VideoDao(this);
	}
	
	@Override
	public void onDestroy() {
		// A non-null currentVideo here means the service is being torn down in the middle of
		// handling a record, so the record is saved as interrupted and the user is told.
		if (currentVideo != null) { 	
			currentVideo.downloaded = false;
			currentVideo.interrupted = true;
			videoStore.updateVideo(currentVideo);
		    NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		    notificationManager.cancel(0);
		    showInterruptedNotification(notificationManager, returnIntent, currentVideo);
		}
		videoStore = null;
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The id extra defaults to -1, which is treated as missing.
		int id = intent.getIntExtra("de.zenteza.videoDownloadService.ID", -1);
		if (id == -1) {
			Log.d("wonderland", "VideoDownloadService: No valid video id -> " + id);
		} else {
			VideoRecord video = videoStore.getVideo(id);
			if (video != null) {
				// Opens the main screen on its own-videos view and clears the activities above it;
				// it is the tap target of all three notifications.
				Intent navigateIntent = new Intent();
				navigateIntent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
				navigateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				navigateIntent.putExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS", true);
				returnIntent = navigateIntent;
			    NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			    Notification notification = new Notification(R.drawable.av_more_small, getResources().getString(R.string.VIDEO_DOWNLOAD_STARTED), System.currentTimeMillis());
			    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, navigateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(getApplicationContext(), getResources().getString(R.string.VIDEO_DOWNLOAD_STARTED), getResources().getString(R.string.VIDEO_DOWNLOAD_NOTIFICATION), contentIntent);					
			    notificationManager.notify(0, notification);			            


// Send resource request 
				Log.d("wonderland", "VideoDownloadService: Downloading video from " + video.url); 
				int errors = 0;
				// Set before the first attempt so that onDestroy can see the record while attempts
				// run.
				currentVideo = video;
				// at most three attempts
				do {
					// A record that is already downloaded ends handling at once, leaving the
					// started notification as it is.
					if (video.downloaded) {
						currentVideo = null;
						return;
					}
					Log.w("wonderland", "trying dl.. attempt "  + (++errors));
					final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// With no active or connecting network, the attempt only waits
					// downloadRetryDelay and still counts, so three offline checks use up all
					// attempts without any request.
					if (conMgr == null ||
							conMgr.getActiveNetworkInfo() == null ||
							!conMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
						//no connection -> sleep
						try {
							Thread.sleep(Constants.downloadRetryDelay);
						} catch (InterruptedException e) {
							// interruped -> ignore
							e.printStackTrace();
						}
					} else {
						//connection ok -> try to connect
						try {
							downloadVideo(video);
						    // Cancelling id 0 removes the started notification before the finished
						    // one is posted.
						    notificationManager.cancel(0);
						    Notification finishedNotification = new Notification(R.drawable.av_download_finished_small, getResources().getString(R.string.VIDEO_DOWNLOAD_FINISHED), System.currentTimeMillis());
						    finishedNotification.defaults |= Notification.DEFAULT_LIGHTS;
						    PendingIntent finishedContentIntent = PendingIntent.getActivity(this, 0, navigateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
							finishedNotification.setLatestEventInfo(getApplicationContext(), getResources().getString(R.string.VIDEO_DOWNLOAD_FINISHED), getResources().getString(R.string.VIDEO_DOWNLOAD_FINISHED_HINT), finishedContentIntent);
						    notificationManager.notify(1, finishedNotification);
							Intent intentBroadcast = new Intent("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED");
							intentBroadcast.putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", video.id);
							sendBroadcast(intentBroadcast);	
							Log.d("wonderland", "VideoDownloadService: video download finished -> " + video.session);
							// Cleared before returning so a later onDestroy does not mark the
							// finished record interrupted.
							currentVideo = null;
							return;
						} catch (Exception e) {
							Log.w("wonderland", "download try " + errors + "interrupted");
						}
					}
				} while (errors <= 2); //while
				// Reached after the third failed or offline attempt; the record is saved as
				// interrupted, and the error notification and broadcast are sent.
				video.interrupted = true;
				videoStore.updateVideo(video);
			    showInterruptedNotification(notificationManager, navigateIntent, video);
				currentVideo = null;
			}
		}
	}
}
