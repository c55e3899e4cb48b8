package a.a;

/** Stand-in for the tween engine's callback: a(tween) runs when the tween ends. */
public interface h {
	void a(a_2 tween);
}
