// Stand-in for Play in-app update: the update availability values.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_AVAILABLE = 2;
}
