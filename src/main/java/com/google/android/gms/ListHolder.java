/*
 * Mutable holder for one ArrayList field, which stays null until it is assigned.
 */
package com.google.android.gms;

import java.util.ArrayList;

public final class ListHolder {

    public ArrayList items;

}
