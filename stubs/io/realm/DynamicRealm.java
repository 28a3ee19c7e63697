package io.realm;

/**
 * Replacement for Realm's DynamicRealm, which a migration gets: the same in-memory store reached
 * by class names.
 */
public class DynamicRealm {

    private final Store store;

    DynamicRealm(Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, className, true);
    }
}
