/*
 * Holds three providers in final fields; the constructor takes first, second, third and assigns
 * each to its same-named field.
 */
package unnamed;

public final class TrioHolder {
   public final DependencyProvider first;
   public final DependencyProvider third;
   public final DependencyProvider second;

   public TrioHolder(DependencyProvider first, DependencyProvider second, DependencyProvider third) {
      this.first = first;
      this.third = third;
      this.second = second;
   }
}
