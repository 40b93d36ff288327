/*
 * Binds a hospital and a drug id to one RecipeOrderInfo line through that class's recipeHosDrug
 * field; isHave is a boolean and inventory a string.
 */
package evnelia.net.res.prescriptions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeHosDrug implements Serializable {

    /**
     * id
     */
    public String id;

    /**
     * 医院ID
     */
    public String hosId;

    /**
     * his 药品ID
     */
    public String drugId;

    public boolean isHave;
    
    public String inventory;

}
