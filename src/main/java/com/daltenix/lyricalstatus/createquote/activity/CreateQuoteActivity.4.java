/*
 * Renders a view into a bitmap, writes it as a JPEG in the folder from getAppPath, and lets the
 * user share the result. saveQuote and saveshare run the same capture-and-write steps, and pick a
 * 1x, 1.5x or 2x output from the save type kept in AppPreferences. saveQuote only shows a toast,
 * while saveshare also queues another call to shareQuote. shareQuote sends the file through a
 * chooser only when lastSavedImage is set, the file exists and Globals.isChangesOccurs is false;
 * otherwise it calls saveshare, which calls shareQuote again 500 ms later. lastSavedImage is the
 * state that links the two paths.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * View binding for this screen; shareQuote reads toolbarParentLayout.pbShare from it, so it
     * must be set before any share call.
     */
    public ActivityCreateQuoteBinding mBinding;

    /**
     * Context used for preferences, toasts, the FileProvider URI and the gallery refresh; every
     * save and share path dereferences it, so it must be assigned first.
     */
    public Activity mContext;
    /**
     * File name, not a full path, of the most recent save; shareQuote treats an empty value as
     * nothing saved yet and saves first.
     */
    public String lastSavedImage = "";
    /**
     * Name reused for every save when isTemplate is false, so each save of the same edited image
     * writes over the same file.
     */
    public String editedImapeName = "";
    /**
     * Chooses the naming scheme: true gives a new timestamped name per save, false reuses
     * editedImapeName.
     */
    public boolean isTemplate = false;

    /**
     * Request code passed with the share chooser to startActivityForResult.
     */
    public int REQUEST_AD = 100;

    /**
     * Saves the given view's current drawing without sharing it; if the stored save type matches
     * none of the three button ids, nothing is drawn or written.
     */
    public void saveQuote(View view) {
        if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_default) {
            // The bitmap matches the view's current size, so a view that has not been laid out yet
            // (width or height 0) makes createBitmap throw before the try block is reached.
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                // Seconds, not milliseconds, go into the name: 12345678 ms becomes 12345, giving
                // PictureQuotes12345.jpg. Two template saves within the same second get the same
                // name, and the second replaces the first.
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String sb2 = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb2;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                // Quality 100 keeps the most detail JPEG allows; the stream is flushed here and
                // closed in the finally block.
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                // The gallery refresh runs 500 ms later on the Looper of the calling thread; the
                // lambda keeps its own reference to the file just written.
                new Handler().postDelayed(() -> refreshGallery(mContext, file), 500);
                // Runs only after the write succeeded; if anything above throws, the catch shows
                // the failure toast, and deployChanges and saveAllValues are skipped.
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                // The stream is still null if opening the file failed, so it is closed only when
                // it was actually opened.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_1o5_x) {
            Bitmap createBitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap2));
            // The target sizes are float products of the view size; only the resized bitmap is
            // compressed and written.
            Bitmap resizedBitmap = getResizedBitmap(createBitmap2, view.getWidth() * 1.5f, view.getHeight() * 1.5f);
            FileOutputStream fileOutputStream2 = null;
            try {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("PictureQuotes");
                sb3.append(System.currentTimeMillis() / 1000);
                sb3.append(".jpg");
                String sb4 = sb3.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb4;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file2 = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream2 = new FileOutputStream(file2);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                fileOutputStream2.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(() -> refreshGallery(mContext, file2), 500);
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e6) {
                e6.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream2 != null) {
                    try {
                        fileOutputStream2.close();
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
            }
        } else if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_2_x) {
            Bitmap createBitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap3));
            Bitmap resizedBitmap2 = getResizedBitmap(createBitmap3, view.getWidth() * 2.0f, view.getHeight() * 2.0f);
            FileOutputStream fileOutputStream3 = null;
            try {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("PictureQuotes");
                sb5.append(System.currentTimeMillis() / 1000);
                sb5.append(".jpg");
                String sb6 = sb5.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb6;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file3 = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream3 = new FileOutputStream(file3);
                resizedBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                fileOutputStream3.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(() -> refreshGallery(mContext, file3), 500);
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e8) {
                e8.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream3 != null) {
                    try {
                        fileOutputStream3.close();
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Shares the last saved image, saving first when there is no saved name, when the file is
     * missing, or when Globals.isChangesOccurs is true.
     */
    public void shareQuote(View view) {
        if (!TextUtils.isEmpty(this.lastSavedImage)) {
            // The name is appended straight onto the string from getAppPath here, unlike the
            // saves, which use the two-argument File constructor.
            String str = getAppPath(this.mContext);
            File file = new File(str + this.lastSavedImage);
            // Set before the checks, so it is also true when the call falls through to saveshare.
            AppOpenManager.isAdShow = true;
            if (!Globals.isChangesOccurs && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The inner intent carries FLAG_ACTIVITY_NEW_TASK; the chooser that wraps it is
                // started from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + mContext.getResources().getString(tv.danmaku.ijk.media.exo.R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.share_text_quote));
                intent.setType("image/*");
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared in the manifest; getUriForFile throws if the file lies
                // outside that provider's configured paths.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", file));

                startActivityForResult(Intent.createChooser(intent, "Share"), REQUEST_AD);
                // The progress indicator is hidden right after the chooser launches; on the save
                // branches it is left untouched here.
                mBinding.toolbarParentLayout.pbShare.setVisibility(View.GONE);
            } else {
                saveshare(view);
            }
        } else {
            saveshare(view);
        }
    }

    /**
     * Same capture, naming and scaling as saveQuote, but with no toasts; failures only print a
     * stack trace, and the share is retried after the write.
     */
    public final void saveshare(View view) {
        if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_default) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String sb2 = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb2;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }
                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // Share again once the saved image has been registered in the gallery
                new Handler().postDelayed(() -> {
                    refreshGallery(CreateQuoteActivity.this.mContext, file);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                // Runs immediately, before the delayed share task, so saveAllValues sees the name
                // set above.
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_1o5_x) {
            Bitmap createBitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap2));
            Bitmap resizedBitmap = getResizedBitmap(createBitmap2, view.getWidth() * 1.5f, view.getHeight() * 1.5f);
            FileOutputStream fileOutputStream3 = null;
            try {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("PictureQuotes");
                sb3.append(System.currentTimeMillis() / 1000);
                sb3.append(".jpg");
                String sb4 = sb3.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb4;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file2 = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream3 = new FileOutputStream(file2);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                fileOutputStream3.flush();
                // The share is posted only after the write succeeded; an exception in the try
                // block skips both this task and saveAllValues.
                new Handler().postDelayed(() -> {
                    refreshGallery(CreateQuoteActivity.this.mContext, file2);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e4) {
                e4.printStackTrace();
            } finally {
                if (fileOutputStream3 != null) {
                    try {
                        fileOutputStream3.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_2_x) {
            Bitmap createBitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap3));
            Bitmap resizedBitmap2 = getResizedBitmap(createBitmap3, view.getWidth() * 2.0f, view.getHeight() * 2.0f);
            FileOutputStream fileOutputStream5 = null;
            try {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("PictureQuotes");
                sb5.append(System.currentTimeMillis() / 1000);
                sb5.append(".jpg");
                String sb6 = sb5.toString();
                if (isTemplate) {
                    this.lastSavedImage = sb6;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }
                File file3 = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream5 = new FileOutputStream(file3);
                resizedBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream5);
                fileOutputStream5.flush();
                // Same ordering as the other branches: the gallery refresh and
                // deployChanges(false) run before shareQuote inside the delayed task.
                new Handler().postDelayed(() -> {
                    refreshGallery(mContext, file3);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e7) {
                e7.printStackTrace();
            } finally {
                if (fileOutputStream5 != null) {
                    try {
                        fileOutputStream5.close();
                    } catch (IOException e8) {
                        e8.printStackTrace();
                    }
                }
            }

        }
    }
}
