/*
 * Eight callbacks that take no arguments and return nothing; an implementer receives each one as a
 * separate method.
 */
package unnamed;

/**
 * The events of an ad load, in the ad SDK's own names.
 */
public interface AdEventListener {
	void a();

	void b();

	void c();

	void d();

	void e();

	void f();

	void g();

	void h();
}
