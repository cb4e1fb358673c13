package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: one tree in
 * this process, shared by every reference, in place of the database server. It starts empty.
 * A node is a leaf value (String, Number, Boolean) or a TreeMap of its children by key.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final TreeMap<String, Object> root = new TreeMap<>();
    private long pushCount;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    synchronized Object read(String path) {
        return DataSnapshot.walk(root, keys(path));
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] keys = keys(path);
        Object node = toNode(value);
        if (keys.length == 0) {
            root.clear();
            if (node instanceof Map) root.putAll((Map<String, Object>) node);
            return;
        }
        TreeMap<String, Object> parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = parent.get(keys[i]);
            if (!(next instanceof TreeMap)) {
                next = new TreeMap<String, Object>();
                parent.put(keys[i], next);
            }
            parent = (TreeMap<String, Object>) next;
        }
        if (node == null) parent.remove(keys[keys.length - 1]);
        else parent.put(keys[keys.length - 1], node);
    }

    /** A new key, sorting after every key that push made before it. */
    synchronized String pushKey() {
        return String.format("-K%012d", ++pushCount);
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A String, Number or Boolean stays a leaf; a Map or an object's public fields become children. */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putChild(children, String.valueOf(entry.getKey()), toNode(entry.getValue()));
                }
            } else {
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        putChild(children, field.getName(), toNode(field.get(value)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object node) {
        if (node != null) children.put(key, node);
    }
}
