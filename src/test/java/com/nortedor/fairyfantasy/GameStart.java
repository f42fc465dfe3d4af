/*
 * Builds the activity through Robolectric so that onCreate registers it with Natives. It then
 * calls the crypto and Natives entry points in turn and prints each result instead of asserting
 * it. Values come from system properties with defaults, so a run with no -D flags uses text hello
 * and key 0123456789abcdef. Order matters: the key is set before the AES calls, the exit texts are
 * set before exit, and each started intent is read right after the call that started it.
 */
package com.nortedor.fairyfantasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.veltenix.libCrypto.cryptoJni;
import com.veltenix.util.Natives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The README's start: launches the game's activity as Android does, then makes the calls that the
// native game makes, with the values given as -D properties, and prints what each gave.
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private static String arg(String name, String otherwise) {
        return System.getProperty(name, otherwise);
    }

    /**
     * Pops the oldest intent the activity started from Robolectric's queue and formats its action
     * and URI. If nothing was started it gets null and fails, so call it exactly once per start.
     */
    private static String started(FairyFantasy activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void start() {
        FairyFantasy activity = Robolectric.buildActivity(FairyFantasy.class).setup().get();
        String text = arg("text", "hello");
        cryptoJni.SetAESKey(arg("key", "0123456789abcdef"));
        String sealed = cryptoJni.AESEncode(text);
        System.out.println("AESEncode: " + sealed + "\nAESDecode: " + cryptoJni.AESDecode(sealed));
        System.out.println("MD5Encode: " + cryptoJni.MD5Encode(text) + "\nSHA1Encode: " + cryptoJni.SHA1Encode(text));
        System.out.println("version: " + Natives.getVersion() + " (code " + Natives.getVersionCode() + ")");

        // The clipboard is read back from the system service, and the toast that copyToClipboard
        // shows is printed beside it.
        Natives.copyToClipboard(text);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText() + " (toast: " + ShadowToast.getTextOfLatestToast() + ")");

        Natives.openURL(arg("url", "https://example.org"));
        System.out.println("openURL started: " + started(activity));
        Natives.goMarket();
        System.out.println("goMarket started: " + started(activity));

        Natives.setExitTexts(arg("appname", "Fairy Fantasy"), arg("message", "Want to quit the game?"), arg("confirm", "Confirm"), arg("cancel", "Cancel"));
        Natives.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " ["
                + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper, so isFinishing reflects the confirm
        // handler.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after confirm, activity finishing: " + activity.isFinishing());
    }
}
