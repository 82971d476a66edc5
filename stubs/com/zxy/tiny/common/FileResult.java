package com.zxy.tiny.common;

/** Stand-in for the Tiny library's FileResult, written for this project: the outcome of one compression. */
public class FileResult {
    public boolean success;
    public String outfile;
    public Throwable throwable;
}
