/*
 * Deletes one media item through the ContentResolver and, if the system refuses with a
 * SecurityException, asks the user for consent instead. On success the listener's deleted() is
 * called at once. When consent is needed, a PendingIntent is built: a MediaStore delete request on
 * Android 11 and later, or the exception's user action on Android 10. The first delete launches it
 * through an ActivityResultLauncher, and the second through startIntentSenderForResult. In that
 * case deleted() is not called, and the outcome arrives in the launcher callback or in
 * onActivityResult. Call with() before either delete, because both read the context and listener
 * it sets.
 */
package com.daltenix.lyricalstatus.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;

/**
 * Handeling the part for deleting file from device
 * With the help of this utility the whole deletion part has to be implemented
 */
public class AndroidXIDelete {
    public Context context;
    /**
     * Static default request code; the second delete takes its own req_sender parameter, which
     * shadows this field inside that method.
     */
    public static int req_sender = 15561;
    public static int removedPos = -1;
    public static String filePath = "";
    public Listners listners;

    /**
     * Returns a new, unconfigured instance on every call rather than a shared one.
     */
    public static AndroidXIDelete getInstance(){
        return new AndroidXIDelete();
    }

    public AndroidXIDelete with(Context c, Listners l){
        context = c;
        listners = l;
        return this;
    }

    public void delete(ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Uri file){
        PendingIntent pi = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(file, null, null);
            listners.deleted();
        } catch (SecurityException e) {
            // From Android 11 on, a delete request is built for any SecurityException; on Android
            // 10 only a RecoverableSecurityException carries a usable action, and below Android 10
            // pi stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(file);
                pi = MediaStore.createDeleteRequest(contentResolver, uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                pi = recoverableSecurityException.getUserAction().getActionIntent();
            }
            // With no PendingIntent the method ends quietly, so neither the listener nor any
            // result callback is reached.
            if (pi!=null){
                IntentSender sender = pi.getIntentSender();
                activityResultLauncher.launch(new IntentSenderRequest.Builder(sender).build());
            }
        }
    }

    public void delete(Uri file, int req_sender) {
        PendingIntent pi = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(file, null, null);
            listners.deleted();
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(file);
                pi = MediaStore.createDeleteRequest(contentResolver, uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                pi = recoverableSecurityException.getUserAction().getActionIntent();
            }
            if (pi!=null){
                IntentSender sender = pi.getIntentSender();
                // The context given to with() must be an Activity here, otherwise this cast throws
                // ClassCastException.
                Activity activity = (Activity) context;
                try {
                    activity.startIntentSenderForResult(sender, req_sender, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e1) {
                    // A failed send is only printed, so the caller gets no result for this request
                    // code.
                    e1.printStackTrace();
                }
            }
        }
    }

    public interface Listners{
        void deleted();
    }

}
