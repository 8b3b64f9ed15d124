package com.tornerel.ads.mediation.networkconfig;

/**
 * What an exit dialog of the TMS video can do: act on the ad's app, or leave the video.
 */
public interface TMSAppAction {
    void downloadOrActive();

    void exit();
}
