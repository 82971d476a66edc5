package com.zxy.tiny.callback;

/** Stand-in for the Tiny library's FileCallback, written for this project: told the outcome on the main thread. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
