// Stand-in for the vendor SDK's JSON mapping: an object's fields to a JSON object and back, by field name.
package com.huawei.hms.utils;

import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    /** Null gives null; otherwise each non-null field, lists as arrays. */
    public static String createJsonString(Object object) {
        if (object == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                json.put(field.getName(), value instanceof Collection ? new JSONArray((Collection<?>) value) : value);
            }
        } catch (IllegalAccessException | JSONException e) {
            HMSLog.e("JsonUtil", "createJsonString failed: " + e.getMessage());
        }
        return json.toString();
    }

    /** Fills the entity's fields from the keys of the same name; list items are kept as text. */
    public static Object jsonToEntity(String json, Object entity) {
        if (TextUtils.isEmpty(json) || entity == null) {
            return entity;
        }
        try {
            JSONObject source = new JSONObject(json);
            for (Field field : fields(entity.getClass())) {
                String name = field.getName();
                if (source.isNull(name)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(entity, source.getInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, source.getLong(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, source.getBoolean(name));
                } else if (type == String.class) {
                    field.set(entity, source.getString(name));
                } else if (List.class.isAssignableFrom(type)) {
                    JSONArray array = source.getJSONArray(name);
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    field.set(entity, list);
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            HMSLog.e("JsonUtil", "jsonToEntity failed: " + e.getMessage());
        }
        return entity;
    }
}
