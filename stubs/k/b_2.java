// Stand-in for the ad SDK's initialisation status, not the real SDK.
package k;

public class b_2 {
}
