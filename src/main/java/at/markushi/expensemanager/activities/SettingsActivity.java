/*
 * Runs the settings screen built from the preferences XML. onResume attaches an intent, click
 * handler or dialog to each preference, and reads and writes values through the Store singleton's
 * named settings. Lock-pattern and file-pick results come back through onActivityResult, which
 * branches on the request code. Export runs in ExportAsyncTask, which shows a progress dialog,
 * writes a spreadsheet to the app's files dir, then offers to copy it to external storage or send
 * it to another app. The task is returned from onRetainNonConfigurationInstance and reattached in
 * onCreate, so a result that arrives while no activity is attached is shown on reattach.
 */
package at.markushi.expensemanager.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.base.SherlockPreferenceTrackingActivity;
import at.markushi.expensemanager.billing.PurchaseHelper;
import at.markushi.expensemanager.fragments.AboutDialogFragment;
import at.markushi.expensemanager.fragments.CurrencyDialogFragment;
import at.markushi.expensemanager.store.BackupContentProvider;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.Util;

import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SettingsActivity extends SherlockPreferenceTrackingActivity
		implements CurrencyDialogFragment.CurrencyChangedListener {
	/**
	 * Request codes passed to startActivityForResult; onActivityResult picks its branch by
	 * comparing against them.
	 */
	private static final int REQUEST_LOCK_ENABLE = 0;
	private static final int REQUEST_LOCK_DISABLE = 1;
	private static final int REQUEST_PICK_A_FILE = 2;

	/**
	 * Ids for the managed showDialog/onCreateDialog mechanism; each id maps to exactly one branch
	 * in onCreateDialog.
	 */
	private static final int DIALOG_EXPORT = 1;
	private static final int DIALOG_ABOUT = 2;
	private static final int DIALOG_CURRENCY = 3;
	private static final int DIALOG_GROUPING = 4;
	private static final int DIALOG_TIME = 5;
	private static final int DIALOG_EXPORT_OPTION = 6;

	/**
	 * Current export task, kept across configuration changes; null until the export preference is
	 * first clicked.
	 */
	private ExportAsyncTask exportTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		addPreferencesFromResource(R.xml.preferences);

		// After a rotation the previous task comes back here; attach lets it dismiss the progress
		// dialog and show its outcome if it finished while detached.
		Object o = getLastNonConfigurationInstance();
		if (o != null && o instanceof ExportAsyncTask) {
			this.exportTask = (ExportAsyncTask) o;
			this.exportTask.attach(this);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// Called with the application context before the argument-less getInstance() calls that
		// follow in this method.
		Store.getInstance(getApplicationContext());
		// Any stored value under "upgraded" counts as upgraded; its content is never inspected.
		boolean upgraded = Store.getInstance().getSetting("upgraded", null, String.class) != null;

		Intent rate = new Intent(Intent.ACTION_VIEW);
		rate.setData(Uri.parse(PurchaseHelper.getAppStoreLink(this)));
		findPreference(getString(R.string.settings_rate)).setIntent(rate);

		Intent categories = new Intent(this, CategoriesActivity.class);
		findPreference(getString(R.string.settings_user_categories)).setIntent(categories);

		Intent overheads = new Intent(this, RegularTransactionsActivity.class);
		// The same activity serves both lists; transactionType 0 selects overheads and 2 selects
		// regular incomes.
		overheads.putExtra("transactionType", 0);
		findPreference(getString(R.string.settings_user_overheads)).setIntent(overheads);

		Intent regularIncome = new Intent(this, RegularTransactionsActivity.class);
		regularIncome.putExtra("transactionType", 2);
		findPreference(getString(R.string.settings_user_regular_incomes)).setIntent(
				regularIncome);

		findPreference(getString(R.string.settings_about)).setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						showDialog(DIALOG_ABOUT);
						return true;
					}
				});

		findPreference(getString(R.string.settings_user_lock_enable))
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// With no stored lock, a new pattern is recorded directly; otherwise the
						// current pattern goes along as the "pattern" extra, and a RESULT_OK
						// stores whatever pattern is returned.
						String lock = Store.getInstance().getSetting("lock", null, String.class);
						if (lock == null) {
							setLock();
						} else {
							Intent i = new Intent(SettingsActivity.this,
									LockPatternActivity.class);
							i.putExtra("pattern", lock);
							startActivityForResult(i, REQUEST_LOCK_ENABLE);
						}
						return true;
					}
				});
		findPreference(getString(R.string.settings_user_lock_disable))
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// Disabling only starts when a lock exists; a RESULT_OK under
						// REQUEST_LOCK_DISABLE then clears the stored lock.
						String lock = Store.getInstance().getSetting("lock", null, String.class);
						if (lock != null) {
							Intent i = new Intent(SettingsActivity.this,
									LockPatternActivity.class);
							i.putExtra("pattern", lock);
							startActivityForResult(i, REQUEST_LOCK_DISABLE);
						}
						return true;
					}
				});

		findPreference(getString(R.string.settings_export))
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// The progress dialog is shown before the task starts, and the task's
						// showResultIfNeeded dismisses it. The Boolean argument is not read by
						// doInBackground.
						showDialog(DIALOG_EXPORT);
						exportTask = new ExportAsyncTask(SettingsActivity.this);
						exportTask.execute(false);
						return true;
					}
				});

		CheckBoxPreference incomeManagement = (CheckBoxPreference) findPreference(getString(R.string.settings_income_management));
		// Income management can only be toggled once upgraded; the lock icon is set only on API 11
		// and up, where Preference.setIcon exists.
		incomeManagement.setEnabled(upgraded);
		if (!upgraded && Build.VERSION.SDK_INT >= 11)
			incomeManagement.setIcon(R.drawable.ic_action_lock_closed);
		incomeManagement.setChecked(Store.getInstance(this)
				.getSetting("feature.income", false, Boolean.class).booleanValue());
		incomeManagement.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			// The checkbox toggles itself before this listener runs, so isChecked is already the
			// new value mirrored into "feature.income".
			public boolean onPreferenceClick(Preference preference) {
				CheckBoxPreference check = (CheckBoxPreference) preference;
				if (check.isChecked())
					Store.getInstance(SettingsActivity.this).setSetting("feature.income", true);
				else
					Store.getInstance(SettingsActivity.this).setSetting("feature.income", false);
				return true;
			}
		});

		findPreference(getString(R.string.settings_advanced_grouping))
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						showDialog(DIALOG_GROUPING);
						return true;
					}
				});

		Preference currency = findPreference(getString(R.string.settings_user_currency));
		currency.setSummary(SettingsUtil.instance(this).getCurrency());
		currency.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				showDialog(DIALOG_CURRENCY);
				return true;
			}
		});

		Preference backup = findPreference(getString(R.string.settings_backup));
		backup.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				EasyTracker.getTracker().sendEvent("Clicks", "Button", "Backup", 0l);
				// The database copy always lands in the internal file backup.expensemanager, and
				// the chooser only opens when the copy succeeded.
				File file = new File(getFilesDir(), "backup.expensemanager");
				boolean success = backup(file);
				if (file != null && success) {
					String clientId = Util.getClientId();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
					String date = dateFormat.format(new Date());
					// The shared name follows the pattern Backup_yyyy_MM_dd.expensemanager and
					// differs from the on-disk name; only the URI path carries it.
					String filename = "Backup_" + date + ".expensemanager";
					Intent backupIntent = new Intent(Intent.ACTION_SEND);
					backupIntent.putExtra(Intent.EXTRA_SUBJECT, filename);
					// The stream URI goes through BackupContentProvider, with the client id and
					// the dated file name as path segments.
					Uri uri = BackupContentProvider.URI_BACKUP.buildUpon()
							.appendPath(clientId)
							.appendPath(filename)
							.build();
					backupIntent.putExtra(Intent.EXTRA_STREAM, uri);
					backupIntent.setType("application/x-expensemanager");
					startActivity(Intent.createChooser(backupIntent, "Backup destination"));
				}
				return true;
			}
		});

		Preference restore = findPreference(getString(R.string.settings_restore));
		restore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				EasyTracker.getTracker().sendEvent("Clicks", "Button", "Restore", 0l);
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("application/*");

				Intent destinationIntent = Intent
						.createChooser(intent, getString(R.string.restore));
				startActivityForResult(destinationIntent, REQUEST_PICK_A_FILE);
				return true;
			}
		});

		final CheckBoxPreference notificationPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_enabled));
		notificationPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference arg0) {
				Store.getInstance().setSetting("feature.notification.enabled",
						notificationPreference.isChecked());
				return true;
			}
		});

		final CheckBoxPreference notificationRestrictionPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_restriction));
		notificationRestrictionPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// The key is spelled "restriced" here and in updateNotifications; both
						// must match for the value to round-trip.
						Store.getInstance().setSetting("feature.notification.restriced",
								notificationRestrictionPreference.isChecked());
						return true;
					}
				});

		Preference notificationTimePreference = findPreference(getString(R.string.settings_user_reminder_when));
		notificationTimePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference arg0) {
				showDialog(DIALOG_TIME);
				return true;
			}
		});

		Preference promoCode = findPreference(getString(R.string.settings_promo_code));
		// The promo code enabled state is only changed when offline, and then it is disabled once
		// upgraded.
		if (!Util.isOnline(this))
			promoCode.setEnabled(!upgraded);

		// Summaries are refreshed on every resume, so changes made in the lock screen or dialogs
		// show when returning.
		updateLockStatus();
		updateGrouping();
		updateNotifications();
	}

	private void updateNotifications() {
		CheckBoxPreference notificationPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_enabled));
		notificationPreference
				.setChecked(Store.getInstance().getSetting(
						"feature.notification.enabled", true, Boolean.class).booleanValue());

		CheckBoxPreference notificationRestrictionPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_restriction));
		notificationRestrictionPreference.setChecked(Store
				.getInstance()
				.getSetting("feature.notification.restriced", false, Boolean.class)
				.booleanValue());

		Preference notificationTimePreference = findPreference(getString(R.string.settings_user_reminder_when));
		// The reminder time is stored as minutes since midnight. The default 19 * 60 = 1140 shows
		// as "19:00", and 545 becomes 9 h 5 min, shown as "09:05".
		int time = Store.getInstance().getSetting("feature.notification.time", 19 * 60, Integer.class);
		String date = String.format("%02d:%02d", time / 60, time % 60);
		notificationTimePreference.setSummary(date);
	}

	private boolean backup(File backupFile) {
		boolean success = false;
		try {
			// The database is closed before its raw file "db1" is copied. The finally block calls
			// getInstance with the application context whether the copy worked or not.
			Store.getInstance().closeDatabase();
			FileInputStream fIn = new FileInputStream(this.getDatabasePath("db1"));
			FileOutputStream fOut = new FileOutputStream(backupFile);
			Util.copyFile(fIn, fOut);
			success = true;
		} catch (Exception e) {
			// A failure is reported to analytics and returns false, so no share chooser appears.
			EasyTracker.getTracker().sendException("Failed to backup: " + e.getMessage(), false);
			success = false;
		} finally {
			Store.getInstance(getApplicationContext());
		}
		return success;
	}

	private void updateLockStatus() {
		String lock = Store.getInstance().getSetting("lock", null, String.class);
		// The title switches between "set" and "change" depending on whether a lock is stored, and
		// disabling is only enabled while one exists.
		findPreference(getString(R.string.settings_user_lock_enable)).setTitle(
				lock == null ? R.string.set_lock : R.string.change_lock);
		findPreference(getString(R.string.settings_user_lock_disable)).setEnabled(lock != null);
	}

	private void setLock() {
		// Starts without a "pattern" extra, as opposed to the change path which passes the
		// existing pattern.
		Intent i = new Intent(this, LockPatternActivity.class);
		startActivityForResult(i, REQUEST_LOCK_ENABLE);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d = null;
		if (id == DIALOG_EXPORT) {
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getString(R.string.exporting));
			d = progress;
		} else if (id == DIALOG_EXPORT_OPTION) {
			// The file name only becomes the share subject; the URI path inside is fixed to
			// "export.xlsx".
			d = getShowExcelSaveDialogOptions("export.xlsx");
		} else if (id == DIALOG_ABOUT) {
			d = AboutDialogFragment.getDialog(this);
		} else if (id == DIALOG_CURRENCY) {
			d = CurrencyDialogFragment.getDialog(this, null);
		} else if (id == DIALOG_GROUPING) {
			// stored grouping: 0 = weekly, 2 = monthly, 4 = yearly
			int grouping = Store.getInstance(this)
					.getSetting("feature.grouping", 2, Integer.class)
					.intValue();
			// Maps the stored value to a list position: 0 to 0, 2 to 1, 4 to 2; any other value
			// preselects weekly.
			int selected = 0;
			if (grouping == 0)
				selected = 0;
			else if (grouping == 2)
				selected = 1;
			else if (grouping == 4)
				selected = 2;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.grouping);
			builder.setSingleChoiceItems(new String[] { getString(R.string.weekly),
					getString(R.string.monthly), getString(R.string.yearly) }, selected,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int selected) {
							// Inverse mapping: position 0 to 0, 1 to 2, anything else to 4, so the
							// stored values stay in step with updateGrouping.
							int grouping = 0;
							if (selected == 0)
								grouping = 0;
							else if (selected == 1)
								grouping = 2;
							else
								grouping = 4;
							Store.getInstance(SettingsActivity.this).setSetting("feature.grouping",
									grouping);
							// The summary and the dialog are only touched while the activity is
							// still alive; the setting is saved either way.
							if (!isFinishing()) {
								updateGrouping();
								dialog.dismiss();
							}
						}
					});
			d = builder.create();
		} else if (id == DIALOG_TIME) {
			// Splits stored minutes for the picker, e.g. 1140 gives 19 hours and 0 minutes, shown
			// in 24-hour mode.
			int timeInMinutes = Store.getInstance().getSetting("feature.notification.time", 19 * 60, Integer.class);
			int hours = timeInMinutes / 60;
			int minutes = timeInMinutes % 60;
			TimePickerDialog timePicker = new TimePickerDialog(this,
					this.notificationTimeChangedListener,
					hours,
					minutes,
					true);
			timePicker.setInverseBackgroundForced(true);
			d = timePicker;
		}
		return d;
	}

	/**
	 * Stores the picked time back as minutes, e.g. 7:30 becomes 450. It then refreshes the summary
	 * and reschedules reminders through Util.updateReminderCycle.
	 */
	private TimePickerDialog.OnTimeSetListener notificationTimeChangedListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			int minutes = (hourOfDay * 60) + minute;
			Store.getInstance().setSetting("feature.notification.time", minutes);
			updateNotifications();

			Util.updateReminderCycle(getApplicationContext(), true);
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up button is handled, and it finishes the screen; true is returned for every
		// item.
		switch (item.getItemId()) {
		case android.R.id.home:
			EasyTracker.getTracker().sendEvent("Clicks", "Button", "Home", 0l);
			finish();
			break;
		}
		return true;
	}

	/**
	 * Produces the grouping summary: 0 is weekly, 2 is monthly, and any other value is yearly.
	 */
	private void updateGrouping() {
		int grouping = Store.getInstance().getSetting("feature.grouping", 2,
				Integer.class);
		String txt = null;
		if (grouping == 0) {
			txt = getString(R.string.weekly);
		} else if (grouping == 2) {
			txt = getString(R.string.monthly);
		} else {
			txt = getString(R.string.yearly);
		}
		findPreference(getString(R.string.settings_advanced_grouping)).setSummary(txt);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results change nothing for any request code.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_LOCK_ENABLE) {
				// A RESULT_OK without a pattern stores null and relaunches setup, so enabling
				// repeats until a pattern comes back or the user cancels.
				String lock = null;
				if (data != null) {
					lock = data.getStringExtra("pattern");
				}
				Store.getInstance().setSetting("lock", lock);
				if (lock == null) {
					setLock();
				} else {
					updateLockStatus();
					EasyTracker.getTracker().sendEvent("Settings", "Lock", null, 1l);
				}
			} else if (requestCode == REQUEST_LOCK_DISABLE) {
				Store.getInstance().setSetting("lock", null);
				updateLockStatus();
				EasyTracker.getTracker().sendEvent("Settings", "Lock", null, 0l);
			} else if (requestCode == REQUEST_PICK_A_FILE) {
				Intent restoreIntent = new Intent(this, RestoreDataActivity.class);
				restoreIntent.setData(data.getData());
				startActivity(restoreIntent);
			}
		}
	}

	/**
	 * Close errors are swallowed; used for the streams of the external-storage copy.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	private Dialog getShowExcelSaveDialogOptions(String fileName) {
		String clientId = Util.getClientId();
		final Intent sendExcelIntent = new Intent(Intent.ACTION_SEND);
		sendExcelIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
		Uri uri = BackupContentProvider.URI_EXPORT.buildUpon()
				.appendPath(clientId)
				.appendPath("export.xlsx")
				.build();
		sendExcelIntent.putExtra(Intent.EXTRA_STREAM, uri);
		sendExcelIntent
				.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

		final PackageManager manager = getPackageManager();
		final List<ResolveInfo> list = manager.queryIntentActivities(
				sendExcelIntent, PackageManager.MATCH_DEFAULT_ONLY);
		// A null entry at position 0 stands for saving to external storage; both getView and the
		// click handler test for it.
		list.add(0, null); // Add as first option for saving to sd card

		final ArrayAdapter<ResolveInfo> adapter = new ArrayAdapter<ResolveInfo>(this, 0, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ResolveInfo info = getItem(position);
				// Recycled row views are reused, and new ones are inflated without a parent.
				if (convertView == null)
					convertView = LayoutInflater.from(SettingsActivity.this).inflate(
							R.layout.list_item_app, null);
				ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
				TextView name = (TextView) convertView.findViewById(R.id.name);
				if (info == null) {
					icon.setImageResource(R.drawable.ic_action_android_black);
					name.setText("SD-Card");
				} else {
					icon.setImageDrawable(info.loadIcon(manager));
					name.setText(info.loadLabel(manager));
				}
				return convertView;
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.export);
		builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Position 0 copies the internal export.xlsx to the root of external storage and
				// toasts the outcome; other positions launch the chosen app.
				if (which == 0) {
					FileInputStream fin = null;
					FileOutputStream fout = null;
					try {
						File from = new File(getFilesDir(), "export.xlsx");
						File to = new File(Environment.getExternalStorageDirectory(), "export.xlsx");
						fin = new FileInputStream(from);
						fout = new FileOutputStream(to);
						Util.copyFile(fin, fout);
						Toast.makeText(SettingsActivity.this, getString(R.string.export_finished, "export.xlsx"), Toast.LENGTH_LONG).show();
					} catch (Exception ex) {
						EasyTracker.getTracker().sendException("Export", ex, false);
						Toast.makeText(SettingsActivity.this, getString(R.string.export_failed), Toast.LENGTH_LONG).show();
					} finally {
						closeQuietly(fin);
						closeQuietly(fout);
					}
				} else {
					ResolveInfo resolveInfo = adapter.getItem(which);
					// Setting an explicit component sends the intent straight to the app picked in
					// this list, without a system chooser.
					ComponentName name = new ComponentName(
							resolveInfo.activityInfo.applicationInfo.packageName,
							resolveInfo.activityInfo.name);
					sendExcelIntent.setComponent(name);
					startActivity(sendExcelIntent);
				}
			}
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		return builder.create();
	}

	@Override
	public void onCurrencyChanged(String newCurrency, boolean useDecimals, boolean symbolBeforeAmount,
			boolean isDecimalInput) {
		// A null currency only closes the dialog; the setting and summary are left as they were.
		if (newCurrency != null) {
			SettingsUtil.instance(this).setCurrency(newCurrency, useDecimals, symbolBeforeAmount, isDecimalInput);
			Preference currencyPreference = findPreference(getString(R.string.settings_user_currency));
			currencyPreference.setSummary(SettingsUtil.instance(this).getCurrency());
		}
		dismissDialog(DIALOG_CURRENCY);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		if (exportTask != null) {
			exportTask.detach();
		}
		return this.exportTask;
	}

	/**
	 * Runs the spreadsheet export off the UI thread. The finished and resultShown flags ensure the
	 * outcome is shown exactly once, either in onPostExecute while attached or at the next attach.
	 */
	class ExportAsyncTask extends AsyncTask<Boolean, Integer, File> {

		private File result;
		private boolean started = false;
		private boolean finished = false;
		private boolean resultShown = false;

		private SettingsActivity activity;

		public ExportAsyncTask(SettingsActivity activity) {
			// During construction showResultIfNeeded does nothing, because finished is still
			// false.
			attach(activity);
		}

		public void attach(SettingsActivity activity) {
			this.activity = activity;
			showResultIfNeeded();
		}

		public void detach() {
			this.activity = null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			started = true;
		}

		@Override
		protected File doInBackground(Boolean... params) {
			try {
				// A one-second pause precedes the export; an interruption is ignored.
				Thread.sleep(1000);
			} catch (Exception e) {
			}
			File file = null;
			try {
				file = new File(getFilesDir(), "export.xlsx");
				// The old export is removed first, so the exists() check in showResultIfNeeded
				// reflects this run's output.
				if (file.exists())
					file.delete();
				Store.getInstance().exportXslx(SettingsActivity.this, file);
			} catch (Exception e) {
				EasyTracker.getTracker().sendException("export", e, true);
				file = null;
			}
			return file;
		}

		@Override
		protected void onPostExecute(File result) {
			this.result = result;
			finished = true;
			// When detached or finishing, the result is only stored and is shown on the next
			// attach.
			if (activity != null && !activity.isFinishing()) {
				showResultIfNeeded();
			}
		}

		public void showResultIfNeeded() {
			if (finished && !resultShown) {
				// resultShown is set before anything is shown, so a later attach cannot repeat it.
				// Exceptions from dismissDialog are ignored.
				resultShown = true;
				try {
					activity.dismissDialog(DIALOG_EXPORT);
				} catch (Exception ex) {
				}
				if (result != null && result.exists()) {
					activity.showDialog(DIALOG_EXPORT_OPTION);
				} else {
					Toast.makeText(activity, activity.getString(R.string.export_failed), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
