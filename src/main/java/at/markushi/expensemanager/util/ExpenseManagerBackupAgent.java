/*
 * Saves and restores a small app state record through the Android key/value backup service. Backup
 * writes one entity whose payload is a version int followed by four UTF strings: client id,
 * promotion features, promotion code and promotion token. Restore reads them back in the same
 * order and turns empty strings into null. It then puts the client id into the Store and the
 * promotion values into the default shared preferences. The Store instance is created first in
 * both callbacks, because the agent can run without the app's usual startup.
 */
package at.markushi.expensemanager.util;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import at.markushi.expensemanager.store.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ExpenseManagerBackupAgent extends BackupAgent {

	/**
	 * Key of the single entity; restore skips entities under any other key.
	 */
	private static final String KEY_APP_STATE = "appState";

	/**
	 * @see android.app.backup.BackupAgent#onBackup(android.os.ParcelFileDescriptor, android.app.backup.BackupDataOutput, android.os.ParcelFileDescriptor)
	 */
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
		// Create store instance
		Store.getInstance(this);

		byte[] state = getCurrentState();
		// The header needs the exact payload size, so the whole state is built in memory before
		// anything is written.
		data.writeEntityHeader(KEY_APP_STATE, state.length);
		data.writeEntityData(state, state.length);

	}

	/**
	 * @see android.app.backup.BackupAgent#onRestore(android.app.backup.BackupDataInput, int, android.os.ParcelFileDescriptor)
	 */
	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
		// Create store instance
		Store.getInstance(this);

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		while (data.readNextHeader()) {
			String key = data.getKey();
			// The null check comes first because getKey may return null, which is then treated as
			// an unknown entity and skipped.
			if (key != null && key.equals(KEY_APP_STATE)) {
				// We should be able to restore this

				int dataSize = data.getDataSize();
				byte[] dataBuf = new byte[dataSize];
				data.readEntityData(dataBuf, 0, dataSize);
				ByteArrayInputStream baStream = new ByteArrayInputStream(dataBuf);
				DataInputStream in = new DataInputStream(baStream);

				// The version is read only to keep the stream aligned; its value is not checked.
				in.readInt(); // backup version

				// The read order must match the write order in getCurrentState. Missing
				// preferences were written as empty strings and come back here as null.
				String clientId = nullWhenEmpty(in.readUTF());
				String promotionFeatures = nullWhenEmpty(in.readUTF());
				String promotionCode = nullWhenEmpty(in.readUTF());
				String promotionToken = nullWhenEmpty(in.readUTF());

				if (clientId != null) {
					Store.getInstance().setSetting("clientId", clientId);
				}

				// The promotion is restored only when both code and token are present. Features
				// may be null, and putString with null removes that key.
				if (promotionCode != null && promotionToken != null) {
					// Restore promotion
					sharedPreferences.edit().putString("promotion.token", promotionToken)
							.putString("promotion.features", promotionFeatures).putString("promotion.code", promotionCode)
							.commit();

					// Marks the Store's upgraded setting as PROMO whenever a promotion was
					// restored.
					Store.getInstance(this).setSetting("upgraded", "PROMO");
				}

			} else {
				// Don't know this data, skip entity
				data.skipEntityData();
			}
		}
	}

	/**
	 * Returns null for null or empty input, otherwise the input unchanged.
	 */
	public String nullWhenEmpty(String input) {
		if (input == null)
			return null;
		if (input.isEmpty())
			return null;

		return input;
	}

	/**
	 * Writes the application's current state to a byte array.
	 * 
	 * @return ByteArray containing the application's current state.
	 * @throws IOException
	 */
	public byte[] getCurrentState() throws java.io.IOException {
		// Will contain data that is to be backed-up
		ByteArrayOutputStream bufStream = new ByteArrayOutputStream();
		DataOutputStream outWriter = new DataOutputStream(bufStream);

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Write structured data
		outWriter.writeInt(0); // backup version
		// Unset promotion preferences default to empty strings, because writeUTF cannot take null.
		outWriter.writeUTF(Util.getClientId());
		outWriter.writeUTF(sharedPreferences.getString("promotion.features", ""));
		outWriter.writeUTF(sharedPreferences.getString("promotion.code", ""));
		outWriter.writeUTF(sharedPreferences.getString("promotion.token", ""));
		// Closing flushes the DataOutputStream, so toByteArray sees every written byte.
		outWriter.close();

		// Convert to byte array
		byte[] buffer = bufStream.toByteArray();

		return buffer;
	}
}
