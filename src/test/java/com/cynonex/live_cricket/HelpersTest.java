/*
 * Robolectric tests for the shared helpers: the web page's back dialog, the version checker's
 * compare, download and install flow, its uninstall prompt, the bottom dialog, and the custom text
 * button. Every test first calls Host.start, which serves stubs/feed and points levelSheet.url at
 * it. Each test then works on a plain activity that serves as context and package manager.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.version;
import com.alnera.view.TextButtonCustom;
import com.alnera.view.dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Asset URLs. PAGE is what WebviewLoad opens first, and PAGE2 is the target of the link inside
     * file.html.
     */
    private static final String PAGE = "file:///android_asset/file.html";
    private static final String PAGE2 = "file:///android_asset/page2.html";

    private Activity act;

    /**
     * Host.start must run before any screen or helper loads from the feed, because it sets the
     * server base that their URLs use.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Registers a fake installed package in the shadow package manager. For example, install("x",
     * 1) gives versionCode 1 and versionName "1.0", and the version check below expects "1", the
     * code rather than the name.
     */
    private void install(String name, int code) {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.versionName = code + ".0";
        p.versionCode = code;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        shadowOf(act.getPackageManager()).installPackage(p);
    }

    /**
     * Sends a back key-down, requires WebviewLoad to report it handled, and returns the dialog
     * that the press opened.
     */
    private AlertDialog back(WebviewLoad web) {
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void webPageBackAsksExitOrPreviousPage() throws Exception {
        WebviewLoad web = Robolectric.buildActivity(WebviewLoad.class).setup().get();
        ShadowWebView view = shadowOf(web.webview);
        assertEquals(PAGE, view.getLastLoadedUrl());
        assertTrue(new Scanner(web.getAssets().open("file.html")).useDelimiter("\\A").next()
                .contains("href=\"page2.html\""));

        // the WebView follows the link itself, as the page's client leaves it there
        view.pushEntryToHistory(PAGE);
        // A false return means the page's client does not take over the link, so the WebView loads
        // PAGE2 itself.
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(web.webview, PAGE2));
        // With PAGE and PAGE2 in history, the back dialog offers "Previous Page". Choosing it must
        // go back to PAGE without finishing the screen.
        view.pushEntryToHistory(PAGE2);
        AlertDialog ask = back(web);
        assertEquals("Previous Page", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through the main looper, so it is idled before
        // checking the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, web.webview.getUrl());
        assertFalse(web.isFinishing());

        // Pushes PAGE2 again so that the dialog appears once more, and this time "Exit" must
        // finish the activity.
        view.pushEntryToHistory(PAGE2);
        ask = back(web);
        assertEquals("Exit", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void olderInstalledVersionDownloadsTheApkAndStartsItsInstall() throws Exception {
        // oldapp is at code 1, below the feed's version 2, and sameapp is at code 2, equal to it.
        install("com.example.oldapp", 1);
        install("com.example.sameapp", 2);
        version same = new version("same.apk", "Same", "com.example.sameapp", act);
        same.dataSetVersion(2, Host.base() + "apk/app.apk");
        // Equal versions make checkInstalledApp return false, so no download starts for sameapp.
        assertFalse(same.checkInstalledApp("com.example.sameapp"));

        version v = new version("app.apk", "Old", "com.example.oldapp", act);
        v.dataSetVersion(2, Host.base() + "apk/app.apk");
        assertEquals("1", v.getInstallPackageVersionInfo("com.example.oldapp"));
        // An older installed version returns true and starts the download off the main thread. The
        // test waits until the install activity has been launched.
        assertTrue(v.checkInstalledApp("com.example.oldapp"));
        Host.await(() -> shadowOf(act).peekNextStartedActivity() != null);

        File apk = new File(Environment.getExternalStorageDirectory(), "download/app.apk");
        // The saved file in the external download folder must match the stub APK byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/feed/apk/app.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals(100, v.pDialog.getProgress());
        assertFalse(v.pDialog.isShowing());
        // After the download, the progress dialog sits at 100 and is hidden, the versionDialog
        // setting reads "false", and a package-archive view intent points at the file.
        assertEquals("false", PMSharedPrefUtil.getSetting(act, "versionDialog"));
        Intent installer = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(Uri.fromFile(apk), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void failedDownloadShowsTheErrorAndInstallsNothing() {
        // The test expects the download of apk/gone.apk to fail. When it does, the progress dialog
        // closes, an "Error!" toast appears and no installer starts.
        install("com.example.oldapp", 1);
        version v = new version("gone.apk", "Old", "com.example.oldapp", act);
        v.dataSetVersion(2, Host.base() + "apk/gone.apk");
        assertTrue(v.checkInstalledApp("com.example.oldapp"));
        Host.await(() -> !v.pDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void uninstallPromptOkStartsDelete() {
        install("com.example.oldapp", 1);
        version v = new version("app.apk", "Old", "com.example.oldapp", act);
        // A package that is not installed returns false and shows no prompt. The installed one
        // returns true and shows the prompt.
        assertFalse(v.UnInstallApplication("package:com.example.none"));
        assertTrue(v.UnInstallApplication("package:com.example.oldapp"));
        // OK on the prompt starts ACTION_DELETE with the same "package:" URI that was passed in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent delete = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.oldapp", delete.getDataString());
    }

    @Test
    public void bottomDialogShowsLayoutAtSizeAndPosition() {
        // The arguments after the layout are width, height, x and y, and they must land on the
        // window's layout params as 300, 200, 10 and 20.
        Dialog d = dialog.showBottomDialog(act, R.layout.webview_load, 300, 200, 10, 20);
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.webUrl));
        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        assertArrayEquals(new int[]{300, 200, 10, 20}, new int[]{lp.width, lp.height, lp.x, lp.y});

    }

    @Test
    public void buttonFromLayoutIsWhiteBoldAndTakesTheFont() {
        // The liveTv_btn button inflated from crick_menu starts white and bold. setCustomFont
        // reports success and replaces that bold typeface.
        TextButtonCustom b = LayoutInflater.from(act).inflate(R.layout.crick_menu, null).findViewById(R.id.liveTv_btn);
        assertEquals(Color.WHITE, b.getCurrentTextColor());
        assertEquals(Typeface.BOLD, b.getTypeface().getStyle());
        Typeface bold = b.getTypeface();
        assertTrue(b.setCustomFont(act, "OpenSans-Light.ttf"));
        assertNotEquals(bold, b.getTypeface());
    }
}
