// Stand-in for the ironSource mediation SDK (not served): the interstitial listener. a() ready,
// a(c_2) load failed, b(c_2) show failed, d() opened, e() shown, c() clicked, b() closed.
package c.e.d.s1;

import c.e.d.p1.c_2;

public interface o {
    void a();

    void a(c_2 error);

    void b(c_2 error);

    void e();

    void c();

    void d();

    void b();
}
