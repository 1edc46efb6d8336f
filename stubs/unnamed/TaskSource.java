// Stand-in for a mobile ads SDK stage listener binding (play-services-ads is not served); a type only.
package unnamed;

public interface TaskSource extends TaskListener {
}
