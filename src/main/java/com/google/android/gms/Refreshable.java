package com.google.android.gms;

public interface Refreshable {
	void onEvent();
}
