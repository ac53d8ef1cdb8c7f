package com.google.android.gms;

import android.content.Context;

import java.util.List;

/**
 * Declares a Context-based factory method and a method returning a List.
 */
public interface Wb
{
    Object Aux(Context context);
    
    List aux();
}
