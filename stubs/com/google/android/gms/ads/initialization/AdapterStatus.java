package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' AdapterStatus, written for this project: one mediation adapter's state. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
