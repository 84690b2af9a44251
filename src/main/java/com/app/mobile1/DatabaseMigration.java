package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Defines a migration for the database
 */
public abstract class DatabaseMigration {

    /**
     * The starting schema version for this migration.
     */
    public int startVersion;
    /**
     * The ending schema version for this migration.
     */
    public int endVersion;

    /**
     * Runs the necessary migrations
     *
     * @param database the database to migrate
     */
    public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}
