// Stand-in for the mobile ads SDK's ad view render state (play-services-ads is not served); a type only.
package unnamed;

public final class RenderState {
}
