/*
 * Declares two methods: one returning a Bundle, one returning an int.
 */
package com.google.android.gms;

import android.os.Bundle;

public interface W9
{
    Bundle Aux();
    
    int aux();
}
