/*
 * Static helper that turns a colour resource id into an ARGB int by delegating to ContextCompat,
 * so the call is the same on every API level.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of that resource, as ARGB. */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
