package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A prescription order of a renewal, as the renewal list carries it; nothing reads its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContinuationPrescriptionOrder implements Serializable {
}
