package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for Realm (whose runtime loads only Android-ABI native libraries): an in-memory
 * object store, one per store file, kept for the life of the process. Queries return the stored
 * objects, so changes made to them inside a transaction are stored; copyFromRealm gives a detached
 * copy. Opening a store written at an older schema version runs the configuration's migration.
 */
public class Realm implements Closeable {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        RealmConfiguration config = defaultConfiguration;
        Store store = STORES.get(config.path);
        if (store == null) {
            store = new Store(config.schemaVersion);
            STORES.put(config.path, store);
            if (config.initialData != null) {
                new Realm(store).executeTransaction(config.initialData);
            }
        } else if (store.version < config.schemaVersion) {
            if (config.migration == null) {
                throw new IllegalStateException("Migration is required from version " + store.version
                        + " to " + config.schemaVersion);
            }
            synchronized (store) {
                config.migration.migrate(new DynamicRealm(store), store.version, config.schemaVersion);
                store.version = config.schemaVersion;
            }
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type.getSimpleName(), false);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Runs the transaction later, on the main thread's queue, not on the caller's stack.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executeTransaction(transaction);
            }
        });
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        E stored = Store.copy(object);
        synchronized (store) {
            store.table(object.getClass().getSimpleName()).add(stored);
        }
        return stored;
    }

    /**
     * Writes the object's fields over the stored object with the same primary key, or stores a
     * copy when there is none.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Object key = Store.primaryKey(object);
        synchronized (store) {
            List<Object> table = store.table(object.getClass().getSimpleName());
            for (Object stored : table) {
                if (Store.matches(Store.primaryKey(stored), key)) {
                    Store.copyFields(object, stored);
                    return (E) stored;
                }
            }
            return copyToRealm(object);
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return Store.copy(object);
    }

    @Override
    public void close() {
        // The store stays for the life of the process; an instance holds nothing of its own.
    }
}
