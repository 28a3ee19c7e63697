package io.realm;

/**
 * Replacement for Realm's DynamicRealmObject: a stored object whose fields are set by name.
 */
public class DynamicRealmObject {

    final Object target;

    DynamicRealmObject(Object target) {
        this.target = target;
    }

    public void setInt(String fieldName, int value) {
        Store.set(target, fieldName, value);
    }
}
