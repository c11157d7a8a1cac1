// Stand-in for the tab layout library's tab entity: a() the title, b() the selected icon, c() the
// normal icon.
package com.flyco.tablayout.a;

public interface a {
    String a();

    int b();

    int c();
}
