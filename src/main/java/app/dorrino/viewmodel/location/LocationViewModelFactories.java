/*
 * Static entry point that wraps a saved-state bundle in a LocationViewModelFactory.
 */
package app.dorrino.viewmodel.location;

import android.os.Bundle;

public class LocationViewModelFactories {

    public static LocationViewModelFactory create(Bundle bundle) {
        return new LocationViewModelFactory(bundle);
    }
}
