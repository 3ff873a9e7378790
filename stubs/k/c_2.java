// Stand-in for the ad SDK's initialisation listener, not the real SDK.
package k;

public interface c_2 {
    void a(b_2 initializationStatus);
}
