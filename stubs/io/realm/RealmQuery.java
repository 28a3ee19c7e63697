package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Realm's queries: equalTo conditions on field names over one table of the
 * in-memory store, in the order the objects were stored.
 */
public class RealmQuery<E> {

    private final Store store;
    private final String table;
    private final boolean dynamic;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Store store, String table, boolean dynamic) {
        this.store = store;
        this.table = table;
        this.dynamic = dynamic;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Unlike Realm, whose results are live and follow later writes, this returns a snapshot; an
     * unknown field name fails only when a stored object is tested.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(store, table);
        synchronized (store) {
            for (Object object : store.table(table)) {
                boolean match = true;
                for (int i = 0; i < fieldNames.size() && match; i++) {
                    match = Store.matches(Store.get(object, fieldNames.get(i)), values.get(i));
                }
                if (match) {
                    results.add((E) (dynamic ? new DynamicRealmObject(object) : object));
                }
            }
        }
        return results;
    }
}
