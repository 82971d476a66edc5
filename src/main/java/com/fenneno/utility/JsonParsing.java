/*
 * Keeps ad and update settings in static strings for the whole process. jsonparser loads the ads
 * JSON that Saveboolean saved and copies its F, U and E keys into FullAddType, UpdateApp and
 * ErrorAdType. parser_json_From_assect instead reads the first entry of the "Ads" array from a
 * bundled asset file. NativeAddType and ErrorNativeAdType change only through their setters.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.content.Context;

import com.telterio.loginscreen.Saveboolean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {

    public static String getErrorNativeAdType() {
        return ErrorNativeAdType;
    }
    public static void setErrorNativeAdType(String errorAdType) {
        ErrorNativeAdType = errorAdType;
    }

    public static String getErrorAdType() {
        return ErrorAdType;
    }
    public static void setErrorAdType(String errorAdType) {
        ErrorAdType = errorAdType;
    }


    /**
     * Empty until set, so callers see "" before any parse succeeds.
     */
    public static String ErrorNativeAdType="";
    public static String ErrorAdType="";
    public static String NativeAddType="";
    public static String FullAddType="";
    public static String UpdateApp="";

    public static String getNativeAddType() {
        return NativeAddType;
    }
    public static String getFullAddType() {
        return FullAddType;
    }
    public static String getUpdateApp() {
        return UpdateApp;
    }


    public static void setNativeAddType(String nativeAddType) {
        NativeAddType = nativeAddType;
    }
    public static void setFullAddType(String fullAddType) {
        FullAddType = fullAddType;
    }
    public static void setUpdateApp(String UpdateApp) {
        JsonParsing.UpdateApp = UpdateApp;
    }

    public static void jsonparser(Activity activity)  {
        JSONObject json= null;
        try {
            String data=Saveboolean.get_AdsJson(activity);
            if(data!=null) {
                json=new JSONObject(data);
            }
            // nothing saved yet
            if(json==null) {
                return;
            }

            // getString throws when a key is missing, and the catch skips the rest. Without "U",
            // FullAddType is updated but UpdateApp and ErrorAdType keep their old values, and
            // malformed saved text changes nothing.
            final String F=json.getString("F");
            setFullAddType(F);
            final String U=json.getString("U");
            setUpdateApp(U);
            final String E=json.getString("E");
            setErrorAdType(E);

        } catch (JSONException e) {

        }

    }


    public static JSONObject parser_json_From_assect(Context context) {
        StringBuffer stringBuffer = new StringBuffer();

        BufferedReader bufferedReader=null;
        try {
             bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("add.txt")));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Lines are appended without their line breaks, which JSON does not need between
            // tokens.
            String mLine = bufferedReader.readLine();
            while (mLine != null) {
                stringBuffer.append(mLine);
                mLine = bufferedReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String json = stringBuffer.toString();
        JSONObject json_obj = null;
        try {
            // If the text is not an object, null is returned. If it is an object but lacks an
            // "Ads" array, or that array is empty, the whole top-level object is returned instead
            // of an entry.
            json_obj = new JSONObject(json);
            JSONArray jsonArray= json_obj.getJSONArray("Ads");
            json_obj=jsonArray.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json_obj;
    }

}
