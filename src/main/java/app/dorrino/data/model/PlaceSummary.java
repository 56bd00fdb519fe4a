/*
 * Holds a place's name, text, rating and distance, and joins the parts that are present into one
 * summary line.
 */
package app.dorrino.data.model;

import android.text.TextUtils;

public class PlaceSummary {

    public String name;
    public String description;
    public String tags;

    public Integer rating;
    public Integer distance;

    /**
     * Appends each part only if present, each wrapped in double quotes. For example, rating 4,
     * distance 12 and tags sea give "4*" • "12KM" • "sea". All three unset gives an empty string.
     */
    public String getSummary() {
        String result = "";
        if (rating != null) {
            result += "\"" + rating + "*\" • ";
        }
        if (distance != null) {
            result += "\"" + distance + "KM\" • ";
        }
        if (!TextUtils.isEmpty(tags)) {
            result += "\"" + tags + "\"";
        }

        return result;
    }
}
