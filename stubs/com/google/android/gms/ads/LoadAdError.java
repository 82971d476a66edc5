package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError, written for this project: what a failed load hands back. */
public class LoadAdError {
}
