// Stand-in for LitePal (org.litepal.android:core 1.x), which no registry serves: keeps the
// application context and opens the one SQLite database that org.litepal.crud.DataSupport uses.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    /** Called by the Application; a new start (e.g. a new test) opens the database anew. */
    public static synchronized void initialize(Context context) {
        sContext = context;
        sDatabase = null;
    }

    /** The database file in the app's database folder, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
