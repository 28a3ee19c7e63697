package io.realm;

/**
 * Realm's migration interface, for the in-memory Realm replacement in stubs/io/realm.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
