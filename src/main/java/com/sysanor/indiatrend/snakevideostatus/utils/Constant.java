/*
 * Holds the app's shared video state and helpers in static lists, plus one lazily created
 * instance. getvideo and getfunnyvideo return their static list at once and fill it later from
 * network callbacks. They then report through the single static MyCallback, which each call
 * overwrites and which is cleared after one use. getlikevideo loads the liked list from default
 * shared preferences, and addlikevideo toggles entries and saves the list back, so getlikevideo
 * should run before addlikevideo or islike rely on it. Fetches are skipped while isvpn finds a
 * tunnel-like interface, and showprogress and hideprogress share the instance's alertDialog.
 */
package com.sysanor.indiatrend.snakevideostatus.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sysanor.indiatrend.snakevideostatus.API.APIInterface;
import com.sysanor.indiatrend.snakevideostatus.API.ApiClient;
import com.sysanor.indiatrend.snakevideostatus.Model.videoinfo;
import com.sysanor.indiatrend.snakevideostatus.R;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constant {

    /**
     * Created on the first getInstance call; getvideo and getfunnyvideo use it only to call isvpn.
     */
    private static Constant mInstance = null;
    /**
     * Set by showprogress and read by hideprogress; a second showprogress replaces the reference,
     * so hideprogress then reaches only the newest dialog.
     */
    public AlertDialog alertDialog;

    /**
     * Filled by getvideo's response handlers; this class appends to it and never clears it, so
     * each response's items follow the earlier ones.
     */
    public static ArrayList<videoinfo> videolist = new ArrayList<>();
    /**
     * Filled by getfunnyvideo's handler in the same append-only way as videolist.
     */
    public static ArrayList<videoinfo> funnylist = new ArrayList<>();
    /**
     * Starts empty and is replaced by getlikevideo with the stored list; addlikevideo saves the
     * whole list, so a toggle before getlikevideo overwrites the stored likes with just that one
     * video.
     */
    public static ArrayList<videoinfo> Likevideolist = new ArrayList<>();
    public TextView text;
    public static String mypath = "";
    public static String funny = "";
    /**
     * Holds one pending listener: each getvideo or getfunnyvideo call overwrites it, and whichever
     * request finishes next invokes the current value once and then sets it to null.
     */
    public static MyCallback myCallback;
    /**
     * Picks getvideo's path: true posts a JSON body to the address from SingApp with the async
     * HTTP client, false uses the Retrofit API with the Mx and MxSec strings.
     */
    public static boolean ishot = false;
    /**
     * Gates getvideo. A request clears it, and its response or failure sets it back to true. Until
     * then, later getvideo calls send nothing.
     */
    public static boolean isincreament = true;
    public static int count = 0;

    public Constant() {

    }

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }

    public static native String SingApp();

    static {
        // The static block comes before the myhost initializer in source order, and static
        // initializers run in that order, so the native library is loaded before Mx is first
        // called.
        System.loadLibrary("native-lib");
    }

    public static String myhost = Mx();

    public static native String Mx();

    public static native String MxSec();

    public static native String Funny();

    /**
     * Requests storage read, storage write and camera together, but only while write storage is
     * not granted; once it is granted nothing is requested, even if camera is still missing.
     */
    public static void requestPermission(Activity context) {

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            Dexter.withActivity(context).withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    report.areAllPermissionsGranted();

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Goes straight on to the system prompt instead of showing a rationale first.
                    token.continuePermissionRequest();
                }
            }).onSameThread().check();
        }
    }

    /**
     * Returns videolist immediately, before any response, so new items appear only once the
     * callback runs. Nothing is sent while a request is pending or a VPN-like interface is up; the
     * callback is still stored then, and a pending request's handler will call it when it
     * finishes.
     */
    public static ArrayList<videoinfo> getvideo(MyCallback callback, final Activity context) {
        myCallback = callback;
        if (isincreament) {
            if (!getInstance().isvpn()) {
                isincreament = false;
                // One-element array, so the anonymous handlers can change the flag they later pass
                // to the callback.
                final boolean[] load = {true};
                final SharedPreferences prefs = context.getSharedPreferences("UserId", Context.MODE_PRIVATE);
                APIInterface api = ApiClient.getClient().create(APIInterface.class);
                if (ishot) {
                    System.gc();
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.setResponseTimeout(50000);
                    // These defaults are used when the "UserId" preferences lack the keys.
                    String userId = prefs.getString("Id", "78449656001");
                    String passcode = prefs.getString("secret", "YOUR_PASSCODE");
                    String deviceId = prefs.getString("deviceId", "9754074ssdsdddsdsd");
                    StringEntity entity = null;
                    try {
                        // Preference values are spliced into the JSON text, so a quote in any of
                        // them makes parsing throw; entity then stays null and the post below
                        // still goes out.
                        JSONObject jsonParams = new JSONObject("{\n" +
                                "  \"appVersion\": 52,\n" +
                                "  \"bn\": \"broker1\",\n" +
                                "  \"client\": \"android\",\n" +
                                "  \"deviceId\": \"" + deviceId + "\",\n" +
                                "  \"message\": {\n" +
                                "    \"adData\": {\n" +
                                "      \"adsShown\": 0,\n" +
                                "      \"firstFeed\": false\n" +
                                "    },\n" +
                                "    \"lang\": Hindi,\n" +
                                "    \"playEvents\": [],\n" +
                                "    \"r\": \"VideoFeed_Prefetch\"\n" +
                                "  },\n" +
                                "  \"passCode\": \"" + passcode + "\",\n" +
                                "  \"resTopic\": \"response/user_YOUR_USER_ID_YOUR_PASSCODE\",\n" +
                                "  \"userId\": \"" + userId + "\"\n" +
                                "}");
                        entity = new StringEntity(jsonParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The handlers run after this call returns, so isincreament stays false until
                    // one of them finishes.
                    client.post(context, SingApp(), entity, "application/json", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
                            Log.e("response", "no");
                            isincreament = true;
                            load[0] = false;
                            if (myCallback != null) {
                                myCallback.callbackCall(load[0]);
                                myCallback = null;
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res) {
                            // Set first, so an empty body or one with an unexpected shape still
                            // lets the next getvideo call go out.
                            isincreament = true;
                            // A null or empty body adds no items, and the callback gets false.
                            if (res != null && !res.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(res);
                                    JSONObject payload = obj.getJSONObject("payload");
                                    JSONArray mainlist = payload.getJSONArray("d");
                                    // Each item needs keys b, v and n; a missing key throws out of
                                    // the loop, items already added stay in videolist, and false
                                    // is still reported.
                                    for (int l = 0; l < mainlist.length(); l++) {
                                        JSONObject obj1 = mainlist.getJSONObject(l);
                                        videoinfo video = new videoinfo();
                                        // The b value is used for both thumbnail fields.
                                        video.setThumbnail_original(obj1.getString("b"));
                                        video.setVideourl(obj1.getString("v"));
                                        video.setThumbnail(obj1.getString("b"));
                                        video.setUser(obj1.getString("n"));
                                        videolist.add(video);
                                    }
                                    load[0] = false;
                                } catch (Exception e) {
                                    load[0] = false;
                                    e.printStackTrace();
                                }
                            } else {
                                load[0] = false;
                            }
                            if (myCallback != null) {
                                myCallback.callbackCall(load[0]);
                                myCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] res, Throwable t) {
                            // In the async HTTP library, super turns the bytes into a String and
                            // calls the String onFailure above, which resets isincreament and
                            // invokes and clears the callback, so the null check below finds
                            // nothing left to call.
                            super.onFailure(statusCode, headers, res, t);
                            load[0] = false;
                            if (myCallback != null) {
                                myCallback.callbackCall(load[0]);
                                myCallback = null;
                            }
                        }
                    });
                } else {
                    // The default id is used when the "UserId" preferences have no mxuserid.
                    final String mxuserid = prefs.getString("mxuserid", "c0301d8c-c8e3-4b2b-85bc-4abafe66995493882414");
                    // The endpoint is the two native strings joined, sent with the fixed "10003"
                    // and the mxuserid.
                    Call request = api.getvideoapp(Mx() + MxSec(), "10003", mxuserid);
                    request.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Reset first, so any outcome, including a body that does not parse,
                            // lets the next getvideo call send.
                            isincreament = true;
                            if (response.isSuccessful()) {
                                try {
                                    // The body is serialized back to JSON text with Gson so
                                    // org.json can read its feeds array.
                                    String jsonInString = new Gson().toJson(response.body());
                                    try {
                                        JSONObject obj = new JSONObject(jsonInString);
                                        JSONArray mainlist = obj.getJSONArray("feeds");
                                        for (int l = 0; l < mainlist.length(); l++) {
                                            JSONObject obj1 = mainlist.getJSONObject(l);
                                            videoinfo video = new videoinfo();
                                            video.setThumbnail_original(obj1.getString("thumbnail"));
                                            video.setVideourl(obj1.getString("content_url"));
                                            video.setThumbnail(obj1.getString("owner_avatar"));
                                            video.setUser(obj1.getString("owner_name"));
                                            videolist.add(video);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // A JSONException only ends the loop early, keeps the items
                                    // added so far and still reports false; only a failed status
                                    // or another exception reports true.
                                    load[0] = false;
                                } catch (Exception e) {
                                    load[0] = true;
                                }
                            } else {
                                load[0] = true;
                            }
                            if (myCallback != null) {
                                myCallback.callbackCall(load[0]);
                                myCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            isincreament = true;
                            if (myCallback != null) {
                                // Nothing has changed load here, so the callback gets its initial
                                // true.
                                myCallback.callbackCall(load[0]);
                                myCallback = null;
                            }
                        }
                    });
                }
            }
        }
        return videolist;
    }

    /**
     * Unlike getvideo, this has no isincreament gate, so every call sends a request and each
     * response appends to funnylist, even when calls overlap.
     */
    public static ArrayList<videoinfo> getfunnyvideo(MyCallback callback) {
        myCallback = callback;
        if (!getInstance().isvpn()) {
            final boolean[] load = {true};
            APIInterface api = ApiClient.getClient().create(APIInterface.class);
            Call request = api.getvideo(Funny());
            request.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            String jsonInString = new Gson().toJson(response.body());
                            try {
                                JSONObject obj = new JSONObject(jsonInString);
                                JSONArray mainlist = obj.getJSONArray("data");
                                for (int l = 0; l < mainlist.length(); l++) {
                                    JSONObject obj1 = mainlist.getJSONObject(l);
                                    videoinfo video = new videoinfo();
                                    // The url is used as both the original thumbnail and the video
                                    // address; thumbnail and user are set empty.
                                    video.setThumbnail_original(obj1.getString("url"));
                                    video.setVideourl(obj1.getString("url"));
                                    video.setThumbnail("");
                                    video.setUser("");
                                    funnylist.add(video);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            load[0] = false;
                        } catch (Exception e) {
                            load[0] = true;
                        }

                    } else {

                        load[0] = true;
                    }
                    if (myCallback != null) {
                        myCallback.callbackCall(load[0]);
                        myCallback = null;
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (myCallback != null) {
                        // load is still its initial true here, so a failed request reports true.
                        myCallback.callbackCall(load[0]);
                        myCallback = null;
                    }
                }
            });
        }
        return funnylist;
    }

    /**
     * Clearing first leaves the list empty when nothing is stored; a stored list replaces the
     * field's object, so references held to the old list stop seeing changes.
     */
    public static void getlikevideo(Activity context) {
        Likevideolist.clear();
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = appSharedPrefs.getString("MyObject", "");
        // The TypeToken subclass keeps the generic element type, so Gson builds videoinfo items
        // rather than maps.
        Type type = new TypeToken<ArrayList<videoinfo>>() {
        }.getType();
        if (!json.equals("")) {
            Likevideolist = gson.fromJson(json, type);
        }
    }

    /**
     * Reports a VPN when an up interface's name contains tun, ppp or pptp. iface keeps the last up
     * interface's name, so a down interface in the loop re-checks the previous name; for example,
     * tun0 up and then a down interface returns true at tun0. A SocketException gives false, so
     * fetches go ahead.
     */
    public boolean isvpn() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String iface = "";
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    iface = intf.getName();
                }

                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    // vpn available
                    return true;
                }

            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public void showprogress(Activity context) {

        // Builds a dialog from the progressdialog layout; text points to its download TextView so
        // callers can update it while the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.progressdialog, null);
        text =dialogLayout.findViewById(R.id.download);
        builder.setView(dialogLayout);
        alertDialog = builder.create();
        // Neither an outside touch nor the back key closes it, so hideprogress is the only path in
        // this class that dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // Transparent window background, so only the inflated layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    public void hideprogress() {
        try {
            // Does nothing when no dialog was created or it is already dismissed; an exception
            // from dismiss is logged, not thrown.
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles a like by video url: a matching liked entry is removed and false returned; otherwise
     * the video is appended and true returned. The whole list is saved as JSON under MyObject with
     * commit, which writes synchronously. Example: [A,B] toggling A gives [B] and false; toggling
     * C gives [B,C] and true.
     */
    public boolean addlikevideo(videoinfo video, Activity context) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        if (Likevideolist.size() > 0) {
            for (int i = 0; i < Likevideolist.size(); i++) {
                if (Likevideolist.get(i).getVideourl().equals(video.videourl)) {
                    // Returning right after the removal means the index shift it causes never
                    // reaches the loop.
                    Likevideolist.remove(i);
                    String json = gson.toJson(Likevideolist);
                    prefsEditor.putString("MyObject", json);
                    prefsEditor.commit();
                    return false;
                }
            }
            Likevideolist.add(video);
            String json = gson.toJson(Likevideolist);
            prefsEditor.putString("MyObject", json);
            prefsEditor.commit();
        } else {
            // With an empty list there is nothing to match, so the video is simply added and
            // saved.
            Likevideolist.add(video);
            String json = gson.toJson(Likevideolist);
            prefsEditor.putString("MyObject", json);
            prefsEditor.commit();
        }
        return true;
    }

    /**
     * Matches by video url only. The context argument is not used.
     */
    public boolean islike(videoinfo video, Activity context) {

        if (Likevideolist.size() > 0) {
            for (int i = 0; i < Likevideolist.size(); i++) {
                if (Likevideolist.get(i).getVideourl().equals(video.videourl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * load is false after a handled response. The Retrofit paths give true on a non-success
     * status, a conversion exception or a failed request, while the posted path in getvideo gives
     * false in every case.
     */
    public interface MyCallback {
        void callbackCall(boolean load);
    }
}
