package a.a;

/** Stand-in for the tween engine's tween as its callbacks see it. */
public interface a_2 {
}
