// Stand-in for the ad SDK's load error, not the real SDK.
package e;

public class h_2 extends a_2 {
    public h_2(int code, String domain, String message) {
        super(code, domain, message);
    }
}
