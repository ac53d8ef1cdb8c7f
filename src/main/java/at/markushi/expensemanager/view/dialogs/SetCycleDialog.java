/*
 * Lets the user pick a cycle from the list passed in the arguments and set its start day, then
 * hands the choice to SetCycleSaveListener when OK is pressed. onCreateDialog fills three
 * spinners, preselects the current cycle from the "cycle" argument and marks the dialog
 * initialized. From then on, each spinner or switch change goes through applyCycleSettings. That
 * method shows the matching settings rows and writes the chosen month or week start into the
 * selected Cycle object. The on/off switch appears only when the list contains an AllTimeCycle.
 */
package at.markushi.expensemanager.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.AllTimeCycle;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;
import at.markushi.expensemanager.util.cycle.YearlyCycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.BaseDialogFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetCycleDialog extends BaseDialogFragment implements
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Weekday spinner positions map to Calendar constants through this table. Position 0 means
     * Calendar.MONDAY and position 6 means Calendar.SUNDAY, whatever the locale's first day of the
     * week is.
     */
    public static final int[] WEEKDAY_VALUES = new int[]{
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY,
            Calendar.SUNDAY
    };

    @BindView(R.id.cycle)
    Spinner cycleSpinner;
    @BindView(R.id.settings_week_day)
    Spinner weekDaySpinner;
    @BindView(R.id.settings_month_day)
    Spinner monthDaySpinner;
    @BindView(R.id.settings)
    View settings;
    @BindView(R.id.settings_month)
    View monthSettings;
    @BindView(R.id.settings_week)
    View weekSettings;
    @BindView(R.id.cycle_switch)
    Switch enabledSwitch;
    @BindView(R.id.settings_container)
    View settingsContainer;

    public ArrayList<Cycle> cycles;
    /**
     * Stays false until onCreateDialog has bound the views and set the spinner selections. Calls
     * to applyCycleSettings before that return without touching views or cycles.
     */
    public boolean initialized = false;

    public SetCycleDialog() {
        DateFormat.getDateInstance(DateFormat.SHORT);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set_cycle, null);
        builder.setView(view);

        ButterKnife.bind(this, view);

        cycles = getArguments().getParcelableArrayList("cycles");

        // check if the AllTime cycle is available
        boolean cycleEnabled;

        // prepare the cycles strings
        List<String> cycleNames = new ArrayList<String>(cycles.size());
        cycleEnabled = false;

        // Each cycle adds its name resource as a spinner label in list order, so spinner position
        // i always refers to cycles.get(i).
        for (Cycle cycle : cycles) {
            cycleNames.add(getString(cycle.getName()));

            if (cycle instanceof AllTimeCycle) {
                cycleEnabled = true;
            }
        }

        enabledSwitch.setVisibility(cycleEnabled ? View.VISIBLE : View.GONE);

        // adapters
        weekDaySpinner.setAdapter(ArrayAdapter.createFromResource(getActivity(),
                R.array.weekday_array, R.layout.view_spinner));

        monthDaySpinner.setAdapter(ArrayAdapter.createFromResource(getActivity(),
                R.array.month_day_array, R.layout.view_spinner));

        cycleSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.view_spinner,
                cycleNames));

        // listener
        weekDaySpinner.setOnItemSelectedListener(this);
        monthDaySpinner.setOnItemSelectedListener(this);
        cycleSpinner.setOnItemSelectedListener(this);
        enabledSwitch.setOnCheckedChangeListener(this);

        // buttons
        builder.setPositiveButton(android.R.string.ok, new SetCycleSaveListener(this));
        builder.setNegativeButton(android.R.string.cancel, null);

        AlertDialog dialog = builder.create();

        // The current cycle is matched against the list by exact class, not by equals. For
        // example, a passed MonthlyCycle selects the first MonthlyCycle entry whatever its start
        // day is.
        Cycle currentCycle = (Cycle) getArguments().getSerializable("cycle");

        // set the current settings
        int index = -1;
        if (currentCycle != null) {
            for (int i = 0; i < cycles.size(); i++) {
                if (cycles.get(i).getClass().equals(currentCycle.getClass())) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            enabledSwitch.setEnabled(true);
            cycleSpinner.setSelection(index);

            if (currentCycle instanceof MonthlyCycle) {
                // Month days are stored 1-based while the spinner is 0-based, so start day 15
                // selects position 14.
                monthDaySpinner.setSelection(((MonthlyCycle) currentCycle).getMonthDayStart() - 1);
            } else if (currentCycle instanceof WeeklyCycle) {
                int selectedDay = ((WeeklyCycle) currentCycle).getFirstDayOfWeek();
                // If the week start is not found in WEEKDAY_VALUES, position 0 (Monday) is used.
                int weekDayIndex = 0;
                for (int i = 0; i < 7; i++) {
                    if (WEEKDAY_VALUES[i] == selectedDay) {
                        weekDayIndex = i;
                        break;
                    }
                }
                weekDaySpinner.setSelection(weekDayIndex);
            }
        } else {
            // With no match, including a null current cycle, the switch is turned off.
            enabledSwitch.setChecked(false);
        }

        initialized = true;
        // Runs once with the argument cycle, so the settings rows match it before any listener
        // fires.
        applyCycleSettings(currentCycle);

        return dialog;
    }

    /**
     * Shows or hides the settings rows for the given cycle and copies the spinner values into it.
     * Null and AllTimeCycle hide every setting, YearlyCycle shows only the container, and
     * MonthlyCycle and WeeklyCycle show their own row. The passed object is changed in place, so a
     * list entry passed here already carries the chosen start day when SetCycleSaveListener picks
     * it.
     */
    public final void applyCycleSettings(Cycle cycle) {
        if (!initialized) return;

        if (cycle == null || cycle instanceof AllTimeCycle) {
            settingsContainer.setVisibility(View.GONE);
        } else {
            settingsContainer.setVisibility(View.VISIBLE);

            if (cycle instanceof YearlyCycle) {
                settings.setVisibility(View.GONE);
            } else {
                settings.setVisibility(View.VISIBLE);

                if (cycle instanceof MonthlyCycle) {
                    ((MonthlyCycle) cycle).setMonthDayStart(monthDaySpinner.getSelectedItemPosition() + 1);
                    monthSettings.setVisibility(View.VISIBLE);
                    weekSettings.setVisibility(View.GONE);
                } else if (cycle instanceof WeeklyCycle) {
                    monthSettings.setVisibility(View.GONE);
                    weekSettings.setVisibility(View.VISIBLE);
                    ((WeeklyCycle) cycle).setFirstDayOfWeek(
                            WEEKDAY_VALUES[weekDaySpinner.getSelectedItemPosition()]);
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch off passes null and hides the settings. Turning it on restores the
        // rows for the cycle currently in the spinner.
        if (!isChecked) {
            applyCycleSettings(null);
        } else {
            Cycle cycle = cycles.get(cycleSpinner.getSelectedItemPosition());
            applyCycleSettings(cycle);
        }
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // All three spinners land here. The cycle spinner's position is read instead of the
        // position argument, so changing a day re-applies the current cycle and writes the new day
        // into it.
        Cycle cycle = cycles.get(cycleSpinner.getSelectedItemPosition());
        applyCycleSettings(cycle);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // ignore
    }
}
