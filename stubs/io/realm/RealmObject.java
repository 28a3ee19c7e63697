package io.realm;

/**
 * Base of the stored model classes, for the in-memory Realm replacement in stubs/io/realm.
 */
public abstract class RealmObject {
}
