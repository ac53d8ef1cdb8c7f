/*
 * Multi-role helper whose aUx field holds whatever the chosen role needs: an hc for the Provider
 * get, a BackupFragment for the Action1 callback, a Calendar for date text, or a
 * CopyOnWriteArraySet. The static methods convert dates to and from a day index of year*1000 plus
 * day of year, so 2024-02-01 becomes 2024032. nul turns such an index into text, naming today and
 * yesterday and otherwise using a medium localized date. Each instance method casts aUx to the
 * type it expects, so callers must build the instance with the matching argument.
 */
package com.google.android.gms;

import android.content.Context;
import android.os.Bundle;
import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.settings.BackupFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

import rx.functions.Action1;

public final class kx implements Provider, Action1, Bf {
    public static kx AUx;
    public static kx auX;
    public Object aUx;

    public kx(Object obj) {
        this.aUx = obj;
    }

    /**
     * Returns the index of the previous day. On the first day of a year (remainder 1) it jumps to
     * the last day of the year before: 2025001 gives year 2024, a leap year, so the result is
     * 2024000 + 366 = 2024366. Otherwise it just subtracts one, so 2024060 becomes 2024059.
     */
    public static int NUL(int dayIndex) {
        if (dayIndex % 1000 == 1) {
            int i = (dayIndex / 1000) - 1;
            return (LocalDate.ofYearDay(i, 1).isLeapYear() ? 366 : 365) + (1000 * i);
        }
        return dayIndex - 1;
    }

    /**
     * Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR, so this builds the same index as nUl,
     * but from a Calendar.
     */
    public static int NUl(Calendar calendar) {
        return (calendar.get(1) * 1000) + calendar.get(6);
    }

    /**
     * Inverse of nUl. A remainder that is not a valid day of that year, such as 0, makes ofYearDay
     * throw.
     */
    public static LocalDate NuL(int dayIndex) {
        return LocalDate.ofYearDay(dayIndex / 1000, dayIndex % 1000);
    }

    public static int nUl(LocalDate date) {
        return (date.getYear() * 1000) + date.getDayOfYear();
    }

    /**
     * Looks up the store for the App held in the hc and throws rather than hand out null.
     */
    @Override
    public Object get() {
        dm store = dm.Aux((App) ((hc) this.aUx).AUx);
        if (store != null) {
            return store;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public synchronized void nuL(long n) {
        Calendar calendar = (Calendar) this.aUx;
        calendar.setTimeInMillis(n);
        calendar.get(1);
        ((Calendar) this.aUx).get(6);
    }

    /**
     * Synchronized because every call shares the one Calendar in aUx. The today and yesterday
     * checks use LocalDate.now(), so they follow the device clock and default zone.
     */
    public synchronized String nul(Context context, int dayIndex, boolean showDayOfWeek) {
        String sb;
        Calendar calendar = (Calendar) this.aUx;
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (nUl(LocalDate.now()) == dayIndex) {
            return context.getString(R.string.today);
        } else if (nUl(LocalDate.now().plusDays(-1L)) == dayIndex) {
            return context.getString(R.string.yesterday);
        } else {
            LocalDate dateOfIndex = NuL(dayIndex);
            StringBuilder sb2 = new StringBuilder();
            // Puts the short weekday name in the default locale and a space before the medium
            // date.
            if (showDayOfWeek) {
                DayOfWeek dayOfWeek = dateOfIndex.getDayOfWeek();
                TextStyle style = TextStyle.SHORT;
                Locale locale = Locale.getDefault();
                dayOfWeek.getClass();
                DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
                formatterBuilder.appendText(ChronoField.DAY_OF_WEEK, style);
                sb2.append(formatterBuilder.toFormatter(locale).format(dayOfWeek));
                sb2.append(" ");
            }
            sb2.append(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(dateOfIndex));
            sb = sb2.toString();
        }
        return sb;
    }

    /**
     * Code 10 makes aUx a copy-on-write set. Any other value sets up the Calendar that nuL and nul
     * cast aUx to.
     */
    public kx(int i) {
        switch (i) {
            case 10:
                this.aUx = new CopyOnWriteArraySet();
                return;
            default:
                this.aUx = Calendar.getInstance();
                String s = ((SimpleDateFormat) DateFormat.getDateInstance(3)).toPattern();
                new SimpleDateFormat(vf.Nul("EEE, ", s));
                return;
        }
    }

    /**
     * Receives the backup list, hides the restore progress (8 is View.GONE) and opens a Uh dialog
     * that carries the list in its arguments.
     */
    @Override
    public void call(Object obj) {
        ArrayList list = (ArrayList) obj;
        BackupFragment backupFragment = (BackupFragment) this.aUx;
        backupFragment.setRestoreProgressVisibility(8);
        Uh dialog = new Uh();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("backups", list);
        dialog.setArguments(bundle);
        dialog.show(backupFragment.getParentFragmentManager(), "backup-dialog");
    }

    /**
     * Leaves aUx null, so no instance method can be used until aUx is assigned.
     */
    public kx() {
    }
}
