package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for Google Mobile Ads' InitializationStatus, written for this project: the adapters' states by class name. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
