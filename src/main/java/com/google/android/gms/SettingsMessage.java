/*
 * Message type whose shared default instance is built and registered with Config when the class
 * loads. dynamicMethod answers numbered requests.
 */
package com.google.android.gms;

public final class SettingsMessage extends Config {
	private static final SettingsMessage DEFAULT_INSTANCE;
	private int zzd;
	private int zzf;
	private MessageList zze = MessageLists.EMPTY;
	private String zzg = "";

	static {
		SettingsMessage settingsMessage = new SettingsMessage();
		DEFAULT_INSTANCE = settingsMessage;
		Config.registerDefaultInstance(SettingsMessage.class, settingsMessage);
	}

	@Override
	public final Object dynamicMethod(int i) {
		// The code is lowered by one before the switch, so 4 returns a new empty message, 5 a
		// builder and 6 the shared default; 2 and any unlisted code return null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
			case 3:
				return new SettingsMessage();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
