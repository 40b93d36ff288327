/*
 * Plain JSON-mapped dictionary entry with id, name, value, level and an enable flag; unknown
 * fields are ignored.
 */
package brirolin.net.res.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDictionary implements Serializable {

    public String dicId;

    public String dicName;

    public String dicValue;

    public String dicLevel;

    public boolean enable;

}
