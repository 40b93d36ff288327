/*
 * Serializable holder that pairs a department and a doctor name with a list of prescription
 * project rows.
 */
package mroom.ui.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionProjectDetailsData implements Serializable{
    public String deptName;
    public String docName;
    public String projectName;
    public List<PrescriptionProjects> projects;
}
