/*
 * Injects an IncidentDetailActivity's members; Hilt_IncidentDetailActivity calls it via the
 * component.
 */
package cz.evdero.datasms.activities.kic;

public interface IncidentDetailActivity_GeneratedInjector {
  void injectIncidentDetailActivity(IncidentDetailActivity incidentDetailActivity);
}
