/*
 * Single exam item read from JSON, plus a local isSelect flag for selection state.
 */
package mhos.net.res.exa;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExaminationsChildRes implements Serializable {

    /**
     * Not read from JSON, so it starts false.
     */
    @JsonIgnore
    public boolean isSelect;

    public String pym;
    public String id;
    public String inspectTypeId;
    public int appointmentDays;
    public String sampleType;
    public String inspectName;
    public String hosId;
    public int countNum;

    /**
     * Anything that renders this object as text shows inspectName.
     */
    @Override
    public String toString() {
        return inspectName;
    }
}
