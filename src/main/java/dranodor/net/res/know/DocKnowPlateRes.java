/*
 * Knowledge column entry with its id and display name; unknown JSON fields are ignored.
 */
package dranodor.net.res.know;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 知识专栏(模块)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowPlateRes implements Serializable {

    public String id;
    public String moduleName;
}
