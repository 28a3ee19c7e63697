package io.realm;

/**
 * Replacement for Realm's per-class schema. The in-memory store keeps the model objects
 * themselves, so every field of the model class is already a column; transform runs a function
 * over each stored object.
 */
public class RealmObjectSchema {

    private final Store store;
    private final String className;

    RealmObjectSchema(Store store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object object : store.table(className)) {
            function.apply(new DynamicRealmObject(object));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
