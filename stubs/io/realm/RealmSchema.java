package io.realm;

/**
 * Replacement for Realm's schema: the in-memory store's tables, by class name.
 */
public class RealmSchema {

    private final Store store;

    RealmSchema(Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(store, className);
    }
}
