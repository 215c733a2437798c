/*
 * Holds one per-section value, the density override, which Section stores with Gson under the
 * section's remote id.
 */
package flipboard.service;

/** What the app keeps about one of the user's sections. */
public class SectionInfo {
    private String prominenceOverrideType;

    /** "smartDensity", "highDensity", "lowDensity", or null to follow the global setting. */
    public String getProminenceOverrideType() {
        return prominenceOverrideType;
    }

    public void setProminenceOverrideType(String type) {
        this.prominenceOverrideType = type;
    }
}
