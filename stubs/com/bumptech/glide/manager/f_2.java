package com.bumptech.glide.manager;

// Stand-in for the Kotlin stdlib facade base class that R8 moved into this package.
public class f_2 {
}
