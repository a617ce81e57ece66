/*
 * Injects a ShiftListActivity's members; Hilt_ShiftListActivity calls it via the component.
 */
package cz.evdero.datasms.activities.kic;

public interface ShiftListActivity_GeneratedInjector {
  void injectShiftListActivity(ShiftListActivity shiftListActivity);
}
