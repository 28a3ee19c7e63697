package io.realm;

import java.io.File;

/**
 * Replacement for Realm's configuration: the store file (default.realm in the app's files folder),
 * its schema version, the migration and the transaction that fills a new store.
 */
public class RealmConfiguration {

    final String path;
    final long schemaVersion;
    final RealmMigration migration;
    final Realm.Transaction initialData;

    private RealmConfiguration(Builder builder) {
        path = new File(Realm.applicationContext.getFilesDir(), "default.realm").getAbsolutePath();
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        initialData = builder.initialData;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;
        private Realm.Transaction initialData;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
