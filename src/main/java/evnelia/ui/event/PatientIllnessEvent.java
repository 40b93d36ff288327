/*
 * Event carrying one patient record together with a list of that patient's illness names.
 */
package evnelia.ui.event;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.EventFilter;

public class PatientIllnessEvent extends EventFilter {
    public IllPatRes patient;
    public List<String> illnessNames;
}
