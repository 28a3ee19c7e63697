package io.realm;

/**
 * Realm's field attributes, for the in-memory Realm replacement in stubs/io/realm.
 */
public enum FieldAttribute {
    REQUIRED
}
