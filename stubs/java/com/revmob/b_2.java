package com.revmob;

/**
 * Stand-in for the RevMob SDK's listener (ad networks are not rebuilt). Each event does nothing
 * unless a subclass overrides it: a() ad received, a(String) ad not received, b() ad closed,
 * c() ad clicked, d() ad displayed, e() session started.
 */
public class b_2 {
    public void a() {
    }

    public void a(String error) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
