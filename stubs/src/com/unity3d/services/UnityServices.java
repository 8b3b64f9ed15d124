// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves: its service errors.
package com.unity3d.services;

public class UnityServices {
    public enum UnityServicesError {
        INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL
    }
}
