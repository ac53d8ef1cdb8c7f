/*
 * Writes the device and build fields of an Android client-info record into a FieldSink, each under
 * its own named key, in a fixed order. The single INSTANCE holds no state, and the keys are shared
 * constants built once. accept receives the record and the sink as plain Objects and casts both,
 * so any other type ends in ClassCastException.
 */
package com.google.android.gms;

import java.io.IOException;

public final class DeviceInfoEncoder implements FieldEncoder {
	public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
	public static final FieldKey SDK_VERSION = FieldKey.of("sdkVersion");
	public static final FieldKey MODEL = FieldKey.of("model");
	public static final FieldKey HARDWARE = FieldKey.of("hardware");
	public static final FieldKey DEVICE = FieldKey.of("device");
	public static final FieldKey PRODUCT = FieldKey.of("product");
	public static final FieldKey OS_BUILD = FieldKey.of("osBuild");
	public static final FieldKey MANUFACTURER = FieldKey.of("manufacturer");
	public static final FieldKey FINGERPRINT = FieldKey.of("fingerprint");
	public static final FieldKey LOCALE = FieldKey.of("locale");
	public static final FieldKey COUNTRY = FieldKey.of("country");
	/**
	 * accept writes the mccMnc value under this key.
	 */
	public static final FieldKey EMPTY_KEY = FieldKey.of("");
	public static final FieldKey APPLICATION_BUILD = FieldKey.of("applicationBuild");

	@Override
	public final void accept(Object value, Object context) throws IOException {
		ClientInfo clientInfo = (ClientInfo) value;
		FieldSink sink = (FieldSink) context;
		// The second cast limits accept to the Android form of ClientInfo.
		AndroidClientInfo androidClientInfo = (AndroidClientInfo) clientInfo;
		// Values are added in the order the keys are declared, with mccMnc placed between country
		// and applicationBuild.
		sink.add(SDK_VERSION, androidClientInfo.sdkVersion);
		sink.add(MODEL, androidClientInfo.model);
		sink.add(HARDWARE, androidClientInfo.hardware);
		sink.add(DEVICE, androidClientInfo.device);
		sink.add(PRODUCT, androidClientInfo.product);
		sink.add(OS_BUILD, androidClientInfo.osBuild);
		sink.add(MANUFACTURER, androidClientInfo.manufacturer);
		sink.add(FINGERPRINT, androidClientInfo.fingerprint);
		sink.add(LOCALE, androidClientInfo.locale);
		sink.add(COUNTRY, androidClientInfo.country);
		sink.add(EMPTY_KEY, androidClientInfo.mccMnc);
		sink.add(APPLICATION_BUILD, androidClientInfo.applicationBuild);
	}
}
