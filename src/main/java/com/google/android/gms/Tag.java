package com.google.android.gms;

public interface Tag {
}
