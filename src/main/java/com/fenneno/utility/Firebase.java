/*
 * Refreshes ad settings from the "Ads" node of the Firebase Realtime Database at most once per
 * six-hour window. reddatafrom_firebase decides whether to fetch, based on the stored time of the
 * last successful read. onChildAdded turns the snapshot into JSON and stores its first element
 * through Saveboolean for later reads.
 */
package com.fenneno.utility;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.telterio.loginscreen.Saveboolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Firebase {

    Activity activity;
    /**
     * 1000 ms × 6 × 3600 = 21,600,000 ms, which is six hours.
     */
    int firebaceCallTime=1000*6*3600;
    public Firebase(Activity content) {
        this.activity=content;
    }

    public void reddatafrom_firebase(){

        long lastServerCall= Saveboolean.getLastServerCall(activity);
        // A stored time of 0 means no read has completed yet, so this first fetch skips the
        // network check.
        if(lastServerCall==0){
            FirebaseApp.initializeApp(activity);

            FirebaseDatabase.getInstance().getReference().child("Ads").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                        onChildAdded(dataSnapshot);
                        // Stamped only on success, so a cancelled read stores nothing and the next
                        // call tries again. It is still stamped when onChildAdded ends up saving
                        // nothing.
                        Saveboolean.saveLastServerCall(activity,System.currentTimeMillis());
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }else if (System.currentTimeMillis()-lastServerCall>firebaceCallTime){
            if(RateShare.isNetworkAvaliable(activity,false)){
                FirebaseApp.initializeApp(activity);

                FirebaseDatabase.getInstance().getReference().child("Ads").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        onChildAdded(dataSnapshot);
                        Saveboolean.saveLastServerCall(activity,System.currentTimeMillis());
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        }
    }



    public void onChildAdded(DataSnapshot dataSnapshot) {

        // Gson renders the snapshot value as JSON text, and only a list-shaped node parses as an
        // array here.
        String gsondata=new Gson().toJson(dataSnapshot.getValue());
        JSONArray jsonArray =null;
        try {
            jsonArray = new JSONArray(gsondata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If the parse failed, jsonArray is null and the NullPointerException is swallowed
            // along with JSONException, leaving the saved ads JSON unchanged.
            JSONObject json=jsonArray.getJSONObject(0);
            Saveboolean.Save_AdsJson(activity,json);
        } catch (JSONException | NullPointerException e) {

        }
    }
}
