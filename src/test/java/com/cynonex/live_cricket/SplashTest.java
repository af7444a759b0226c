/*
 * Covers app start and the splash screen: the application's startup settings and ad request, the
 * menu intent the splash builds, and the dialogs raised from a served config. It also covers the
 * offline path, the loader's dataAdd dispatch by identifier, a failing data_load, and the
 * isEmptyString and filter helpers. splashWith writes a config under the temporary folder and
 * points levelSheet.url at a second FeedServer over that folder, so each dialog test sets the
 * status and package that are read. storeShows reaches the private GetLatestVersion task by
 * reflection and hands onPostExecute a store version directly.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.levelSheet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Relative path of the config file: the application stores it under the settings key ".", and
     * splashWith serves a file at this same path.
     */
    private static final String CONFIG = "App_Folder/live_cricket_new_code/live_crikcet/liveTvPrevious.php";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // The Robolectric application is the app's own MyApplication, so its fields and helpers
        // can be called directly.
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void appStartStoresConfigPathAndRequestsAnAd() {
        assertEquals(CONFIG, PMSharedPrefUtil.getSetting(app, "."));
        assertEquals(app, MyApplication.getInstance());
        // Exactly one interstitial request is made at application start, and it has not loaded
        // yet.
        assertEquals(1, app.mInterstitialAd.getRequestCountForTest());
        assertFalse(app.isAdLoaded());
    }

    @Test
    public void splashStoresUrlsAndOpensMenu() {
        Intent menu = Host.menuIntent();
        assertEquals(ManuPage.class.getName(), menu.getComponent().getClassName());
        assertEquals("Live Score", menu.getStringExtra("liveScoreText"));
        assertEquals(Host.base() + "score/live.json", menu.getStringExtra("liveScore"));
        assertEquals(Host.base() + "ranking/player.json", menu.getStringExtra("playerRanking"));
        assertEquals(Host.base() + "squad/schedule.json", menu.getStringExtra("bplScheduleUrl"));
        // Each pair is a settings key and its path under Host.base(); the splash stores all nine
        // as full URLs.
        String[][] prefs = {{"suburl", "score/"}, {"faceurl", "img/face/"}, {"teamurl", "img/team/"},
                {"teamrankurl", "ranking/team.json"}, {"playerrankurl", "ranking/player.json"},
                {"pointTableUrl", "pointtable/sources.json"}, {"bplTeamUrl", "squad/teams.json"},
                {"bplPlayerUrl", "squad/players/"}, {"bplScheduleUrl", "squad/schedule.json"}};
        for (String[] pref : prefs)
            assertEquals(pref[0], Host.base() + pref[1], PMSharedPrefUtil.getSetting(app, pref[0]));
        assertEquals(1, levelSheet.status);
    }

    /** Serves a config of the test's own from a second feed server and runs the splash on it. */
    private SplashScreenActivity splashWith(String status, String pack) throws Exception {
        File config = new File(folder.getRoot(), CONFIG);
        // Creates the nested parent directories so that the write below does not fail.
        config.getParentFile().mkdirs();
        // Writes only status, package_ and notice; the notice text becomes the dialog message when
        // the package differs from the app's own.
        Files.write(config.toPath(), ("{\"status\":\"" + status + "\",\"package_\":\"" + pack
                + "\",\"notice\":\"Get the new app\"}").getBytes("UTF-8"));
        // levelSheet.url is shared static state, and setting it makes the splash built next read
        // this folder's config instead of the usual one.
        levelSheet.url = new FeedServer(folder.getRoot().toPath()).base();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waits for whichever dialog the config leads to.
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    @Test
    public void otherPackageAsksToInstallIt() throws Exception {
        // Status "2" with a package other than the app's own leads to the install prompt.
        SplashScreenActivity splash = splashWith("2", "com.other.app");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Get the new app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> true);
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The positive button opens the store page for the config's package through a market: URI,
        // and the splash stays open.
        assertEquals("market://details?id=com.other.app", store.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void otherStatusSaysSorryAndCloses() throws Exception {
        // Status "0" with the app's own package leads to "Sorry.", and the positive button then
        // finishes the splash without starting anything.
        SplashScreenActivity splash = splashWith("0", "com.cynonex.live_cricket");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> true);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsAlertAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("Sorry no internet connection available!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Host.await(() -> true);
        // When offline, no menu intent is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Hands an offline-started splash, now online, the version text that the store page shows. */
    private SplashScreenActivity storeShows(String version) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored once the splash has been created
        // offline.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(cm).setActiveNetworkInfo(net);
        // GetLatestVersion is an inner class whose constructor takes the outer
        // SplashScreenActivity, so one is built around this splash.
        Class<?> check = Class.forName(SplashScreenActivity.class.getName() + "$GetLatestVersion");
        Constructor<?> make = check.getDeclaredConstructor(SplashScreenActivity.class);
        make.setAccessible(true);
        // getMethod finds only public methods, so onPostExecute must be public in that class.
        Method done = check.getMethod("onPostExecute", String.class);
        done.setAccessible(true);
        done.invoke(make.newInstance(splash), version);
        return splash;
    }

    @Test
    public void storeVersionIsComparedWithTheInstalledVersionName() throws Exception {
        // Sets the installed versionName that the store version is compared with.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.5";
        // Both an equal version and the store text "Varies with device" lead straight to the menu.
        for (String same : new String[]{"1.5", "Varies with device"}) {
            SplashScreenActivity splash = storeShows(same);
            Host.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(same, ManuPage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        // "1.10.2" is not equal to "1.5", so the update alert is shown instead of the menu.
        storeShows("1.10.2");
        assertEquals("A new version is available. Please update now.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Records which result the loader handed over. */
    private static class Probe extends PromptRunnable {
        /**
         * Counts how many times the loader ran this callback.
         */
        int runs;

        @Override
        public void run() {
            runs++;
        }
    }

    @Test
    public void dataAddParsesEachIdentifier() {
        // Sized 8 so that a probe can be indexed by its identifier from 1 to 7; index 0 and
        // json[0] are never used.
        Probe[] probes = new Probe[8];
        // json[id] is the content for identifier id: 1 is an object with a status, 2 is an array
        // of one match, 5 is raw text, and the others are empty objects.
        String[] json = {null, "{\"status\":\"1\"}", "[{\"matchId\":\"7\"}]", "{}", "{}", "plain text", "{}", "{}"};
        for (int id = 1; id <= 7; id++) {
            probes[id] = new Probe();
            // Each call must run the callback exactly once and set its value flag to true; the
            // getters below then show what each identifier parsed into.
            app.dataAdd(json[id], app, id, probes[id]);
            assertEquals("identifier " + id, 1, probes[id].runs);
            assertTrue(probes[id].getValue());
        }
        assertEquals("1", probes[1].getObjdata().status);
        assertEquals(1, probes[2].getArydata().length);
        assertNotNull(probes[3].getObjdataPlayer());
        assertNotNull(probes[4].getObjdataTeam());
        assertEquals("plain text", probes[5].getStr_data());
        assertNotNull(probes[7].getObjdataBplPlayer());

        Probe unknown = new Probe();
        // Identifier 8 has no handling, so the callback never runs.
        app.dataAdd("{}", app, 8, unknown);
        assertEquals(0, unknown.runs);
    }

    @Test
    public void dataAddSkipsEmptyContentExceptRawText() {
        for (int id = 1; id <= 7; id++) {
            Probe probe = new Probe();
            app.dataAdd("", app, id, probe);
            // Empty content runs the callback only for identifier 5, the raw-text case.
            assertEquals("identifier " + id, id == 5 ? 1 : 0, probe.runs);
        }
    }

    @Test
    public void failedFetchRunsNothingAndAsksToTryAgain() {
        Probe probe = new Probe();
        // The URL names a file the server does not have, so the fetch fails.
        app.data_load(app, Host.base() + "missing.json", 1, probe);
        Host.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Try Again Later.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // On failure the toast appears and the callback never runs.
        assertEquals(0, probe.runs);
    }

    @Test
    public void isEmptyStringAndFilterRules() {
        // null, blank text, and "null" with spaces around it all count as empty, while "0" does
        // not.
        assertTrue(app.isEmptyString(null));
        assertTrue(app.isEmptyString("  "));
        assertTrue(app.isEmptyString(" null "));
        assertFalse(app.isEmptyString("0"));

        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        for (String category : new String[]{"Sports Live", "Bangla", "movie"}) {
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("category", category);
            rows.add(row);
        }
        // The lowercase query matches "Sports Live", but "Sports" matches nothing, and an empty
        // query keeps all three rows.
        assertEquals(1, app.filter("sports", rows).size());
        assertEquals(0, app.filter("Sports", rows).size());
        assertEquals(3, app.filter("", rows).size());
    }
}
