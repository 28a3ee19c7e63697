package io.realm;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Replacement for Realm's query results: the matching objects of one table of the in-memory store.
 */
public class RealmResults<E> extends ArrayList<E> {

    private final Store store;
    private final String table;

    RealmResults(Store store, String table) {
        this.store = store;
        this.table = table;
    }

    /**
     * Realm throws outside a write transaction; this stub deletes without one.
     */
    public boolean deleteAllFromRealm() {
        synchronized (store) {
            for (E result : this) {
                Object target = result instanceof DynamicRealmObject ? ((DynamicRealmObject) result).target : result;
                for (Iterator<Object> stored = store.table(table).iterator(); stored.hasNext(); ) {
                    if (stored.next() == target) {
                        stored.remove();
                    }
                }
            }
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
