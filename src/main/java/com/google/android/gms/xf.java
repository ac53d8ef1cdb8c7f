package com.google.android.gms;

public final class xf {
}
