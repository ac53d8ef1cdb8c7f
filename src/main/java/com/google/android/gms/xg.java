package com.google.android.gms;

public interface xg extends y6 {
}
