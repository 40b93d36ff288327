/*
 * Serializable payment record holding four strings. When it is read from JSON, Jackson skips any
 * property that has no matching field instead of failing.
 */
package dranodor.ui.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalPayBean implements Serializable {
    public String orderId;
    public String patId;
    public String fee;
    public String content;
}
