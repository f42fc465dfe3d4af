/*
 * Drives each Natives entry point against a freshly built FairyFantasy activity under Robolectric
 * and asserts its visible effect. These effects are the exit dialog and what its buttons do,
 * finishing, the version values, the clipboard and toast, and the view intents started. The
 * @Before setup runs onCreate, which registers the new activity with Natives before any test makes
 * a call.
 */
package com.veltenix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nortedor.fairyfantasy.FairyFantasy;
import com.nortedor.fairyfantasy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativesTest {
    private FairyFantasy activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(FairyFantasy.class).setup().get();
    }

    /**
     * Sets the exit texts before calling exit, since exit builds its dialog from them. It then
     * checks the icon, title, message and both button labels, and hands the dialog back for the
     * test to click.
     */
    private AlertDialog exitDialog() {
        Natives.setExitTexts("Game", "Leave?", "Sure", "Stay");
        Natives.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
        assertEquals("Game", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave?", shadowOf(dialog).getMessage().toString());
        assertEquals("Sure", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Stay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void exitConfirmEndsTheGame() {
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work queued by the click runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        AlertDialog dialog = exitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must dismiss the dialog and leave the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyFinishesTheActivity() {
        // No button is clicked here; the activity must be finishing right after the call.
        Natives.destroy();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionComesFromTheManifest() {
        // Expects version code 1 and name 1.0, so these must change whenever the build's version
        // does.
        assertEquals(1, Natives.getVersionCode());
        assertEquals("1.0", Natives.getVersion());
    }

    @Test
    public void copyToClipboardHoldsTheTextAndSaysSo() {
        Natives.copyToClipboard("user-42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("user-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_userid_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openUrlAndGoMarketStartViewIntents() {
        Natives.openURL("https://example.org/news");
        // getNextStartedActivity hands back intents oldest first and removes each one, so this is
        // openURL's intent and the next is goMarket's.
        Intent url = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals(Uri.parse("https://example.org/news"), url.getData());
        Natives.goMarket();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.nortedor.fairyfantasy"), market.getData());
    }
}
