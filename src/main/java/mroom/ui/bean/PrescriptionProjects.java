/*
 * Serializable row for one prescription project, with every amount kept as a string.
 */
package mroom.ui.bean;

import java.io.Serializable;

public class PrescriptionProjects implements Serializable{
    public String projectName;
    public String projectCount;
    public String projectUnit;
    public String projectPrice;
    public String projectTotal;

}
