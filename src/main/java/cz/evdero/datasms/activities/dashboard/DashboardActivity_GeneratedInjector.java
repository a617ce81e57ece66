package cz.evdero.datasms.activities.dashboard;

/**
 * Implemented by the generated component so that a DashboardActivity can have its injected members
 * set.
 */
public interface DashboardActivity_GeneratedInjector {
  /**
   * Called from inject(), under its once-only guard, for each activity.
   */
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
