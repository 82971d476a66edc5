package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference, written for this project (no
 * server): the tree is the JSON file named by the system property firebase.database.file. A
 * single-value listener gets, on the main looper, the node at this path as plain Java values
 * (null when the path is absent), or onCancelled when the file is unset, missing or not JSON.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try (Scanner in = new Scanner(new File(System.getProperty("firebase.database.file")), "UTF-8")) {
                node = new JSONTokener(in.useDelimiter("\\A").next()).nextValue();
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError());
                return;
            }
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                if (node instanceof JSONObject) node = ((JSONObject) node).opt(key);
                else if (node instanceof JSONArray && key.matches("\\d+")) node = ((JSONArray) node).opt(Integer.parseInt(key));
                else node = null;
            }
            listener.onDataChange(new DataSnapshot(plain(node)));
        });
    }

    private static Object plain(Object node) {
        if (node instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) node).opt(key)));
            }
            return map;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) list.add(plain(((JSONArray) node).opt(i)));
            return list;
        }
        if (node instanceof Integer || node instanceof Long) return ((Number) node).longValue();
        if (node instanceof Number) return ((Number) node).doubleValue();
        return node == JSONObject.NULL ? null : node;
    }
}
