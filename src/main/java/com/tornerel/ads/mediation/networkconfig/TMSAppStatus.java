package com.tornerel.ads.mediation.networkconfig;

/**
 * Where the app of a TMS app ad stands for the user.
 */
public enum TMSAppStatus {
    IDLE, DOWNLOADING, DOWNLOADED, INSTALLED, ACTIVED
}
