package com.google.android.material.circularreveal;

// Stand-in for Material's CircularRevealWidget (R8 name).
public interface c_2 {
    void a();

    void c();
}
