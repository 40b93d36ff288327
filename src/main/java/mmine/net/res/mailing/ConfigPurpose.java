/*
 * Selectable purpose text with a selected flag and a nested list of the same type, which starts
 * empty rather than null.
 */
package mmine.net.res.mailing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigPurpose implements Serializable{
    public String purposeText;
    public boolean isSelectState;
    public List<ConfigPurpose> configPurposeList=new ArrayList<>();
}
