// Stand-in for LitePal: a small working replacement written for this project from its callers; not the library's code.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Entry point of the ORM. Call initialize(context) once (in Application.onCreate); every model
 * class extending LitePalSupport then gets its table on first use, one column per field.
 */
public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) must be called first");
            }
            // Tables are created on demand by the models, so the helper itself creates none.
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * conditions[0] is the selection, e.g. "userId = ? and groupId = ?"; the rest are bound to its
     * placeholders in order.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
