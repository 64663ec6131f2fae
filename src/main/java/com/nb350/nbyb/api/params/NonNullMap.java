package com.nb350.nbyb.api.params;

import java.util.LinkedHashMap;

/**
 * Request parameters: a null value is not put (Retrofit refuses null query and form values), so
 * an absent field is left out of the request.
 */
public class NonNullMap<K, V> extends LinkedHashMap<K, V> {

    @Override
    public V put(K key, V value) {
        if (key == null || value == null) return get(key);
        return super.put(key, value);
    }
}
