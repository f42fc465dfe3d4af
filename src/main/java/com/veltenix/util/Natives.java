/*
 * Links the game engine to its Android activity through static methods, so setActivity must run
 * before any method except setExitTexts, because they all use the stored activity. Work that
 * touches the UI or starts other apps, such as the exit dialog, clipboard, toast, URL and store
 * links, is posted with runOnUiThread, so it can be called from the engine's thread. The exit
 * dialog texts are held in static fields with English defaults that setExitTexts replaces. Version
 * queries read the app's own package info and fall back to 0 or null when the lookup fails.
 */
package com.veltenix.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.nortedor.fairyfantasy.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Natives {
    /**
     * Null until setActivity runs; any earlier call that uses it throws NullPointerException.
     */
    static Cocos2dxActivity sActivity = null;
    /**
     * These four texts are read each time the dialog is built, so a setExitTexts call affects
     * every dialog shown after it.
     */
    static String m_appname = "Fairy Fantasy";
    static String m_exitText = "Want to quit the game?";
    static String m_exitConfirm = "Confirm";
    static String m_exitCancel = "Cancel";

    public static void setActivity(Cocos2dxActivity activity) {
        sActivity = activity;
    }

    // Shows a confirmation dialog; confirming terminates the process.
    public static void exit() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) stops the back key or an outside touch from closing the
                // dialog, so the user must press one of the two buttons.
                AlertDialog d = new AlertDialog.Builder(Natives.sActivity).setIcon(R.drawable.icon).setTitle(Natives.m_appname).setMessage(Natives.m_exitText).setPositiveButton(Natives.m_exitConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Cocos2dxHelper.terminateProcess();
                        Natives.sActivity.finish();
                    }
                }).setNegativeButton(Natives.m_exitCancel, new DialogInterface.OnClickListener() {
                    // No action is needed, because pressing an AlertDialog button closes the
                    // dialog on its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).create();
                d.show();
            }
        });
    }

    /**
     * Runs the same shutdown steps as the dialog's confirm button, without asking and on the
     * caller's thread.
     */
    public static void destroy() {
        Cocos2dxHelper.terminateProcess();
        sActivity.finish();
    }

    public static int getVersionCode() {
        // Stays 0 if the app's own package cannot be found.
        int verCode = 0;
        try {
            PackageInfo packageInfo = sActivity.getPackageManager().getPackageInfo(sActivity.getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVersion() {
        // Stays null if the lookup fails, so callers get null rather than an exception.
        String ver = null;
        try {
            PackageInfo packageInfo = sActivity.getPackageManager().getPackageInfo(sActivity.getPackageName(), 0);
            ver = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }

    public static void copyToClipboard(final String text) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ClipData and the content ClipboardManager exist from HONEYCOMB (API 11) onward;
                // older systems only offer the text-based manager in the branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) Natives.sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) Natives.sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                }
                // The toast always shows the copy_userid_to_clipboard resource string, whatever
                // text was copied.
                Toast.makeText(Natives.sActivity.getApplicationContext(), Natives.sActivity.getString(R.string.copy_userid_to_clipboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void openURL(final String url) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Natives.sActivity.startActivity(intent);
            }
        });
    }

    public static void goMarket() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a store link to this app's own package, taken from the running activity,
                // so it is never hard-coded.
                String marketUrl = "market://details?id=" + Natives.sActivity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                Natives.sActivity.startActivity(intent);
            }
        });
    }

    /**
     * Only stores the values for later exit dialogs, so a dialog already on screen keeps its old
     * texts.
     */
    public static void setExitTexts(String appname, String message, String confirm, String cancel) {
        m_appname = appname;
        m_exitText = message;
        m_exitConfirm = confirm;
        m_exitCancel = cancel;
        Log.d("CHI", "App:" + m_appname + ",text:" + m_exitText + ",ok:" + m_exitConfirm + "no:" + m_exitCancel);
    }
}
