package app.core;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   public final String toString() {
      return "kotlin.Unit";
   }

   public Unit() {
   }
}
