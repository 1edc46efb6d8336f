// Stand-in for the mobile ads SDK's mediation adapter callback (play-services-ads is not served); a type only.
package unnamed;

public interface AdapterCallback {
}
