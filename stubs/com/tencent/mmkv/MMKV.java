// Stand-in for MMKV (com.tencent.mmkv), whose native store cannot load here: each MMKV instance is
// kept in an Android SharedPreferences file of its own ("mmkv_" + id), written through at once.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static Context appContext;

    private final String id;
    private final SharedPreferences sp;

    private MMKV(String id, SharedPreferences sp) {
        this.id = id;
        this.sp = sp;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    private static synchronized MMKV of(String id) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(id, appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
            instances.put(id, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() { return of(DEFAULT_ID); }
    public static MMKV mmkvWithID(String mmapID) { return of(mmapID); }
    /**
     * The mode is ignored here, so MULTI_PROCESS_MODE gives the same single-process instance,
     * whereas MMKV itself opens such a store for use by several processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) { return of(mmapID); }

    public String mmapID() { return id; }

    // ---- encode / decode ----
    public boolean encode(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); return true; }
    /**
     * Each encode here returns true without checking the write, whereas MMKV reports whether it
     * stored the value.
     */
    public boolean encode(String key, int value) { sp.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { sp.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { sp.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, double value) { sp.edit().putLong(key, Double.doubleToRawLongBits(value)).apply(); return true; }
    public boolean encode(String key, String value) { sp.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, Set<String> value) { sp.edit().putStringSet(key, value).apply(); return true; }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { try { return sp.getBoolean(key, def); } catch (ClassCastException e) { return def; } }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { try { return sp.getInt(key, def); } catch (ClassCastException e) { return def; } }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { try { return sp.getLong(key, def); } catch (ClassCastException e) { return def; } }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { try { return sp.getFloat(key, def); } catch (ClassCastException e) { return def; } }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double def) {
        try { return sp.contains(key) ? Double.longBitsToDouble(sp.getLong(key, 0L)) : def; } catch (ClassCastException e) { return def; }
    }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { try { return sp.getString(key, def); } catch (ClassCastException e) { return def; } }
    public Set<String> decodeStringSet(String key) { return sp.getStringSet(key, null); }

    public boolean containsKey(String key) { return sp.contains(key); }
    public void removeValueForKey(String key) { sp.edit().remove(key).apply(); }
    public void removeValuesForKeys(String[] keys) { Editor e = sp.edit(); for (String k : keys) e.remove(k); e.apply(); }
    public String[] allKeys() { return sp.getAll().keySet().toArray(new String[0]); }
    public long count() { return sp.getAll().size(); }
    public void clearAll() { sp.edit().clear().apply(); }

    /** Copies every entry of preferences into this store; returns how many were copied. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        Editor e = sp.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object v = entry.getValue();
            String k = entry.getKey();
            if (v instanceof Boolean) e.putBoolean(k, (Boolean) v);
            else if (v instanceof Integer) e.putInt(k, (Integer) v);
            else if (v instanceof Long) e.putLong(k, (Long) v);
            else if (v instanceof Float) e.putFloat(k, (Float) v);
            else if (v instanceof String) e.putString(k, (String) v);
            else if (v instanceof Set) e.putStringSet(k, (Set<String>) v);
        }
        e.apply();
        return all.size();
    }

    // ---- SharedPreferences ----
    @Override public Map<String, ?> getAll() { return sp.getAll(); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return sp.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return sp.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp.unregisterOnSharedPreferenceChangeListener(l); }

    // ---- SharedPreferences.Editor (writes go through at once) ----
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
