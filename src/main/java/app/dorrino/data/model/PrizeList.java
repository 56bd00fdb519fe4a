/*
 * Gson target for a JSON prizes array. The list stays null when that key is absent.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrizeList {

    @SerializedName("prizes")
    @Expose
    public List<Prize> prizes = null;

}
