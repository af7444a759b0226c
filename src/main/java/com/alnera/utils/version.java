/*
 * Checks an installed package's version code against a target set by dataSetVersion. When the
 * installed one is older, it downloads an APK from urlpath on an AsyncTask into the download
 * folder of external storage, then opens the package installer for that file. The expected order
 * is constructor, dataSetVersion, then checkInstalledApp. The same object can also prompt the user
 * to uninstall a package through ACTION_DELETE, and can report whether a running task belongs to
 * the caller's app.
 */
package com.alnera.utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cynonex.live_cricket.R;
import com.alnera.sqldb.PMSharedPrefUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class version {
    //This installation related config=============================
    public  String InstallAppPackageName;
    /**
     * File name under download/, used both when writing the APK and when installing it.
     */
    public  String ApkName;
    /**
     * Parsed as the install intent's data, which setDataAndType then replaces.
     */
    public  String PackageName;
    public   String AppName;
    //Version Related info
    public String urlpath;

    //========================================================
    public static final int progress_bar_type = 0;

    public String Text="";

    /**
     * Target version; only an installed version code strictly below it triggers a download.
     */
    public   int VersionCode;
    public  String VersionName="";

    public Context contex;
    public  ProgressDialog pDialog;
    /**
     * Created once per object, and an AsyncTask can execute only once, so each object can start at
     * most one download.
     */
    public DownloadFileFromURL mew;
    /**
     * Kept so dismissDialog can close the uninstall prompt later.
     */
    private AlertDialog alertDialog_show;

    public version(String apkName,String appName,String packageName, Context context) {
        ApkName=apkName;
        AppName=appName;
        PackageName=packageName;
        contex=context;
        mew = new DownloadFileFromURL();
    }

    /**
     * Returns true only when the package is installed and older than VersionCode; as a side effect
     * it may start the download.
     */
    public Boolean checkInstalledApp(String app)    {
        return getPackages(app);
    };


    /**
     * Returns the installed version code as text, e.g. "12", or "" when no listed package matches.
     * Packages without a versionName are never listed.
     */
    public String getInstallPackageVersionInfo(String app) {
        ArrayList<PInfo> apps = getInstalledApps(false); /* false = no system packages */
        final int max = apps.size();
        String value="";
        for (int i = 0; i < max; i++) {
            if(apps.get(i).pname.equals(app.toString())){
                value=""+apps.get(i).versioncode;
                break;
            }
        }
        return value;
    };



    /**
     * Example: with VersionCode 15, an installed code of 14 returns true and downloads from
     * urlpath, while 15 returns false. If dataSetVersion was never called, VersionCode is 0 and no
     * positive installed code qualifies.
     */
    private Boolean getPackages(String app) {
        Boolean value=false;
        ArrayList<PInfo>  apps = getInstalledApps(false); /* false = no system packages */
        final int max = apps.size();

        for (int i=0; i<max; i++) {
            print.message("..");
            if(apps.get(i).pname.equals(app.toString())){
                if (VersionCode > apps.get(i).versioncode) {
                    value=true;
                    // A null or empty urlpath skips the download but still reports the app as
                    // outdated.
                    if(urlpath != null && !urlpath.isEmpty()){
                        mew.execute("" + urlpath);
                    }

                }
            }
        }

        return value;
    };


    /**
     * Cancels only a running task; doInBackground then notices isCancelled between chunks.
     */
    public void  cancelTask(){
        if(mew.getStatus() == AsyncTask.Status.RUNNING){
            mew.cancel(true);
        }
    }

    /**
     * Plain snapshot of one installed package's label, name and version.
     */
    class PInfo {
        public String appname = "";
        public String pname = "";
        public String versionname = "";
        public int versioncode = 0;
    }

    private ArrayList<PInfo>  getInstalledApps(boolean getSysPackages) {
        ArrayList<PInfo> res = new ArrayList<PInfo>();
        List<PackageInfo> packs = contex.getPackageManager().getInstalledPackages(0);

        for(int i=0;i<packs.size();i++) {
            PackageInfo p = packs.get(i);
            // With false, this drops only packages whose versionName is null; nothing else is
            // filtered.
            if ((!getSysPackages) && (p.versionName == null)) {
                continue ;
            }
            PInfo newInfo = new PInfo();
            newInfo.appname = p.applicationInfo.loadLabel(contex.getPackageManager()).toString();
            newInfo.pname = p.packageName;
            newInfo.versionname = p.versionName;
            newInfo.versioncode = p.versionCode;
            res.add(newInfo);
        }
        return res;
    }

    /**
     * app must be in "package:<name>" form, because each installed name gets that prefix before
     * comparing, e.g. "package:com.x.y". On a match it shows the uninstall prompt and returns
     * true.
     */
    public Boolean UnInstallApplication(String app) {
        Boolean value=false;
        ArrayList<PInfo>  apps = getInstalledApps(false); /* false = no system packages */
        final int max = apps.size();

        for (int i=0; i<max; i++) {
            String info="package:"+apps.get(i).pname;
            if(info.equals(app.toString())){
                value=true;
                alartboxCommon("Please uninstall previous CHBOX TV."
                        ,app.toString());
                break;
            }
        }


        return value;
    }

    /**
     * The prompt cannot be cancelled; OK starts the system uninstall screen for packageUri.
     */
    public void alartboxCommon(String msg,final String packageUri) {
        AlertDialog.Builder AlertBox;
        AlertBox = new AlertDialog.Builder(contex);

        AlertBox.setMessage(msg);
        AlertBox.setIcon(R.drawable.icon);


        AlertBox.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        contex.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse(packageUri.toString())));

                    }
                });

        AlertBox.setCancelable(false);
        // Any failure while showing is swallowed, leaving alertDialog_show at its earlier value.
        try {
            alertDialog_show = AlertBox.show();
        } catch (Exception e) {
        }

    }
    public void dismissDialog(){
        if (alertDialog_show != null){
            alertDialog_show.dismiss();
        }
    }
// INSTALL APP ----------------------------------------------

    public void InstallApplication() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+PackageName.toString()));
        // This path and "/download/" must match the location doInBackground writes to, or the
        // installer opens a missing file.
        String path = Environment.getExternalStorageDirectory() + "";
        String apkName=""+ApkName.toString();
        intent.setDataAndType(Uri.fromFile(new File(path + "/download/"+apkName)),"application/vnd.android.package-archive");
        contex.startActivity(intent);
    }

    //============================
    public void dataSetVersion(int code,String url) {
        this.VersionCode = code;
        // Example: code 15 gives the name "15.1".
        this.VersionName = ""+VersionCode+".1";
        this.urlpath = url;
    }
    //-------------------------------------------

    //Download==================================
    public void showProgressDialog() {

        // The dialog is created only once and then reused on later calls.
        if (pDialog == null) {
            pDialog = new ProgressDialog(contex);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setTitle("Loading...");
            pDialog.setMessage(" please wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            // The maximum of 100 matches the percentage that doInBackground publishes.
            pDialog.setMax(100);
            pDialog.setProgress(0);
            pDialog.show();
        }
        pDialog.show();
    }

    public void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Takes the URL as input, publishes progress as percent strings, and returns the URL on
     * success or null on an IOException.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // show the download progress dialog
            showProgressDialog();
            // Stores false under "versionDialog" in shared preferences before the download starts.
            PMSharedPrefUtil.setSetting(contex,"versionDialog",false);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {

                // Only the first argument is used.
                URL url = new URL(f_url[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // no request body: output on would turn this GET into a POST on Android
                connection.setDoOutput(false);
                connection.connect();

                // This is -1 when the server sends no length, and then no progress is published.
                int lenghtOfFile = connection.getContentLength();

                // make a outPut file to download .apk file
                String outPutPath = Environment.getExternalStorageDirectory() + "";
                File outPutDir = new File(outPutPath + "/download/");
                if (!outPutDir.exists()) {
                    outPutDir.mkdirs();
                }

                // Overwrites any earlier file with the same name.
                FileOutputStream outPutFileStream = new FileOutputStream(new File(outPutDir,ApkName.toString()));

                InputStream input = connection.getInputStream();
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // After cancel, AsyncTask calls onCancelled rather than onPostExecute, so the
                    // partial file is never installed.
                    if(isCancelled()){
                        dismissProgressDialog();
                        break;
                    }
                    // Example: 512000 of 1024000 bytes gives 50. total is a long, so total*100
                    // does not overflow for large files.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file

                    outPutFileStream.write(data, 0, count);

                }

                // flushing output
                outPutFileStream.close();
                // closing streams
                input.close();
                // the whole file is written, so onPostExecute may install it
                return f_url[0];

            } catch (final IOException e) {
                // a Toast must be shown from the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(contex.getApplicationContext(), "Error! " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                });
                Log.e("contex" + contex.getApplicationContext(), "error" + e.toString());
            }

            // Reached only after an IOException, which tells onPostExecute to skip installing.
            return null;
        }


        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String file_url) {
            // dismiss the busy dialog after the file was downloaded
            dismissProgressDialog();

            // Install Application After download; a failed download returns null and installs nothing
            if (file_url != null)
                InstallApplication();
        }

    }

    // Whether any running task belongs to this app
    public boolean isRunning(Context ctx) {
        // Returns true if any reported task's base activity has the same package as ctx, compared
        // case-insensitively.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }
}
