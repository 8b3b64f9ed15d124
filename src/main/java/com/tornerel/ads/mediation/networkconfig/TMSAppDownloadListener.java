package com.tornerel.ads.mediation.networkconfig;

import unnamed.StyleAdEntity;

/**
 * Callback base for app download events; every method has an empty body, so subclasses override
 * only the events they need.
 */
public class TMSAppDownloadListener {
    public void onDownloadStart(StyleAdEntity ad) {
        /* empty body */
    }

    public void onDownloadSuccess(StyleAdEntity ad, String pkgName) {
        /* empty body */
    }

    public void onDownloadFailed(StyleAdEntity ad) {
        /* empty body */
    }

    public void onAppInstalled(StyleAdEntity ad) {
        /* empty body */
    }

    public void onAppOpened(StyleAdEntity ad) {
        /* empty body */
    }
}
