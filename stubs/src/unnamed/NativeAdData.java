// Stand-in for the Baidu ad SDK (a native ad as the app gets it, renamed into unnamed), which no
// registry serves.
package unnamed;

public interface NativeAdData {
}
