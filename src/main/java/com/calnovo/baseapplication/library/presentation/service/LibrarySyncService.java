/*
 * Runs a library sync as a bound Android service. Creating the service first injects its
 * presenter, then starts the sync and posts a progress notification that opens the library deep
 * link when tapped. The presenter reports the outcome through the LibrarySyncView callbacks. These
 * clear the running flag, call any registered listeners, cancel the notification and stop the
 * service. Clients bind, take the instance from SyncBinder, then register listeners and poll
 * isRunning.
 */
package com.calnovo.baseapplication.library.presentation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sew.news.R;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.injection.component.LibrarySyncServiceComponentImpl;
import com.calnovo.baseapplication.injection.factory.LibrarySyncModule;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;

import javax.inject.Inject;

public class LibrarySyncService extends Service implements LibrarySyncView {

  /**
   * The same ID is used to post and to cancel, so the sync has a single notification that a later
   * post replaces and the cancel removes.
   */
  private static final int PROGRESS_NOTIFICATION_ID = 10;
  private static final String DEEPLINK_LIBRARY = "newsreader://reader.example/library";
  private static final String TAG = LibrarySyncService.class.getSimpleName();

  @Inject LibrarySyncPresenter presenter;

  private OnSyncSuccessListener onSuccessListener;
  private OnSyncStartedListener onStartedListener;
  private OnSyncStoppedListener onStoppedListener;
  private OnSyncErrorListener onErrorListener;

  private IBinder binder = new SyncBinder();
  /**
   * Set true just before the presenter starts and set false on success, on error and in onDestroy,
   * so isRunning() reports whether a sync is currently in progress.
   */
  private boolean isRunning = false;
  private NotificationManager notifyManager;

  @Override public IBinder onBind(Intent intent) {
    Log.i(TAG, "Service onBind");
    return binder;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service if it is killed. The sync is driven
    // from onCreate, so the start intent itself is never read.
    return Service.START_STICKY;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Injection must come first because syncLibrary uses the injected presenter, which is still
    // null until inject(this) runs.
    setupComponent();
    syncLibrary();
  }

  @Override public void onDestroy() {
    // isRunning is also reset here in case the service is destroyed before the sync finishes.
    isRunning = false;
    // Clearing the listeners drops the references to bound clients, so a late presenter callback
    // calls no one.
    onSuccessListener = null;
    onStartedListener = null;
    onErrorListener = null;
    onStoppedListener = null;
    super.onDestroy();
    presenter.onDestroy();
  }

  private void dismissNotification() {
    // notifyManager is only assigned in createProgressNotification, so this check skips the cancel
    // when no notification was ever set up.
    if (notifyManager != null) notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
  }

  private void setupComponent() {
    LibrarySyncServiceComponentImpl.builder()
        .applicationComponent(
            ((ComponentApplication) getApplication()).getApplicationComponent())
        .librarySyncServiceModule(new LibrarySyncModule(this))
        .build()
        .inject(this);
  }

  private void syncLibrary() {
    if (onStartedListener != null) onStartedListener.onSyncStarted();
    // The flag is raised before the presenter is called so that a result callback can lower it
    // again.
    isRunning = true;
    presenter.syncLibrary();
    createProgressNotification();
  }

  public void createProgressNotification() {
    notifyManager =
        (NotificationManager) getSystemService(
            Context.NOTIFICATION_SERVICE);
    // Notification channels exist only from API 26. Creating a channel with an ID that already
    // exists does not add a second channel, so repeating this on each sync is harmless.
    if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel notificationChannel = new NotificationChannel("calnovo_channel",
          "reader", importance);
      notifyManager.createNotificationChannel(notificationChannel);
    }

    Intent intent = new Intent(this, DeepLinkActivity.class);
    intent.setData(Uri.parse(DEEPLINK_LIBRARY));

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // This builds the back stack from the parents declared in the manifest for DeepLinkActivity,
    // so pressing back after tapping the notification leads into the app instead of out of it.
    stackBuilder.addNextIntentWithParentStack(intent);
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(this, "calnovo_channel");
    builder.setContentTitle(getString(R.string.syncing_library_notification_title));
    builder.setContentIntent(pendingIntent);
    builder.setContentText(getString(R.string.syncing_library_notification_message));
    builder.setSmallIcon(R.drawable.ic_stat_sync);

    notifyManager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
  }

  @Override public void onLibrarySynced() {
    isRunning = false;
    if (onSuccessListener != null) onSuccessListener.onSyncSuccess();
    if (onStoppedListener != null) onStoppedListener.onSyncStopped();
    dismissNotification();
    // stopSelf leads to onDestroy, which clears the listeners. That is why both listeners are
    // called before it.
    stopSelf();
  }

  @Override public void onLibrarySyncError() {
    isRunning = false;
    if (onErrorListener != null) onErrorListener.onSyncError();
    if (onStoppedListener != null) onStoppedListener.onSyncStopped();
    // Like the success path, the error path cancels the progress notification.
    dismissNotification();
    stopSelf();
  }

  public boolean isRunning() {
    return isRunning;
  }

  public void setOnStoppedListener(OnSyncStoppedListener onStoppedListener) {
    this.onStoppedListener = onStoppedListener;
  }

  public void setOnSyncErrorListener(OnSyncErrorListener onSyncErrorListener) {
    onErrorListener = onSyncErrorListener;
  }

  public void setOnSyncStartedListener(OnSyncStartedListener onSyncStartedListener) {
    onStartedListener = onSyncStartedListener;
  }

  public void setOnSyncSuccessListener(OnSyncSuccessListener onSyncSuccessListener) {
    onSuccessListener = onSyncSuccessListener;
  }

  public interface OnSyncStartedListener {
    void onSyncStarted();
  }

  public interface OnSyncSuccessListener {
    void onSyncSuccess();
  }

  public interface OnSyncStoppedListener {
    void onSyncStopped();
  }

  public interface OnSyncErrorListener {
    void onSyncError();
  }

  /**
   * Hands bound clients the service object itself, so they can call its setters directly. This
   * works only for clients in the same process.
   */
  public class SyncBinder extends Binder {
    public LibrarySyncService getService() {
      return LibrarySyncService.this;
    }
  }
}
